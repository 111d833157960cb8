/*
 * Builds the createConversation chat request, whose payload is a Conversation object rather than a
 * map.
 */
package com.melbevex.sdk.internal.proto;

import com.melbevex.sdk.internal.messaging.Conversation;

public class MES_createConversation extends WSMessageChat {
    public MES_createConversation(String request_uuid, Conversation inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
