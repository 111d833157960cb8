package com.lantatra.clubok.repository

import android.text.format.DateFormat
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.model.ActivityModel
import com.lantatra.clubok.model.Interests
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.Date

class FirebaseRepositoryImpl : BaseRepositoryImpl(), FirebaseRepository {

    private var roomListenersUpdatesRef: ListenerRegistration? = null
    private var roomSpeakerModeratorFighterUpdatesRef: ListenerRegistration? = null
    private var roomUpdatesRef: ListenerRegistration? = null
    private var roomUserUpdatesRef: ListenerRegistration? = null
    private var roomUsersHandsUpRef: ListenerRegistration? = null


    //FIRESTORE
    val database: FirebaseFirestore = Firebase.firestore
    val firebaseFunctions: FirebaseFunctions = Firebase.functions


    override suspend fun setNotificationConfig(config: String): Result<Unit> {
        return safeApiCall {
            firebaseFunctions.getHttpsCallable("setNotificationFrequency")
                .call(mapOf("frequency" to config)).await()
        }
    }

    override suspend fun pauseNotifications(isPaused: Boolean): Result<Unit> {
        return safeApiCall {
            firebaseFunctions.getHttpsCallable("setNotificationPause")
                .call(mapOf("notification_pause" to isPaused)).await()
        }
    }

    override suspend fun setShowingTrendingRooms(show: Boolean): Result<Unit> {
        return safeApiCall {
            firebaseFunctions.getHttpsCallable("setShowingTrendingRooms")
                .call(mapOf("show" to show)).await()
        }
    }

    override fun listenRoomUpdates(
        roomId: String,
        currentUserId: String,
        scope: CoroutineScope,
        roomUpdateCallback: RoomUpdateCallback
    ) {
        try {
            //Removing before starting to avoid dupplicates
            roomListenersUpdatesRef?.remove()
            roomUpdatesRef?.remove()
            roomUserUpdatesRef?.remove()
            roomUsersHandsUpRef?.remove()
            roomSpeakerModeratorFighterUpdatesRef?.remove()

            // Only the first 50 listener documents are delivered, so rooms with more listeners
            // report a partial list.
            roomListenersUpdatesRef = database.collection(ROOM).document(roomId).collection(USERS)
                .limit(50L)
                .whereEqualTo("role", UserRole.LISTENER.role).addSnapshotListener { snapshots, e ->
                    scope.launch(Dispatchers.IO) {
                        roomListenersChanged(snapshots, roomUpdateCallback, this@FirebaseRepositoryImpl)
                    }
                }

            // No limit is set here, so every speaker, moderator and fighter is delivered in each
            // snapshot.
            roomSpeakerModeratorFighterUpdatesRef = database.collection(ROOM).document(roomId).collection(USERS)
                .whereIn("role",
                    arrayListOf(UserRole.SPEAKER.role, UserRole.MODERATOR.role, UserRole.FIGHTER.role)
                )
                .addSnapshotListener { snapshots, _ ->
                    scope.launch(Dispatchers.IO) {
                        roomSpeakerModeratorFighterChanged(snapshots, roomUpdateCallback, this@FirebaseRepositoryImpl)
                    }
                }

            roomUpdatesRef = database.collection(ROOM).document(roomId)
                .addSnapshotListener { snapshots, _ ->
                    if (snapshots == null) {
                        // A null snapshot is reported as room deletion. A snapshot of a missing
                        // document is not null, and toObject returns null for it, so no callback
                        // fires.
                        roomUpdateCallback.roomDeleted()
                    } else {
                        try {
                            snapshots.toObject(Room::class.java)?.apply {
                                // The id is set from the argument so the callback always receives
                                // the id of the room being listened to.
                                this.roomId = roomId
                                roomUpdateCallback.roomUpdated(this)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

            roomUserUpdatesRef =
                database.collection(ROOM).document(roomId).collection(USERS).document(currentUserId)
                    .addSnapshotListener { snapshots, _ ->
                        if (snapshots != null) {
                            try {
                                // A missing user document gives a null object, so no update is
                                // sent for it.
                                snapshots.toObject(RoomUser::class.java)?.let {
                                    roomUpdateCallback.currentUserUpdated(it)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

            // This query has no role filter, so raised hands from users of any role are included.
            roomUsersHandsUpRef = database.collection(ROOM).document(roomId).collection(USERS)
                .whereEqualTo("hand_up", true).addSnapshotListener { snapshots, _ ->
                    scope.launch(Dispatchers.IO) {
                        roomHandsUpChanged(snapshots, roomUpdateCallback, this@FirebaseRepositoryImpl)
                    }
                }

        } catch (e: Exception) {
            // This only catches errors thrown while registering. Errors inside the snapshot
            // callbacks are handled there.
            e.printStackTrace()
        }


    }


    override suspend fun getActivity(userId: String): Result<List<ActivityModel>> {
        return safeApiCall {
            val snapshots = database.collection(USERS).document(userId).collection(ACTIVITIES).get().await()
            var list = snapshots.toObjects(ActivityModel::class.java)
            for (item in list) {
                val date: Date? = item.date?.toDate()
                // Formats as day, short month name, year, then 24-hour time.
                item.dateString = DateFormat.format("dd MMM yyyy, HH:mm", date).toString()
            }
            list
        }

    }


    override suspend fun getInterests(): Result<List<Interests>> {
        return safeApiCall {
            var documents =
                database.collection(INTERESTS).get().await().toObjects(Interests::class.java)
            for (item in documents) {
                // Each interest runs its own subcollection query, one after another, so read count
                // grows with the number of interests.
                item.subinterests =
                    getInterests(database.collection(INTERESTS).document(item.docId).collection(SUB_INTERESTS))
            }
            documents
        }

    }

}
