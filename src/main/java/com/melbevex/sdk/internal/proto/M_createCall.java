/*
 * Builds the createCall message as ten positional params, with the local description reduced to
 * its SDP string at slot 8.
 */
package com.melbevex.sdk.internal.proto;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.SessionDescription;

public class M_createCall extends WSMessageCall {
    public M_createCall(String callId, String to, boolean hd, Map extraHeaders, SessionDescription localDescription, Map<String, Map<String, String>> localTracksInfo) {
        // Slots 0, 4, 5 and 7 get constants (-1, two empty HashMaps, an empty string), so each
        // argument lands at its commented index.
        params.add(-1);
        params.add(to);
        params.add(hd); // 2 call type (video or audio)
        params.add(callId); // 3 callID
        params.add(new HashMap());
        params.add(new HashMap());
        params.add(extraHeaders); // 6 extraHeaders
        params.add("");
        params.add(localDescription.description); // 8 offer (sdp)
        params.add(localTracksInfo); // 9 localTracksInfo
    }
}
