/*
 * Listener for room changes: the room itself, the current user's entry, raised hands, speaker and
 * listener lists, and room deletion.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser

interface RoomUpdateCallback {
    fun roomUpdated(room: Room?)
    fun currentUserUpdated(roomUser: RoomUser?)
    fun handUpListUpdated(handUpList: List<RoomUser>)
    fun moderatorSpeakerFighterListChanged(users: List<RoomUser>)
    fun listenersListChanged(users: List<RoomUser>)
    fun roomDeleted()
}
