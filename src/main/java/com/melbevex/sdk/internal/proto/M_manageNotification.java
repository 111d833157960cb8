/*
 * Chat request registered as manageNotification, holding a request id and map payload as given.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_manageNotification extends WSMessageChat {
    public M_manageNotification(String request_uuid, Map<String, Object> inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
