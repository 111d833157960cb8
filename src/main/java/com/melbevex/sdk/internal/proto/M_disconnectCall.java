/*
 * Builds the disconnectCall message from a call id and a header map, passed through unchanged.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_disconnectCall extends WSMessageCall {
    public M_disconnectCall(String callId, Map extraHeaders) {
        params.add(callId); // 0 callID
        params.add(extraHeaders); // 1 extraHeaders
    }
}
