/*
 * Push-channel message whose only param is the given string map.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_pushFeedback extends WSMessagePush {
    public M_pushFeedback(Map<String, String> message) {
        params.add(message); //0 message
    }
}
