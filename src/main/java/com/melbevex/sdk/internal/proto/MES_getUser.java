/*
 * Builds the getUser chat request, using a User object rather than a map as payload.
 */
package com.melbevex.sdk.internal.proto;

import com.melbevex.sdk.internal.messaging.User;

public class MES_getUser extends WSMessageChat {
    public MES_getUser(String request_uuid, User inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
