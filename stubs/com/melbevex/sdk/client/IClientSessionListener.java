/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.client;

public interface IClientSessionListener {
    void onConnectionEstablished();

    void onConnectionFailed(String error);

    void onConnectionClosed();
}
