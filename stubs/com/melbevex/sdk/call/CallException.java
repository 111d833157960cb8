/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

/** A call that can't be started in the client's present state. */
public class CallException extends Exception {
    public CallException(String message) {
        super(message);
    }
}
