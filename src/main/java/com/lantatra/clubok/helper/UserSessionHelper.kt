/*
 * Measures how long the app stays in the foreground by counting resumed activities. When the count
 * drops to zero, a five-second Timer starts, and a resume before it fires cancels it. Otherwise
 * EndSessionTask reports the elapsed time to onSessionEnd on the Timer's own thread.
 */
package com.lantatra.clubok.helper

import java.util.Timer
import java.util.TimerTask

class UserSessionHelper(private var onSessionEnd: OnUserSessionEnd) {
    companion object {
        private const val TIMEOUT_SECONDS = 5
    }

    var timer: Timer? = null
    var resumedActivities: Int = 0
    var sessionStart: Long = 0

    fun clearTimeout() {
        timer?.let {
            it.cancel()
            it.purge()
        }
        timer = null
    }

    fun setTimeout(seconds: Int) {
        timer = Timer().also { it.schedule(EndSessionTask(), seconds * 1000L) }
    }

    fun onActivityResumed() {
        clearTimeout()
        // sessionStart stays set through a quick pause and resume, so only the first resume after
        // a reported end starts a new session.
        if (sessionStart == 0L)
            sessionStart = System.currentTimeMillis()
        resumedActivities++
    }

    fun onActivityPaused() {
        resumedActivities--
        if (resumedActivities == 0)
            setTimeout(TIMEOUT_SECONDS)
    }

    inner class EndSessionTask : TimerTask() {
        override fun run() {
            timer?.let { it.cancel() }
            timer = null
            // The session ended when the timeout started, so the timeout itself is not counted
            val timeInMilliseconds = (System.currentTimeMillis() - sessionStart) - (TIMEOUT_SECONDS * 1000)
            sessionStart = 0L
            onSessionEnd.onSessionEnd(timeInMilliseconds)

        }

    }

    interface OnUserSessionEnd {
        fun onSessionEnd(sessionDurationInMillis: Long)
    }
}
