/*
 * Builds the AcceptReInvite call message as four positional params: call id, header map, SDP text
 * and media state.
 */
package com.melbevex.sdk.internal.proto;

import java.util.LinkedHashMap;
import java.util.Map;

import org.webrtc.SessionDescription;

public class M_AcceptReInvite extends WSMessageCall {
    public M_AcceptReInvite(String callId, Map<String, String> extraHeaders, SessionDescription sessionDescription, Map<String, Map<String, String>> mediaState) {
        // A null header map becomes an empty LinkedHashMap, so slot 1 is not null.
        if (extraHeaders == null) {
            extraHeaders = new LinkedHashMap<String, String>();
        }
        params.add(callId);
        params.add(extraHeaders);
        params.add(sessionDescription.description);
        params.add(mediaState);
    }
}
