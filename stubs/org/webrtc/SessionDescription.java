/* Stand-in for org.webrtc (the WebRTC Android library), which no registry here serves: written from the SDK's uses. */
package org.webrtc;

/** An SDP offer or answer; the proto messages send its text. */
public class SessionDescription {
    public final String description;

    /**
     * Takes no type, unlike org.webrtc, whose constructor is (type, description).
     */
    public SessionDescription(String description) {
        this.description = description;
    }
}
