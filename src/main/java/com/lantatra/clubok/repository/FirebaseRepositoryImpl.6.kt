package com.lantatra.clubok.repository

import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.User
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import java.util.WeakHashMap
import kotlinx.coroutines.tasks.await

class FirebaseRepositoryImpl :
    BaseRepositoryImpl(),
    FirebaseRepository {

    private val database: FirebaseFirestore = Firebase.firestore
    private val storage: FirebaseStorage = FirebaseStorage.getInstance()
    private val realtimeDatabase: FirebaseDatabase = FirebaseDatabase.getInstance()
    private val userCache = WeakHashMap<String?, User?>()

    override suspend fun dismissInvite(roomId: String, userId: String): Result<Unit> {
        return safeApiCall {
            val map = mapOf("invited_to_speak" to false)
            database
                .collection(ROOM)
                .document(roomId)
                .collection(USERS)
                .document(userId)
                .update(map)
        }
    }

    override suspend fun acceptInvite(roomId: String, userId: String): Result<Unit> {
        return safeApiCall {
            // Both fields go in one update, so a reader never sees the speaker role while the
            // invite is still pending.
            val map = mapOf("invited_to_speak" to false, "role" to UserRole.SPEAKER.role)
            database
                .collection(ROOM)
                .document(roomId)
                .collection(USERS)
                .document(userId)
                .update(map)
        }
    }

    override suspend fun updateUserAvatar(currentUserId: String, avatar: String): Result<User> {
        return safeApiCall {
            val document = database
                .collection(USERS)
                .document(currentUserId)

            document.update(
                mapOf("avatar_url" to avatar)
            ).await()

            val user = document
                .get()
                .await()
                .toObject(User::class.java)

            // avatar_url holds a path that becomes a full URL only with IMAGE_BUCKET in front.
            // getReferenceFromUrl throws if the result is not a valid storage URL.
            user?.avatarUrl?.let {
                user.userAvatarRef = storage.getReferenceFromUrl(IMAGE_BUCKET + it)
            }
            // When the document is missing, null is cached before the !! below throws.
            userCache[currentUserId] = user
            return@safeApiCall user!!
        }
    }

    override suspend fun updateUser(currentUserId: String): Result<User> {
        return safeApiCall {
            val document = database
                .collection(USERS)
                .document(currentUserId)

            document.get().await()

            val user = document
                .get()
                .await()
                .toObject(User::class.java)

            user?.avatarUrl?.let {
                user.userAvatarRef = storage.getReferenceFromUrl(IMAGE_BUCKET + it)
            }
            userCache[currentUserId] = user
            return@safeApiCall user!!
        }
    }

    override suspend fun subscribeToUser(
        currentUserId: String,
        subscribeId: String
    ): Result<Unit> {
        // Two separate updates, not one batch: if the second fails, the first stays written.
        // arrayUnion adds no duplicate id, and update fails when the document does not exist.
        return safeApiCall {
            database
                .collection(USERS)
                .document(currentUserId)
                .update("following", FieldValue.arrayUnion(subscribeId))
                .await()

            database
                .collection(USERS)
                .document(subscribeId)
                .update("followers", FieldValue.arrayUnion(currentUserId))
                .await()
        }
    }

    override suspend fun isSubscribed(
        currentUserId: String,
        subscribeId: String
    ): Result<Boolean> {
        return safeApiCall {
            database
                .collection(USERS)
                .document(currentUserId)
                .collection(FOLLOWING)
                .document(subscribeId)
                .get()
                .await()
                .exists()
        }
    }

    override suspend fun unsubscribeToUser(
        currentUserId: String,
        subscribeId: String
    ): Result<Unit> {
        // arrayRemove does nothing when the id is absent. As with subscribing, the two writes are
        // not atomic.
        return safeApiCall {
            database
                .collection(USERS)
                .document(currentUserId)
                .update("following", FieldValue.arrayRemove(subscribeId))
                .await()

            database
                .collection(USERS)
                .document(subscribeId)
                .update("followers", FieldValue.arrayRemove(currentUserId))
                .await()

            // Refresh the cached copy of the user that was unsubscribed from
            val user = getUser(database.collection(USERS).document(subscribeId), true)
            userCache[user?.firebaseUid] = user
        }
    }

    override suspend fun setOnline(currentUserId: String): Result<Unit> {
        return safeApiCall {
            val userLastOnlineRef = realtimeDatabase
                .getReference("$USERS/$currentUserId/last_online")
            val userIsConnectedRef = realtimeDatabase
                .getReference("$USERS/$currentUserId/is_connected")

            val connectedRef = realtimeDatabase.getReference(".info/connected")
            // The onDisconnect writes are queued on the server before is_connected is set to true,
            // so a drop right after still clears the flag. They run once per disconnect, so they
            // are queued again each time ".info/connected" reports true.
            connectedRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing value counts as not connected, so nothing is written until the
                    // client actually reaches the server.
                    val connected = snapshot.getValue(Boolean::class.java) ?: false
                    if (connected) {
                        // Server clears the flag and stamps the time once the client drops
                        userIsConnectedRef.onDisconnect().setValue(false)
                        userLastOnlineRef.onDisconnect().setValue(ServerValue.TIMESTAMP)
                        userIsConnectedRef.setValue(true)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
        }
    }

    override suspend fun setOffline(currentUserId: String): Result<Unit> {
        return safeApiCall { }
    }
}
