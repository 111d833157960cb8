/*
 * Builds the chat request that Utils labels getSubscriptionList, from a request id and map.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class MES_getSubscriptions extends WSMessageChat {
    public MES_getSubscriptions(String request_uuid, Map<String, Object> inPayload){
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
