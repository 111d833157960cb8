/*
 * Builds the editConversation chat request, carrying the request id and the Conversation object as
 * payload.
 */
package com.melbevex.sdk.internal.proto;

import com.melbevex.sdk.internal.messaging.Conversation;

public class MES_editConversation extends WSMessageChat {
    public MES_editConversation(String request_uuid, Conversation inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
