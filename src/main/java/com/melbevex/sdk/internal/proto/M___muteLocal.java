/*
 * Auth-channel message carrying a call id and a boolean mute status.
 */
package com.melbevex.sdk.internal.proto;

public class M___muteLocal extends WSMessageAuth {
    public M___muteLocal(String callId, boolean status) {
        params.add(callId);
        params.add(status);
    }
}
