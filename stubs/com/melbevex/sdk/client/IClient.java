/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.client;

import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;

/**
 * Connection to the voice cloud. Results come back through the listeners on the main thread:
 * connect() to the session listener, login() to the login listener.
 */
public interface IClient {
    ClientState getClientState();

    void connect();

    void disconnect();

    void login(String username, String password);

    void setClientSessionListener(IClientSessionListener listener);

    void setClientLoginListener(IClientLoginListener listener);

    /** A call to the named conference, not started yet; null unless logged in. */
    ICall callConference(String conference, CallSettings settings);
}
