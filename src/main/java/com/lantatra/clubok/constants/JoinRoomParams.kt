/*
 * Holds the room and user ids read from a deep link.
 */
package com.lantatra.clubok.constants

import android.net.Uri

data class JoinRoomParams(
    val roomId: String,
    val userId: String
) {
    companion object {
        /**
         * Returns null when either the room_id or the user_id query parameter is missing.
         */
        fun create(deepLink: Uri): JoinRoomParams? {
            val roomId = deepLink.getQueryParameter("room_id") ?: return null
            val userId = deepLink.getQueryParameter("user_id") ?: return null
            return JoinRoomParams(
                roomId,
                userId
            )
        }
    }
}
