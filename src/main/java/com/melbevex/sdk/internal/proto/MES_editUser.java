/*
 * Builds the editUser chat request, storing the request id and a User object as payload.
 */
package com.melbevex.sdk.internal.proto;

import com.melbevex.sdk.internal.messaging.User;

public class MES_editUser extends WSMessageChat {
    public MES_editUser(String request_uuid, User inPayload) {
        this.request_uuid = request_uuid;
        payload = inPayload;
    }
}
