/*
 * Builds the leaveConversation chat request from a request id and a string-keyed map payload.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class MES_leaveConversation extends WSMessageChat {
    public MES_leaveConversation(String request_uuid, Map<String,Object> inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
