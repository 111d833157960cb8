/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

/** Statistics of a call, handed to ICallListener.onCallStatsReceived. */
public class CallStats {
}
