package com.lantatra.clubok.repository

import com.lantatra.clubok.model.RoomUser
import com.google.firebase.firestore.QuerySnapshot

private suspend fun notifyListenersListChanged (
    snapshot: QuerySnapshot?,
    callback: RoomUpdateCallback,
    impl: FirebaseRepositoryImpl
) {
    if (snapshot == null) return
    try {
        // Users are resolved one at a time. A null userRef or failed getUser skips the callback,
        // and the error is only printed.
        snapshot.toObjects(RoomUser::class.java).also { roomUserList ->
            roomUserList.forEach { roomUser ->
                roomUser.userInfo = impl.getUser(roomUser.userRef!!)
            }
            callback.listenersListChanged(roomUserList)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
