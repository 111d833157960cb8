/*
 * Builds the setStatus chat request from a request id and map payload.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class MES_setStatus extends WSMessageChat {
    public MES_setStatus(String request_uuid, Map<String, Object> inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
