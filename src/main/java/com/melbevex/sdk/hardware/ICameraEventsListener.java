package com.melbevex.sdk.hardware;

/**
 * ICameraEventsListener
 * <p>
 * An interface for listening to camera operations.
 */
public interface ICameraEventsListener {

    /**
     * onCameraSwitchDone
     * <p>
     * Called after selected camera was switched.
     *
     * @param success - Switch status. True - if switched, false otherwise.
     */
    void onCameraSwitchDone(boolean success);

    /**
     * onCameraSwitchError
     * <p>
     * Called if an error occurred during camera switching.
     *
     * @param errDescription - Description of occurred error
     */
    void onCameraSwitchError(String errDescription);

    /**
     * onCameraError
     * <p>
     * Called if some error occurred while working on device camera.
     *
     * @param errDescription - Description of occurred error
     */
    default void onCameraError(String errDescription) {
    }

    /**
     * onCameraDisconnected
     * <p>
     * Called if currently using camera disconnected.
     */
    default void onCameraDisconnected() {
    }
}
