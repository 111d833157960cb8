/*
 * Receives room change callbacks for one room id and passes them to the view model, either as user
 * lists for processUserList or as values posted to its backing LiveData. Posted values reach
 * observers asynchronously.
 */
package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.constants.UserRole.FIGHTER
import com.lantatra.clubok.constants.UserRole.MODERATOR
import com.lantatra.clubok.constants.UserRole.SPEAKER
import com.lantatra.clubok.manager.ConferenceManager
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.repository.RoomUpdateCallback

class RoomUpdateListener(private val model: RoomInfoViewModel, private val roomId: String) : RoomUpdateCallback {

    override fun listenersListChanged(users: List<RoomUser>) {
        model.processUserList(usersList = users, roomId = roomId, UserRole.LISTENER)
    }

    override fun moderatorSpeakerFighterListChanged(users: List<RoomUser>) {
        // Moderators are grouped with speakers and processed under MODERATOR, while
        // model.moderators keeps only the moderator subset.
        val speakers = users.filter { it.role == SPEAKER.role || it.role == MODERATOR.role }
        val fighters = users.filter { it.role == FIGHTER.role }
        model.moderators = speakers.filter { it.role == MODERATOR.role }

        model.processUserList(usersList = speakers, roomId = roomId, MODERATOR)
        model.processUserList(usersList = fighters, roomId = roomId, FIGHTER)
    }

    override fun roomUpdated(room: Room?) {
        // The room, even if null, is posted only while the model still has a room id.
        model.roomId?.let {
            model._room.postValue(room)
        }
    }

    override fun roomDeleted() {
        model.roomId?.let {
            model.kickUsers()
        }
    }

    override fun currentUserUpdated(roomUser: RoomUser?) {
        // A null current user is ignored entirely.
        roomUser ?: return
        roomUser.role?.let {
            model._userRole.postValue(UserRole.getRole(it))
            model._userRoleBool.postValue(it == UserRole.LISTENER.role)
        }

        val isInvitedToSpeak = roomUser.invitedToSpeak

        if (isInvitedToSpeak == true) {
            if (UserRole.getRole(roomUser.role.toString()) == UserRole.LISTENER) {
                // This reads the last applied role, which may not yet include the role posted
                // above.
                if (model._userRole.value == UserRole.LISTENER) {
                    model._invitedToSpeak.postValue(true)
                }

                // The invite is dismissed whenever a listener is invited, even if no prompt was
                // posted.
                model.dismissInvite(roomId)
            }
        }
        // Compares the raw flag, so a local false against a null muted flag calls
        // muteFromModerator(true).
        if (ConferenceManager.userChangesListener?.getMuteState() != roomUser.muted) {
            ConferenceManager.userChangesListener?.muteFromModerator(roomUser.muted ?: true)

            if (roomUser.muted == true) {
                model.amplitudeClient.sendEvent(mapOf("room_id" to roomId), "User was muted")
            }
        }
        model._muted.postValue(roomUser.muted ?: true)
        roomUser.kicked?.let {
            model._kicked.postValue(it)
        }
    }

    override fun handUpListUpdated(handUpList: List<RoomUser>) {
        // The !! throws if any raised-hand entry lacks userInfo.
        model._usersHandUps.postValue(handUpList.filter { it.handUp == true }.map { it.userInfo!! })

        // The first entry of the unfiltered list goes to moderators, even if its handUp is not
        // true.
        if (handUpList.isNotEmpty() && model._userRole.value == MODERATOR) {
            model._userHandsUpRequestObserver.postValue(handUpList[0])
        }
    }
}
