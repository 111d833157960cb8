/*
 * Builds the chat request that Utils registers under the lowercase event label unsubscribe.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class MES_unSubscribe extends WSMessageChat {
    public MES_unSubscribe(String request_uuid, Map<String, Object> inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
