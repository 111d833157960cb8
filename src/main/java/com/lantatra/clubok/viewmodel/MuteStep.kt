package com.lantatra.clubok.viewmodel

/**
 * run changes no state, so calling it repeatedly has no effect.
 */
internal class MuteStep {

    fun run() {
        // Nothing to do once the mute request has completed.
    }

}
