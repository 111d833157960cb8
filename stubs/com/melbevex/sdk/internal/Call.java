/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal;

import com.melbevex.sdk.call.CallException;
import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.call.ICallListener;
import com.melbevex.sdk.call.IQualityIssueListener;
import com.melbevex.sdk.client.ClientState;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A call to a conference of the VoiceCloud, made by a logged-in Client. */
public class Call implements ICall {
    private enum Stage { NEW, STARTING, CONNECTED, ENDED }

    final String login;
    final String conference;
    private final Client client;
    private final CopyOnWriteArrayList<ICallListener> listeners = new CopyOnWriteArrayList<>();
    private IQualityIssueListener qualityIssueListener;
    private Stage stage = Stage.NEW;
    private boolean sending = true;

    Call(Client client, String login, String conference) {
        this.client = client;
        this.login = login;
        this.conference = conference;
    }

    @Override
    public void addCallListener(ICallListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void setQualityIssueListener(IQualityIssueListener listener) {
        qualityIssueListener = listener;
    }

    @Override
    public void sendAudio(boolean enable) {
        boolean connected;
        synchronized (this) {
            sending = enable;
            connected = stage == Stage.CONNECTED;
        }
        if (connected) {
            VoiceCloud.get().setSending(this, enable);
        }
    }

    @Override
    public synchronized void start() throws CallException {
        if (stage != Stage.NEW || client.getClientState() != ClientState.LOGGED_IN) {
            throw new CallException("call can't start: " + stage + ", client " + client.getClientState());
        }
        stage = Stage.STARTING;
        client.post(() -> {
            boolean joined;
            synchronized (this) {
                if (stage != Stage.STARTING) {
                    return;
                }
                joined = VoiceCloud.get().join(this, sending);
                stage = joined ? Stage.CONNECTED : Stage.ENDED;
            }
            if (joined) {
                for (ICallListener listener : listeners) {
                    listener.onCallConnected(this, new HashMap<>());
                }
            } else {
                client.ended(this);
                for (ICallListener listener : listeners) {
                    listener.onCallFailed(this, 404, "Conference " + conference + " not found", new HashMap<>());
                }
            }
        });
    }

    @Override
    public void hangup(Map<String, String> headers) {
        Stage before;
        synchronized (this) {
            before = stage;
            if (before == Stage.ENDED) {
                return;
            }
            stage = Stage.ENDED;
        }
        client.ended(this);
        if (before == Stage.CONNECTED) {
            VoiceCloud.get().leave(this);
        }
        if (before != Stage.NEW) {
            Map<String, String> sent = headers == null ? new HashMap<>() : headers;
            client.post(() -> {
                for (ICallListener listener : listeners) {
                    listener.onCallDisconnected(this, sent, false);
                }
            });
        }
    }
}
