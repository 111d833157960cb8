/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.hardware;

/** An audio route the app can pick. */
public enum AudioDevice {
    SPEAKER,
    WIRED_HEADSET,
    BLUETOOTH
}
