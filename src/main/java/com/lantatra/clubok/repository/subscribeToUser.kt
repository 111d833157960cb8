package com.lantatra.clubok.repository

import kotlinx.coroutines.tasks.await

private suspend fun subscribeToUser(currentUserId: String, subscribeId: String, impl: FirebaseRepositoryImpl) {
    // Subscribing to oneself makes no call.
    if (currentUserId == subscribeId) return
    val data = mapOf(
            "follow_user_id" to subscribeId
    )
    val res = impl.firebaseFunctions.getHttpsCallable("toggleFollow").call(data).await()
    // Refetch the user and overwrite its cache entry so later reads reflect the call.
    impl.database.collection(FirebaseRepositoryImpl.USERS).document(subscribeId)
        .let { updatedUserRef ->
            impl.getUser(updatedUserRef, true).let { user->
                impl.userCache[user?.firebaseUid] = user
            }
        }
}
