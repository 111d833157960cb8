package com.lantatra.clubok.viewmodel

/**
 * run changes no state, so calling it repeatedly has no effect.
 */
internal class RaiseHandStep {

    fun run() {
        // Nothing to do once the raise-hand request has completed.
    }

}
