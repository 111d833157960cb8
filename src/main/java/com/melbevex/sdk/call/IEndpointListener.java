package com.melbevex.sdk.call;

/**
 * Endpoint listener.
 * This listener allows to get notifications about changes in this endpoint.
 */
public interface IEndpointListener {
    /**
     * onEndpointInfoUpdated
     * <p>
     * Called when an endpoint changes some settings.
     *
     * @param endpoint Endpoint object
     */
    default void onEndpointInfoUpdated(IEndpoint endpoint) {
    }

    /**
     * onRemoteVideoStreamAdded
     * <p>
     * Called when an endpoint adds a video.
     *
     * @param endpoint:     Endpoint object
     * @param videoStream : Remote video Stream
     */
    default void onRemoteVideoStreamAdded(IEndpoint endpoint, IRemoteVideoStream videoStream) {
    }

    /**
     * onRemoteVideoStreamRemoved
     * <p>
     * Called when an endpoint removes an existing remote video stream.
     *
     * @param endpoint    : Endpoint object
     * @param videoStream - Remote video Stream
     */
    default void onRemoteVideoStreamRemoved(IEndpoint endpoint, IRemoteVideoStream videoStream) {
    }

    /**
     * onEndpointRemoved
     * <p>
     * Called when an endpoint left the call.
     *
     * @param endpoint - Endpoint object
     */
    default void onEndpointRemoved(IEndpoint endpoint) {
    }
}
