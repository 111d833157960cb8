package com.lantatra.clubok.repository

import com.lantatra.clubok.model.RoomUser
import com.google.firebase.firestore.QuerySnapshot

private suspend fun notifyModeratorSpeakerFighterListChanged(
    snapshot: QuerySnapshot?,
    callback: RoomUpdateCallback,
    impl: FirebaseRepositoryImpl
) {
    if (snapshot == null) return
    try {
        // Every entry gets its userInfo before the callback fires. Any exception, including a null
        // userRef, drops this whole update.
        snapshot.toObjects(RoomUser::class.java).also { roomUserList ->
            roomUserList.forEach { roomUser ->
                roomUser.userInfo = impl.getUser(roomUser.userRef!!)
            }
            callback.moderatorSpeakerFighterListChanged(roomUserList)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
