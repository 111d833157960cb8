/*
 * Builds the acceptCall message from call id, headers, local SDP and track info, in that fixed
 * order; extraHeaders is added as given, even when null.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

import org.webrtc.SessionDescription;

public class M_acceptCall extends WSMessageCall {
    public M_acceptCall(String callId, Map extraHeaders, SessionDescription localDescription, Map<String, Map<String, String>> localTracksInfo) {
        params.add(callId); // 0 callID
        params.add(extraHeaders); // 1 extraHeaders
        params.add(localDescription.description); // 2 answer (sdp)
        params.add(localTracksInfo); // 3 localTracksInfo
    }
}
