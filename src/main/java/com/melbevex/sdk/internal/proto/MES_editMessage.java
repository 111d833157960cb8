/*
 * Builds the editMessage chat request, with the edited Message object stored as its payload.
 */
package com.melbevex.sdk.internal.proto;

import com.melbevex.sdk.internal.messaging.Message;

public class MES_editMessage extends WSMessageChat {
    public MES_editMessage(String request_uuid, Message inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
