package com.lantatra.clubok.viewmodel

/**
 * run changes no state, so calling it repeatedly has no effect.
 */
internal class InviteUsersStep {

    fun run() {
        // Nothing to do once the invite request has completed.
    }

}
