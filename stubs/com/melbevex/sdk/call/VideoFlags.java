/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

/** Whether a call receives and sends video. */
public class VideoFlags {
    public final boolean receiveVideo;
    public final boolean sendVideo;

    public VideoFlags(boolean receiveVideo, boolean sendVideo) {
        this.receiveVideo = receiveVideo;
        this.sendVideo = sendVideo;
    }
}
