package com.melbevex.sdk.hardware;

import java.util.List;

/**
 * ICameraManager
 * <p>
 * An interface for managing device camera.
 */
public interface ICameraManager {

    /**
     * addCameraEventsListener
     * <p>
     * Adds listener for receiving camera events.
     * @param cameraEventsListener  - Provided camera events listener
     */
    void addCameraEventsListener(ICameraEventsListener cameraEventsListener);

    /**
     * removeCameraEventsListener
     * <p>
     * Removes a camera events listener.
     * @param cameraEventsListener  - Reference to listener which need to be removed
     */
    void removeCameraEventsListener(ICameraEventsListener cameraEventsListener);

    /**
     * getCameraDeviceNames
     * <p>
     * Returns a list of detected device camera names.
     */
    public String[] getCameraDeviceNames();

    /**
     * setCamera
     * <p>
     * Set particular device front or back camera.
     * @param cameraType  - Type of camera
     * @param frameWidth  - a width of resolution
     * @param frameHeight - a height of resolution
     */
    void setCamera(int cameraType, int frameWidth, int frameHeight);

    /**
     * setCamera
     * <p>
     * Set particular device front or back camera.
     * @param cameraType - Type of camera
     * @param videoQuality - use predefined video quality values
     */
    void setCamera(int cameraType, VideoQuality videoQuality);

    /**
     * getSelectedCameraIndex
     * <p>
     * Returns the index of currently selected camera.
     *
     * @return integer, representing currently selected camera.
     */
    int getSelectedCameraIndex();

    /**
     * enableCameraFlash
     * <p>
     * Enables or disables camera flashlight.
     *
     * @param enable - boolean value to enable or disable flashlight
     */
    void enableCameraFlash(boolean enable);

    /**
     * getCameraSupportedResolutions
     * <p>
     * Returns list of resolutions supported by the camera.
     *
     * @param cameraName Name of camera, obtained by getCameraDeviceNames
     * @return list of CameraResolution items
     */
    List<CameraResolution> getCameraSupportedResolutions(String cameraName);
}
