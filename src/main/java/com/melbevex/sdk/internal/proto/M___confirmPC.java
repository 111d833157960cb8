/*
 * Auth-channel message pairing a call id with an answer string.
 */
package com.melbevex.sdk.internal.proto;

public class M___confirmPC extends WSMessageAuth {
    public M___confirmPC(String callId, String answer) {
        params.add(callId);
        params.add(answer);
    }
}
