/*
 * Builds the addParticipants chat request, keeping the caller's request id and map payload
 * unchanged.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class MES_addParticipants extends WSMessageChat {
    public MES_addParticipants(String request_uuid, Map<String, Object> inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
