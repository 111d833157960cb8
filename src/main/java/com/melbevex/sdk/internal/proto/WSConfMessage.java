/*
 * Conference message with an exposed payload; the constructor sets inherited params to null.
 */
package com.melbevex.sdk.internal.proto;

import com.google.gson.annotations.Expose;

public class WSConfMessage extends WSMessage {
    @Expose
    Object payload;

    public WSConfMessage() {
        params = null;
    }
}
