/*
 * Builds the chat request that Utils registers under the event label isRead.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class MES_markAsRead extends WSMessageChat {
    public MES_markAsRead(String request_uuid, Map<String, Object> inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
