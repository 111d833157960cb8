/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.hardware;

/** Camera quality preset, as named by ICameraManager. */
public enum VideoQuality {
}
