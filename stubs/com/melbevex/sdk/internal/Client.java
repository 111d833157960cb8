/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.client.AuthParams;
import com.melbevex.sdk.client.ClientState;
import com.melbevex.sdk.client.IClient;
import com.melbevex.sdk.client.IClientLoginListener;
import com.melbevex.sdk.client.IClientSessionListener;
import com.melbevex.sdk.client.LoginError;

import java.util.ArrayList;
import java.util.List;

/**
 * The client over the in-process VoiceCloud. Each request is answered later on the main thread,
 * as from a server; a refused login closes the connection.
 */
public class Client implements IClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<>();
    private ClientState state = ClientState.DISCONNECTED;
    private String login;
    private IClientSessionListener sessionListener;
    private IClientLoginListener loginListener;

    @Override
    public synchronized ClientState getClientState() {
        return state;
    }

    @Override
    public void setClientSessionListener(IClientSessionListener listener) {
        sessionListener = listener;
    }

    @Override
    public void setClientLoginListener(IClientLoginListener listener) {
        loginListener = listener;
    }

    @Override
    public synchronized void connect() {
        if (state != ClientState.DISCONNECTED) {
            throw new IllegalStateException("connect() while " + state);
        }
        state = ClientState.CONNECTING;
        post(() -> {
            synchronized (this) {
                if (state != ClientState.CONNECTING) {
                    return;
                }
                state = ClientState.CONNECTED;
            }
            if (sessionListener != null) {
                sessionListener.onConnectionEstablished();
            }
        });
    }

    @Override
    public synchronized void login(String username, String password) {
        if (state != ClientState.CONNECTED) {
            throw new IllegalStateException("login() while " + state);
        }
        state = ClientState.LOGGING_IN;
        post(() -> {
            LoginError error = VoiceCloud.get().checkLogin(username, password);
            synchronized (this) {
                if (state != ClientState.LOGGING_IN) {
                    return;
                }
                state = error == null ? ClientState.LOGGED_IN : ClientState.DISCONNECTED;
                login = error == null ? username : null;
            }
            if (loginListener != null) {
                if (error == null) {
                    loginListener.onLoginSuccessful(username, new AuthParams());
                } else {
                    loginListener.onLoginFailed(error);
                }
            }
            if (error != null && sessionListener != null) {
                sessionListener.onConnectionClosed();
            }
        });
    }

    @Override
    public void disconnect() {
        List<Call> open;
        synchronized (this) {
            if (state == ClientState.DISCONNECTED) {
                return;
            }
            state = ClientState.DISCONNECTED;
            login = null;
            open = new ArrayList<>(calls);
        }
        for (Call call : open) {
            call.hangup(null);
        }
        post(() -> {
            if (sessionListener != null) {
                sessionListener.onConnectionClosed();
            }
        });
    }

    @Override
    public synchronized ICall callConference(String conference, CallSettings settings) {
        if (state != ClientState.LOGGED_IN) {
            return null;
        }
        Call call = new Call(this, login, conference);
        calls.add(call);
        return call;
    }

    synchronized void ended(Call call) {
        calls.remove(call);
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
