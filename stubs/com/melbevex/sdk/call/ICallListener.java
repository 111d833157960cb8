/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

import java.util.Map;

/** Events of one call, delivered on the main thread. */
public interface ICallListener {
    default void onCallConnected(ICall call, Map<String, String> headers) {
    }

    default void onCallDisconnected(ICall call, Map<String, String> headers, boolean answeredElsewhere) {
    }

    default void onCallRinging(ICall call, Map<String, String> headers) {
    }

    default void onCallFailed(ICall call, int code, String description, Map<String, String> headers) {
    }

    default void onCallStatsReceived(ICall call, CallStats callStats) {
    }
}
