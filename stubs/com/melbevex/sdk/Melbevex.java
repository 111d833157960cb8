/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk;

import com.melbevex.sdk.client.IClient;
import com.melbevex.sdk.hardware.AudioDevice;
import com.melbevex.sdk.hardware.IAudioDeviceManager;
import com.melbevex.sdk.internal.Client;

import java.util.Collections;
import java.util.List;

/** Entry point: the process's client and its audio routes. */
public final class Melbevex {
    private static Client client;
    private static final AudioDeviceManager audioDeviceManager = new AudioDeviceManager();

    private Melbevex() {
    }

    public static synchronized IClient getClientInstance() {
        if (client == null) {
            client = new Client();
        }
        return client;
    }

    public static IAudioDeviceManager getAudioDeviceManager() {
        return audioDeviceManager;
    }

    /** This machine has its loudspeaker only: no headset or Bluetooth route is ever present. */
    private static final class AudioDeviceManager implements IAudioDeviceManager {
        private AudioDevice selected = AudioDevice.SPEAKER;

        @Override
        public List<AudioDevice> getAudioDevices() {
            return Collections.singletonList(AudioDevice.SPEAKER);
        }

        @Override
        public synchronized void selectAudioDevice(AudioDevice audioDevice) {
            if (getAudioDevices().contains(audioDevice)) {
                selected = audioDevice;
            }
        }
    }
}
