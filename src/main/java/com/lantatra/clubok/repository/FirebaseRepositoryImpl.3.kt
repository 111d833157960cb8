package com.lantatra.clubok.repository

import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.User
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

class FirebaseRepositoryImpl(
    private val firebaseFunctions: FirebaseFunctions
) : BaseRepositoryImpl(), FirebaseRepository {

    private val database = Firebase.firestore

    override suspend fun getFollowingUsers(
        userId: String,
        filter: String,
        pagingWrapper: PagingWrapper<List<User>>,
        currentUserId: String,
        limit: Int
    ): Result<PagingWrapper<List<User>>> = safeApiCall {
        val users = ArrayList<User>()
        // Ordering by document id keeps the id cursor passed to startAfter in line with the sort.
        val query =
            database.collection(USERS).document(userId).collection(FOLLOWING).limit(limit.toLong())
                .orderBy(FieldPath.documentId())
        // Without a previous page, paging starts after a blank id
        val snapshot = query.startAfter(if (pagingWrapper.lastSnapshot?.id != null) pagingWrapper.lastSnapshot?.id else " ").get().await()

        for (d in snapshot.documents) {
            // Each followed id costs one extra user read, and ids without a user are dropped, so a
            // page can hold fewer users than limit.
            val user = getUser(database.collection(USERS).document(d.id))
            user?.let { users.add(it) }
        }
        // hasNext stays true after any non-empty page, so paging ends only once a fetch returns no
        // documents, even if the last page was shorter than limit.
        pagingWrapper.hasNext = !snapshot.isEmpty
        if (!snapshot.isEmpty) {
            // The cursor only moves on a non-empty page, so an empty fetch leaves it at the
            // previous last document.
            pagingWrapper.lastSnapshot = snapshot.documents[snapshot.documents.size - 1]
        }
        // The wrapper is changed in place and its data replaced with this page only, not appended.
        pagingWrapper.data = users
        pagingWrapper
    }

    override suspend fun getFollowingUsers(userId: String): Result<List<String>> = safeApiCall {
        val usersList = database.collection(USERS).document(userId).collection(FOLLOWING).get().await()
        // Returns every followed id at once, with no paging.
        usersList.map { d -> d.id }
    }

    override suspend fun getFollowersUsers(
        userId: String,
        filter: String,
        pagingWrapper: PagingWrapper<List<User>>,
        currentUserId: String,
        limit: Int
    ): Result<PagingWrapper<List<User>>> = safeApiCall {
        val users = ArrayList<User>()
        val query = database.collection(USERS).document(userId)
            .collection(FOLLOWERS).limit(limit.toLong()).orderBy(FieldPath.documentId())
        // Same blank-id starting cursor as in getFollowingUsers.
        val snapshot = query.startAfter(if (pagingWrapper.lastSnapshot?.id != null) pagingWrapper.lastSnapshot?.id else " ").get().await()

        for (d in snapshot.documents) {
            val user = getUser(database.collection(USERS).document(d.id))
            user?.let { users.add(it) }
        }
        pagingWrapper.hasNext = !snapshot.isEmpty
        if (!snapshot.isEmpty) {
            pagingWrapper.lastSnapshot = snapshot.documents[snapshot.documents.size - 1]
        }
        pagingWrapper.data = users
        pagingWrapper
    }

    override suspend fun getUserById(userId: String): Result<User> = safeApiCall {
        // A missing user throws here instead of returning null.
        getUser(database.collection(USERS).document(userId))!!
    }

    override suspend fun inviteUser(
        roomId: String,
        user: User,
        currentUser: User
    ): Result<Unit> = safeApiCall {
        firebaseFunctions
            .getHttpsCallable("inviteUser")
            .call(
                mapOf(
                    "fullname" to "${currentUser.firstName} ${currentUser.lastName}",
                    "invited_user_id" to user.firebaseUid,
                    "room_id" to roomId
                )
            )
            .await()
        Unit
    }

    override suspend fun inviteUsers(
        roomId: String,
        usersList: List<User>,
        currentUser: User
    ): Result<Unit> = safeApiCall {
        inviteUsersBlock(usersList, this, roomId, currentUser)
    }

    override suspend fun createRoom(
        roomDescription: String,
        roomName: String,
        currentUserId: String,
        roomType: RoomType,
        notifyFollowers: Boolean,
        users: List<String>
    ): Result<Room> = safeApiCall {
        createRoomBlock(
            roomDescription,
            roomType,
            roomName,
            users,
            notifyFollowers,
            repositoryImpl = this
        )
    }

}
