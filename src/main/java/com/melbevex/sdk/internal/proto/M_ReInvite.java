/*
 * Builds the ReInvite call message as four positional params: call id, header map, the session
 * description's SDP text and media state.
 */
package com.melbevex.sdk.internal.proto;

import java.util.LinkedHashMap;
import java.util.Map;

import org.webrtc.SessionDescription;

public class M_ReInvite extends WSMessageCall {

    public M_ReInvite(String callId, Map<String, String> extraHeaders, SessionDescription msg, Map<String, Map<String, String>> mediaState) {
        // Missing headers are replaced by an empty LinkedHashMap before being added.
        if (extraHeaders == null) {
            extraHeaders = new LinkedHashMap<String, String>();
        }
        params.add(callId);
        params.add(extraHeaders);
        params.add(msg.description);
        params.add(mediaState);
    }

}
