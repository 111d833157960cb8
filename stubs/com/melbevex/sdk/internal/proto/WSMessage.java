/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal.proto;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A signalling message: positional params; the family's type factory writes its label. No payload
 * field here, because WSConfMessage declares its own.
 */
public class WSMessage {
    @Expose
    protected List<Object> params = new ArrayList<>();

    public String getRequestUUID() {
        return null;
    }
}
