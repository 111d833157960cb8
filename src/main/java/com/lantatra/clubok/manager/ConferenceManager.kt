/*
 * Process-wide singleton with two nullable listener slots, each keeping only the last listener
 * assigned. ConferenceStateListener receives speaking status and mute state. UserChangesListener
 * receives connect, stop and mute requests.
 */
package com.lantatra.clubok.manager

import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.model.SpeakingStatusMessage

object ConferenceManager {

    var conferenceStateListener: ConferenceStateListener? = null
    var userChangesListener: UserChangesListener? = null

    interface ConferenceStateListener {
        fun userSpeakingStatus(message: SpeakingStatusMessage)
        fun muted(muted: Boolean)
    }

    interface UserChangesListener {
        fun connectToConference(roomId: String, userRole: UserRole)
        fun stopConference()
        fun muteFromModerator(muted: Boolean)
        fun mute(): Boolean
        fun getMuteState(): Boolean
    }
}
