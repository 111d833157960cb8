/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.hardware;

import java.util.List;

/** The audio routes present and the one in use. */
public interface IAudioDeviceManager {
    List<AudioDevice> getAudioDevices();

    void selectAudioDevice(AudioDevice audioDevice);
}
