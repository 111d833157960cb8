/*
 * Setting: where the app reaches its voice service (REST API, speaking-status socket, DASH
 * streams). The system properties clubok.voice.api, clubok.voice.socket and clubok.voice.stream
 * name other hosts; unset, they point at the stand-in server on this machine.
 */
package com.lantatra.clubok.voiceservice

object VoiceServiceSettings {
    /** Base URL of the REST API, ending in a slash. */
    val apiUrl: String
        get() = System.getProperty("clubok.voice.api") ?: "${VoiceServiceStandIn.shared().httpUrl}/"

    /** Scheme and host of the speaking-status socket, without a trailing slash. */
    val socketUrl: String
        get() = System.getProperty("clubok.voice.socket") ?: VoiceServiceStandIn.shared().wsUrl

    /** Scheme and host of the DASH streams, without a trailing slash. */
    val streamUrl: String
        get() = System.getProperty("clubok.voice.stream") ?: VoiceServiceStandIn.shared().httpUrl
}
