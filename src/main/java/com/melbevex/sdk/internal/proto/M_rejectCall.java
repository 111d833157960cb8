/*
 * Builds rejectCall from call id and temporary flag; the header map is appended only when
 * non-null, so params holds two or three entries.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_rejectCall extends WSMessageCall {
    public M_rejectCall(String callId, boolean isTemporary, Map extraHeaders) {
        params.add(callId); // 0 callId
        params.add(isTemporary); // 1 isTemporary
        if (extraHeaders != null) {
            params.add(extraHeaders); // 2 extraHeaders
        }
    }
}
