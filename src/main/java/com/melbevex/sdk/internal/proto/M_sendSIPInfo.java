/*
 * Builds the sendSIPInfo call message as five positional params: call id, mime, sub-type, content
 * string and header map. One constructor packs ICE candidates into JSON content with an empty
 * header map; the other takes every field directly.
 */
package com.melbevex.sdk.internal.proto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.webrtc.IceCandidate;

public class M_sendSIPInfo extends WSMessageCall {

    /**
     * Packs candidates into one content string with mime melbevex and subtype sdpfrag.
     */
    public M_sendSIPInfo(String callId, List<IceCandidate> candidates) {
        params.add(callId); // 0 callId
        params.add("melbevex");
        params.add("sdpfrag");
        JSONArray candidatesArray = new JSONArray();
        // Each candidate becomes [sdpMLineIndex, "a=" + sdp]; index 1 with sdp x gives [1,"a=x"],
        // and an empty list yields "[]".
        for (IceCandidate candidate : candidates) {
            JSONArray candidateArray = new JSONArray();
            candidateArray.put(candidate.sdpMLineIndex);
            candidateArray.put("a=" + candidate.sdp);
            candidatesArray.put(candidateArray);
        }
        params.add(candidatesArray.toString());
        params.add(new LinkedHashMap<String, String>());
    }

    public M_sendSIPInfo(String callId, String mime, String subMime, String content, Map<String, String> extraHeaders) {
        params.add(callId); // 0 callId
        params.add(mime); // 1 mime
        params.add(subMime); // 2 subMime
        params.add(content); // 3 content
        params.add(extraHeaders); // 4 extraHeaders
    }

}
