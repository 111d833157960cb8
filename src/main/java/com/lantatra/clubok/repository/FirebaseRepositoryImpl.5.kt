package com.lantatra.clubok.repository

import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.RoomUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

// This file is part 5 of 8 of the FirebaseRepositoryImpl class. It holds the
// room-management operations: kicking users, muting, raising hands, inviting
// to speak, changing roles and returning to listener status.
//
// Members used here and declared in other parts:
//   companion object Companion
//     val ROOM: String
//     val USERS: String
class FirebaseRepositoryImpl : BaseRepositoryImpl(), FirebaseRepository {

    private val database = Firebase.firestore
    private val firebaseFunctions: FirebaseFunctions

    init {
        firebaseFunctions = FirebaseFunctions.getInstance()
    }

    // Drops the user's speaker and moderator roles, then lets the backend kick them from the room.
    override suspend fun kickUser(roomId: String, userId: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId)
            .update("speakers", FieldValue.arrayRemove(userId)).await()
        database.collection(ROOM).document(roomId)
            .update("moderators", FieldValue.arrayRemove(userId)).await()
        // Runs only after both role removals have finished, since a failed await throws and skips
        // the rest.
        firebaseFunctions.getHttpsCallable("kickUser")
            .call(mapOf("user_id" to userId, "room_id" to roomId)).await()
    }

    override suspend fun muteFighter(roomId: String, userId: String): Result<Unit> = safeApiCall {
        val user = database.collection(ROOM).document(roomId).collection(USERS).document(userId)
            .get().await().toObject(RoomUser::class.java)
        // Writes the opposite of the stored muted value, so each call toggles it; a missing user
        // document or a null muted field writes nothing.
        user?.muted?.let {
            database.collection(ROOM).document(roomId).collection(USERS).document(userId)
                .update("muted", !it).await()
        }
    }

    override suspend fun raiseHand(roomId: String, userId: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId).collection(USERS).document(userId)
            .update("hand_up", true).await()
    }

    override suspend fun inviteToSpeak(roomId: String, userId: String): Result<Unit> = safeApiCall {
        // Both fields go in one update, so the hand is lowered in the same write that sends the
        // invite.
        val updates = mapOf<String, Any>(
            "invited_to_speak" to true,
            "hand_up" to false
        )
        database.collection(ROOM).document(roomId)
            .collection(USERS).document(userId)
            .update(updates)
    }

    override suspend fun setNewUserRole(roomId: String, userId: String, userRole: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId).collection(USERS).document(userId)
            .update("role", userRole).await()
    }

    override suspend fun saveModeratorRole(roomId: String, userId: String): Result<Unit> = safeApiCall {
        // arrayUnion adds nothing if the id is already there, so repeated calls leave one entry.
        database.collection(ROOM).document(roomId)
            .update("moderators", FieldValue.arrayUnion(userId)).await()
    }

    override suspend fun saveSpeakerRole(roomId: String, userId: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId)
            .update("speakers", FieldValue.arrayUnion(userId)).await()
    }

    override suspend fun backToListener(roomId: String, userId: String): Result<Unit> = safeApiCall {
        // arrayRemove removes every copy of the id and does nothing if it is absent. The two
        // removals are separate writes, so one can succeed while the other fails.
        database.collection(ROOM).document(roomId)
            .update("speakers", FieldValue.arrayRemove(userId)).await()
        database.collection(ROOM).document(roomId)
            .update("moderators", FieldValue.arrayRemove(userId)).await()
    }
}
