package com.lantatra.clubok.repository

import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepositoryImpl.Companion.IMAGE_BUCKET
import com.lantatra.clubok.repository.FirebaseRepositoryImpl.Companion.USERS
import com.lantatra.clubok.repository.FirebaseRepositoryImpl.Companion.USERS_LIMIT
import com.google.firebase.firestore.FieldPath
import kotlinx.coroutines.tasks.await

suspend fun FirebaseRepositoryImpl.getUsers(filter: String, pagingWrapper: PagingWrapper<List<User>>, currentUserId: String): PagingWrapper<List<User>> {
    val snapshot = if (filter.isEmpty()) {
        val lastSnapshot = pagingWrapper.lastSnapshot
        // The first page starts after a single space; later pages start after the last document
        // id.
        database.collection(USERS)
                .limit(USERS_LIMIT.toLong())
                .whereEqualTo("is_anonymous", false)
                .orderBy(FieldPath.documentId())
                .startAfter(lastSnapshot?.id ?: " ")
                .get()
                .await()
    } else {
        // Username prefix match, bounded by "~"; this query does not filter anonymous users.
        database.collection(USERS)
                .limit(USERS_LIMIT.toLong())
                .orderBy("username")
                .startAt(filter)
                .endAt("$filter~")
                .get()
                .await()
    }

    // Any non-empty page sets hasNext, so paging ends only after an empty fetch.
    pagingWrapper.hasNext = !snapshot.isEmpty
    val list = arrayListOf<User>()
    if (!snapshot.isEmpty) {
        for (doc in snapshot) {
            val id = doc.id
            val user = doc.toObject(User::class.java)
            // The current user is matched on the stored uid field, before it is replaced by the
            // document id.
            if (user.isAnonymous != true && user.firebaseUid != currentUserId) {
                user.firebaseUid = id
                user.userAvatarRef = storage.getReferenceFromUrl(IMAGE_BUCKET + user.avatarUrl)
                list.add(user)
            }
        }
    }
    pagingWrapper.data = list.distinctBy { it.firebaseUid }

    if (snapshot?.documents?.size ?: 0 > 0) {
        pagingWrapper.lastSnapshot = snapshot.documents[snapshot.documents.size - 1]
    }

    return pagingWrapper
}
