package com.lantatra.clubok.repository

import com.lantatra.clubok.model.RoomUser
import com.google.firebase.firestore.QuerySnapshot

private suspend fun notifyHandUpListUpdated(
    snapshot: QuerySnapshot?,
    callback: RoomUpdateCallback,
    impl: FirebaseRepositoryImpl
) {
    if (snapshot == null) return
    try {
        // A null snapshot is ignored. The callback gets the list only after every userInfo lookup
        // succeeds.
        snapshot.toObjects(RoomUser::class.java).also { roomUserList ->
            roomUserList.forEach { roomUser ->
                roomUser.userInfo = impl.getUser(roomUser.userRef!!)
            }
            callback.handUpListUpdated(roomUserList)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
