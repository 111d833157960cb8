package com.lantatra.clubok.repository

import com.lantatra.clubok.model.User

/**
 * Invites run one at a time; if inviteUser throws, later users are not invited.
 */
suspend fun FirebaseRepositoryImpl.inviteUsers(usersList: List<User>, roomId: String, currentUser: User) {
    for (user in usersList) {
        inviteUser(roomId, user, currentUser)
    }
}
