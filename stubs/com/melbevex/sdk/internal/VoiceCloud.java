/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal;

import com.melbevex.sdk.client.LoginError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The voice cloud, kept in this process: the accounts an application has created, its
 * conferences, who is in each and whether they send audio. The app's voice service creates the
 * accounts and conferences; the client logs in and joins through it.
 */
public final class VoiceCloud {
    /** Told when a participant starts or stops sending audio in a conference. */
    public interface AudioStatusListener {
        void onAudioStatus(String conference, String userName, boolean sending);
    }

    private static final VoiceCloud INSTANCE = new VoiceCloud();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<Call, Boolean>> conferences = new HashMap<>();
    private final CopyOnWriteArrayList<AudioStatusListener> audioStatusListeners = new CopyOnWriteArrayList<>();

    public static VoiceCloud get() {
        return INSTANCE;
    }

    /** Creates the account, or gives it a new password. */
    public synchronized void putAccount(String login, String password) {
        passwords.put(login, password);
    }

    public synchronized void createConference(String name) {
        conferences.putIfAbsent(name, new LinkedHashMap<>());
    }

    public void addAudioStatusListener(AudioStatusListener listener) {
        audioStatusListeners.add(listener);
    }

    public void removeAudioStatusListener(AudioStatusListener listener) {
        audioStatusListeners.remove(listener);
    }

    /** The logins of the calls in a conference, one a call. */
    public synchronized List<String> participants(String conference) {
        List<String> logins = new ArrayList<>();
        Map<Call, Boolean> participants = conferences.get(conference);
        if (participants != null) {
            for (Call call : participants.keySet()) {
                logins.add(call.login);
            }
        }
        return logins;
    }

    /** Null when the login and password match an account. */
    synchronized LoginError checkLogin(String login, String password) {
        if (!passwords.containsKey(login)) {
            return LoginError.INVALID_USERNAME;
        }
        return passwords.get(login).equals(password) ? null : LoginError.INVALID_PASSWORD;
    }

    /** False when no such conference was created. */
    boolean join(Call call, boolean sending) {
        synchronized (this) {
            Map<Call, Boolean> participants = conferences.get(call.conference);
            if (participants == null) {
                return false;
            }
            participants.put(call, sending);
        }
        if (sending) {
            fire(call, true);
        }
        return true;
    }

    void setSending(Call call, boolean sending) {
        Boolean before;
        synchronized (this) {
            Map<Call, Boolean> participants = conferences.get(call.conference);
            if (participants == null || !participants.containsKey(call)) {
                return;
            }
            before = participants.put(call, sending);
        }
        if (before != sending) {
            fire(call, sending);
        }
    }

    void leave(Call call) {
        Boolean sending;
        synchronized (this) {
            Map<Call, Boolean> participants = conferences.get(call.conference);
            sending = participants == null ? null : participants.remove(call);
        }
        if (Boolean.TRUE.equals(sending)) {
            fire(call, false);
        }
    }

    private void fire(Call call, boolean sending) {
        String userName = call.login.split("@")[0];
        for (AudioStatusListener listener : audioStatusListeners) {
            listener.onAudioStatus(call.conference, userName, sending);
        }
    }
}
