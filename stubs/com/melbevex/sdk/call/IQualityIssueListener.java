/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

/** Media quality warnings of a call. */
public interface IQualityIssueListener {
    default void onPacketLoss(ICall call, QualityIssueLevel level, double packetLoss) {
    }

    default void onCodecMismatch(ICall call, QualityIssueLevel level, String sendCodec) {
    }

    default void onLocalVideoDegradation(ICall call, QualityIssueLevel level, int targetWidth, int targetHeight, int actualWidth, int actualHeight) {
    }

    default void onIceDisconnected(ICall call, QualityIssueLevel level) {
    }

    default void onHighMediaLatency(ICall call, QualityIssueLevel level, double latency) {
    }

    default void onLowBandwidth(ICall call, QualityIssueLevel level, double targetBitrate, double actualBitrate) {
    }
}
