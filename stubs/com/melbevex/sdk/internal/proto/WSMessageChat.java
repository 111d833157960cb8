/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal.proto;

import com.google.gson.annotations.Expose;

/** Base of the chat family, registered in Utils under "event": a request id and a payload. */
public class WSMessageChat extends WSMessage {
    @Expose
    protected String request_uuid;
    @Expose
    protected Object payload;

    public WSMessageChat() {
        params = null;
    }

    @Override
    public String getRequestUUID() {
        return request_uuid;
    }
}
