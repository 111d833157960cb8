/*
 * Push message holding a push token and request id, and exposing that id as its request UUID.
 */
package com.melbevex.sdk.internal.proto;

public class M_registerPushToken extends WSMessagePush {
    public M_registerPushToken(String pushToken, String requestId) {
        params.add(pushToken); //0 pushToken
        params.add(requestId); //1 requestId
    }

    @Override
    public String getRequestUUID() {
        // Null when params has fewer than two entries.
        if (params.size() > 1) {
            return (String)params.get(1);
        } else {
            return null;
        }
    }
}
