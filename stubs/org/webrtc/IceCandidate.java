/* Stand-in for org.webrtc (the WebRTC Android library), which no registry here serves: written from the SDK's uses. */
package org.webrtc;

/** An ICE candidate line and the index of the media line it belongs to. */
public class IceCandidate {
    public final String sdp;
    public final int sdpMLineIndex;

    /**
     * Takes only the candidate line and index, unlike org.webrtc, whose constructor is (sdpMid,
     * sdpMLineIndex, sdp).
     */
    public IceCandidate(String sdp, int sdpMLineIndex) {
        this.sdp = sdp;
        this.sdpMLineIndex = sdpMLineIndex;
    }
}
