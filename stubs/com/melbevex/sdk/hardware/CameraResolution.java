/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.hardware;

/** Camera capture size, as named by ICameraManager. */
public class CameraResolution {
}
