package com.lantatra.clubok.repository

import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.model.User
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import java.util.WeakHashMap
import kotlinx.coroutines.tasks.await

class FirebaseRepositoryImpl() : BaseRepositoryImpl(), FirebaseRepository {

    companion object {
        private val TAG = "RoomRepositoryImpl"
        private val IMAGE_BUCKET = "gs://YOUR_PROJECT_ID.appspot.com/"
        val USERS = "users"
        private val LIKES = "likes"
        private val ACTIVITIES = "activities"
        private val INTERESTS = "interests"
        private val SUB_INTERESTS = "subinterests"
        private val ROOM = "room"
        private val FOLLOWING = "following"
        private val FOLLOWERS = "followers"
        private val USERS_LIMIT = 10
        private val LIMIT = 5
    }

    override suspend fun updatePushToken(newToken: String, currentUserId: String): Result<Unit> =
            safeApiCall {
                database.collection(USERS).document(currentUserId).update("push_token", newToken)
                        .await()
            }

    override suspend fun getRooms(
            pagingWrapper: PagingWrapper<List<Room?>?>, searchText: String,
            roomTypes: ArrayList<String>
    ): Result<PagingWrapper<List<Room?>?>?> = safeApiCall {
        getRoomsPage(roomTypes, searchText, null, pagingWrapper)
    }

    private var roomUserUpdatesRef: ListenerRegistration? = null
    private var roomUsersHandsUpRef: ListenerRegistration? = null

    private var roomListenersUpdatesRef: ListenerRegistration? = null

    private var roomSpeakerModeratorFighterUpdatesRef: ListenerRegistration? = null

    val database = Firebase.firestore
    val storage = FirebaseStorage.getInstance()
    private val realtimeDatabase = FirebaseDatabase.getInstance()
    val firebaseFunctions = FirebaseFunctions.getInstance("europe-west1")
    /**
     * Entries can disappear once their keys are unreferenced; a miss only causes another fetch.
     */
    val userCache = WeakHashMap<String, User>()

    private var roomUpdatesRef: ListenerRegistration? = null

    val gson = Gson()

    init {
        // Disabling persistence means reads never come from an on-device cache. Firestore accepts
        // settings only before the instance is first used.
        database.firestoreSettings =
                FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()
    }

    private suspend fun getRoom(roomSnapshot: DocumentSnapshot): Room? {
        val room = roomSnapshot.toObject(Room::class.java)
        room.apply {
            // The document id is not a stored field, so it is copied in here.
            this?.roomId = roomSnapshot.id
        }

        // Only the first LIMIT (5) users are read, so users and userImagesRef hold at most five
        // entries.
        val usersCollection = roomSnapshot.reference.collection(USERS).limit(LIMIT.toLong()).get().await()
        val users = usersCollection.toObjects(RoomUser::class.java)
        val userImagesRef = arrayListOf<StorageReference>()
        val iterator = users.iterator()
        // Users that can no longer be loaded are dropped from the room
        while (iterator.hasNext()) {
            val roomUser = iterator.next()
            // This hits only when the user's firebaseUid equals its document id, because getUser
            // stores entries under firebaseUid.
            val user = if (!userCache.contains(roomUser.userRef?.id)) {
                getUser(roomUser.userRef!!)
            } else {
                userCache[roomUser.userRef?.id]
            }
            if (user != null) {
                userImagesRef.add(user.userAvatarRef!!)
                roomUser.userInfo = user
            } else {
                iterator.remove()
            }
        }

        if (room == null) {
            return null
        }

        val fighters = room.fighters
        if (fighters != null) {
            // If the red fighter loads but the blue lookup throws, redFighter stays set and the
            // room is still returned.
            try {
                if (fighters.containsKey("red")) {
                    val redFighterUserRef = database.collection(USERS)
                            .document(fighters["red"].toString())
                    room.redFighter = getUser(redFighterUserRef)
                }

                if (fighters.containsKey("blue")) {
                    val blueFighterUserRef = database.collection(USERS)
                            .document(fighters["blue"].toString())
                    room.blueFighter = getUser(blueFighterUserRef)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        room.users = users
        room.userImagesRef = userImagesRef
        return room
    }

    internal suspend fun getUser(ref: DocumentReference, skipCache: Boolean = false): User? {
        val doc = ref.get().await()
        // A missing document yields null, which makes getRoom drop that user.
        return if (doc.exists()) {
            val user = doc.toObject(User::class.java)

            var avatarUrl = ""
            var userRef: StorageReference? = null

            if (userCache.contains(ref.id)) {
                // These are the previous cached values, read before this fetch replaces the entry,
                // so a changed avatarUrl can be detected.
                avatarUrl = userCache.getValue(ref.id).avatarUrl.toString()
                userRef = userCache.getValue(ref.id).userAvatarRef
            }

            // The cached storage reference is reused unless the avatar changed or the cache is skipped
            user?.avatarUrl?.let {
                user.userAvatarRef =
                        if ((!userCache.contains(ref.id) || avatarUrl != it) || skipCache) {
                            // The reference is the bucket root plus avatarUrl, so avatarUrl must
                            // be a path inside that bucket.
                            storage.getReferenceFromUrl(IMAGE_BUCKET + it)
                        } else {
                            userRef
                        }
            }

            user?.let {
                // Stored under firebaseUid, while the lookups above use ref.id.
                userCache.put(it.firebaseUid!!, it)
            }
            user
        } else {
            null
        }
    }

}
