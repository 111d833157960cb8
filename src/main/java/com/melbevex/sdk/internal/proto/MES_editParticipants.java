/*
 * Builds the editParticipants chat request from a request id and a string-keyed map payload.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class MES_editParticipants extends WSMessageChat {
    public MES_editParticipants(String request_uuid, Map<String, Object> inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
