/*
 * Sends one ICE candidate: the call id, its SDP line prefixed with "a=", then its m-line index.
 */
package com.melbevex.sdk.internal.proto;

import org.webrtc.IceCandidate;

public class M___addCandidate extends WSMessageCall {
    public M___addCandidate(String callId, IceCandidate candidate) {
        params.add(callId);
        params.add("a=" + candidate.sdp);
        params.add(candidate.sdpMLineIndex);
    }
}
