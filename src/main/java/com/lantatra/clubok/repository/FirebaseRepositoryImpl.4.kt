package com.lantatra.clubok.repository

import android.util.Log
import com.lantatra.clubok.constants.BattleOpponentType
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase
import java.util.Date
import kotlinx.coroutines.tasks.await

class FirebaseRepositoryImpl : BaseRepositoryImpl(), FirebaseRepository {

    /**
     * Kept so leaveRoom can detach them. They are null when never registered.
     */
    private var roomUpdatesRef: ListenerRegistration? = null
    private var roomUserUpdatesRef: ListenerRegistration? = null
    private var roomUsersHandsUpRef: ListenerRegistration? = null
    private var roomSpeakerModeratorFighterUpdatesRef: ListenerRegistration? = null
    private var roomListenersUpdatesRef: ListenerRegistration? = null

    val database: FirebaseFirestore = Firebase.firestore

    val firebaseFunctions: FirebaseFunctions

    override suspend fun createRoom(
        roomTitle: String,
        roomEventDescription: String,
        listCoSpeakers: List<RoomUser>,
        startTime: Long,
        currentUserId: String,
        roomType: RoomType
    ): Result<Room> {

        return safeApiCall {

            val batch = database.batch()
            val roomRef = database.collection(ROOM).document()
            // The type is stored as the lowercased enum constant name.
            val roomTypeVal = roomType.name.toLowerCase()

            val room = Room().apply {
                this.subject = roomTitle
                type = roomTypeVal
                desc = roomEventDescription
                // startTime is read as epoch milliseconds.
                dateIn = Timestamp(Date(startTime))
            }

            batch.set(roomRef, room)
            // document() makes the id on the client, so it is known before the batch is committed.
            room.roomId = roomRef.id

            // The creator joins the room as its moderator
            val moderator = RoomUser(
                Timestamp.now(),
                false,
                true,
                false,
                UserRole.MODERATOR.role,
                database.collection(USERS).document(currentUserId),
                false
            )


            // Membership documents are keyed by user id. A later set for the same id in this batch
            // replaces an earlier one, so a co-speaker equal to the creator overwrites the
            // moderator entry.
            batch.set(
                database.collection(ROOM).document(roomRef.id)
                    .collection(USERS).document(currentUserId), moderator
            )

            for (user in listCoSpeakers) {
                // Entries without userInfo are skipped. A null firebaseUid throws here and ends
                // the block.
                val speaker = user.userInfo ?: continue
                // Each co-speaker object from the caller's list is changed in place, then written
                // as is. Co-speakers join muted, with hands down.
                user.apply {
                    userRef = database.collection(USERS).document(speaker.firebaseUid!!)
                    muted = true
                    handUp = false
                    role = UserRole.SPEAKER.role
                    dateIn = Timestamp.now()
                }

                batch.set(
                    database.collection(ROOM).document(roomRef.id).collection(USERS)
                        .document(speaker.firebaseUid!!), user
                )
            }


            // Commit the batch
            batch.commit()

            val updatedRoom = database.collection(ROOM).document(room.roomId)
                .get()
                .await()

            // Falls back to the local room, whose roomId is already set, when the fetched snapshot
            // gives no room.
            getRoom(updatedRoom) ?: room
        }


    }


    override suspend fun createBattle(
        name: String,
        description: String,
        fighters: Map<String, String>,
        moderators: List<String>
    ): Result<Room> {

        return safeApiCall { createBattleBlock(name, description, fighters, moderators, this) }
    }


    override suspend fun voteForFighter(
        roomId: String,
        fighterType: BattleOpponentType
    ): Result<Unit> {

        return safeApiCall { voteForFighterBlock(roomId,fighterType,this) }
    }


    override suspend fun leaveRoom(userId: String, roomId: String): Result<Boolean> {
        return safeApiCall {

            // Listeners are detached before the membership is deleted, so none of them receives
            // the removal.
            roomListenersUpdatesRef?.remove()
            roomUpdatesRef?.remove()
            roomUserUpdatesRef?.remove()
            roomUsersHandsUpRef?.remove()
            roomSpeakerModeratorFighterUpdatesRef?.remove()


            // These two writes are separate. If the second fails, the membership is already gone.
            database.collection(ROOM).document(roomId).collection(USERS)
                .document(userId).delete().await()

            database.collection(USERS)
                .document(userId)
                .update(mapOf("current_room" to ""))
                .await()
            true
        }
    }


    override suspend fun finishRoom(roomId: String): Result<Boolean> {
        return safeApiCall {
            val data = mapOf(
                "room_id" to roomId
            )
            val result = firebaseFunctions
                .getHttpsCallable("exitWithClosing")
                .call(data)
                .await()

            Log.e("FINISH_RES", result.data.toString())
            true

        }

    }


    override suspend fun getLikes(roomId: String, userid: String): Result<String> {
        return safeApiCall {
            // A missing like document or fighter field yields an empty string.
            database.collection(ROOM).document(roomId)
                .collection(LIKES).document(userid).get().await()
                .get("fighter", String::class.java) ?: ""


        }

    }


    override suspend fun muteUser(
        roomId: String,
        userId: String,
        muted: Boolean
    ): Result<Unit> {
        return safeApiCall {
            database.collection(ROOM)
                .document(roomId).collection(USERS).document(userId)
                .update("muted", muted)
                .await()
        }

    }
}
