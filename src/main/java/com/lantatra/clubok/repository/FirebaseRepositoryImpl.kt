/*
 * Backs the app's social audio rooms with Firebase: Firestore holds rooms, room members, users,
 * follows, interests and activities; callable Cloud Functions in europe-west1 do server-side
 * actions such as entering, creating and closing rooms, invites, likes and profile edits; and the
 * Realtime Database tracks online presence. Most public methods wrap a suspend body in safeApiCall
 * and await each Firebase task in turn. Room documents become Room objects through the private
 * getRoom, which loads a few members and resolves them through getUser, the one place that fills
 * the shared userCache and attaches avatar storage references. listenRoomUpdates keeps its five
 * snapshot registrations in fields, and both it and leaveRoom remove them first. setOffline only
 * works together with setOnline, whose onDisconnect writes it triggers.
 */
package com.lantatra.clubok.repository

import android.text.format.DateFormat
import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.firestore.ktx.toObjects
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.lantatra.clubok.constants.BattleOpponentType
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.ActivityModel
import com.lantatra.clubok.model.Interest
import com.lantatra.clubok.model.Interests
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomResponse
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.model.User
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Holds mutable state shared by every call on one instance: the five room listener registrations,
 * the presence user id and the user cache. Each listener field holds one room's registration at a
 * time.
 */
class FirebaseRepositoryImpl : BaseRepositoryImpl(), FirebaseRepository {

    companion object {
        private val TAG = "RoomRepositoryImpl"
        private val IMAGE_BUCKET = "gs://YOUR_PROJECT_ID.appspot.com/"
        /**
         * Serves as the top-level user collection, as each room's member subcollection and as the
         * root of the Realtime Database presence paths.
         */
        val USERS = "users"
        private val LIKES = "likes"
        private val ACTIVITIES = "activities"
        private val INTERESTS = "interests"
        private val SUB_INTERESTS = "subinterests"
        private val ROOM = "room"
        private val FOLLOWING = "following"
        private val FOLLOWERS = "followers"
        /**
         * Page size for getUsersCall.
         */
        private val USERS_LIMIT = 10
        /**
         * Page size for room lists, number of members previewed by getRoom, and per-field cap for
         * each of the three searchUsers queries.
         */
        private val LIMIT = 5
    }

    /**
     * Firestore update needs the user document to exist already; for a missing document the task
     * fails rather than creating it.
     */
    override suspend fun updatePushToken(newToken: String, currentUserId: String): Result<Unit> =
            safeApiCall {
                database.collection(USERS).document(currentUserId).update("push_token", newToken)
                        .await()
            }

    /**
     * The same pagingWrapper object is changed in place by getRoomsPage and handed back as the
     * result.
     */
    override suspend fun getRooms(
            pagingWrapper: PagingWrapper<List<Room>>, searchText: String,
            roomTypes: ArrayList<String>
    ): Result<PagingWrapper<List<Room>>> = safeApiCall {
        getRoomsPage(roomTypes, searchText, pagingWrapper)
    }

    /**
     * Watches the current user's own member document in the followed room; set by
     * listenRoomUpdates and removed there and in leaveRoom.
     */
    private var roomUserUpdatesRef: ListenerRegistration? = null
    /**
     * Watches members whose hand_up is true.
     */
    private var roomUsersHandsUpRef: ListenerRegistration? = null

    /**
     * Watches up to 50 members with the listener role.
     */
    private var roomListenersUpdatesRef: ListenerRegistration? = null

    /**
     * Watches members whose role is speaker, moderator or fighter.
     */
    private var roomSpeakerModeratorFighterUpdatesRef: ListenerRegistration? = null

    val database = Firebase.firestore
    /**
     * Used only to turn avatar paths into StorageReference objects; nothing is downloaded here.
     */
    val storage = FirebaseStorage.getInstance()
    /**
     * Used only for presence, by setOnline and markOffline.
     */
    private val realtimeDatabase = FirebaseDatabase.getInstance()
    // The user whose presence the ".info/connected" listener keeps; one listener serves each return.
    private var onlineUserId: String? = null
    /**
     * The region must match where the callables are deployed, since every getHttpsCallable call on
     * this instance targets it.
     */
    val firebaseFunctions = FirebaseFunctions.getInstance("europe-west1")
    /**
     * Entries can disappear once their keys are unreferenced; a miss only causes another fetch.
     * Room listeners fill it from several IO threads at once, so every access is synchronized.
     */
    val userCache: MutableMap<String?, User?> = Collections.synchronizedMap(WeakHashMap<String?, User?>())

    /**
     * Watches the room document itself, reporting updates and deletion.
     */
    private var roomUpdatesRef: ListenerRegistration? = null

    /**
     * Turns callable results, which arrive as plain maps, into RoomResponse by going through JSON
     * text and back.
     */
    val gson = Gson()

    init {
        // Firestore accepts settings only before its first use, so this runs in init. With
        // persistence off, reads come from the server rather than a local disk cache.
        database.firestoreSettings =
                FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()
    }

    /**
     * Maps the document to a Room, sets roomId from the document id, then reads the first LIMIT
     * member documents and resolves each profile through the cache or getUser. Members whose
     * profile can't be found are removed. For example, 8 members with one deleted profile give 5
     * read and 4 kept. It then loads the red and blue fighters. It returns null when the document
     * maps to null, but only after the member query has run.
     */
    private suspend fun getRoom(roomSnapshot: DocumentSnapshot): Room? {
        val room = roomSnapshot.toObject(Room::class.java)
        room.apply {
            this?.roomId = roomSnapshot.id
        }

        // No orderBy is given, so Firestore returns the members in document-id order and the
        // preview is the five lowest ids, not the newest arrivals.
        val usersCollection = roomSnapshot.reference.collection(USERS).limit(LIMIT.toLong()).get().await()
        val users = usersCollection.toObjects(RoomUser::class.java)
        val userImagesRef = arrayListOf<StorageReference>()
        val iterator = users.iterator()
        // Users that can no longer be loaded are dropped from the room
        while (iterator.hasNext()) {
            val roomUser = iterator.next()
            // A key present with a null value counts as a hit, so that member is removed without
            // another read.
            val user = if (!userCache.contains(roomUser.userRef?.id)) {
                getUser(roomUser.userRef!!)
            } else {
                userCache[roomUser.userRef?.id]
            }
            if (user != null) {
                // A user without an avatar stays in the room, with no picture reference.
                user.userAvatarRef?.let { userImagesRef.add(it) }
                roomUser.userInfo = user
            } else {
                iterator.remove()
            }
        }

        if (room == null) {
            return null
        }

        // fighters maps the keys "red" and "blue" to user ids. Each is read with getUser, which
        // always fetches the document.
        val fighters = room.fighters
        if (fighters != null) {
            // One try covers both sides: if reading the red fighter throws, the blue one is not
            // loaded either, and the room is still returned.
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
        // These are the members left after missing profiles were removed, in the same order as the
        // query returned them.
        room.users = users
        room.userImagesRef = userImagesRef
        return room
    }

    /**
     * Always reads the user document from Firestore; the cache only decides whether the avatar
     * StorageReference is reused. Returns null when the document doesn't exist. With skipCache
     * false, a cached user whose avatarUrl equals the new one keeps its old reference; a changed
     * URL, such as one image name replaced by another, gets a new reference.
     */
    internal suspend fun getUser(ref: DocumentReference, skipCache: Boolean = false): User? {
        val doc = ref.get().await()
        return if (doc.exists()) {
            val user = doc.toObject(User::class.java)

            var avatarUrl = ""
            var userRef: StorageReference? = null

            if (userCache.contains(ref.id)) {
                // If the cached user has no avatarUrl, toString gives the text "null", which
                // differs from any real URL, so a new reference is built.
                avatarUrl = userCache.getValue(ref.id)?.avatarUrl.toString()
                userRef = userCache.getValue(ref.id)?.userAvatarRef
            }

            // The cached storage reference is reused unless the avatar changed or the cache is skipped
            user?.avatarUrl?.let {
                user.userAvatarRef =
                        if ((!userCache.contains(ref.id) || avatarUrl != it) || skipCache) {
                            storage.getReferenceFromUrl(IMAGE_BUCKET + it)
                        } else {
                            userRef
                        }
            }

            user?.let {
                // The entry is keyed by the firebaseUid stored in the document, not by ref.id. The
                // !! throws when that field is missing.
                userCache.put(it.firebaseUid!!, it)
            }
            user
        } else {
            null
        }
    }

    /**
     * Returns rooms whose start_time lies after the current server-side timestamp. Each is built
     * through getRoom, so every room costs a member query plus profile reads, and rooms that map
     * to null are left out.
     */
    override suspend fun getCalendarEvents(filter: String): Result<List<Room>> {
        return safeApiCall {
            val eventList = ArrayList<Room>()
            database.collection(ROOM)
                .whereGreaterThan("start_time", Timestamp.now())
                .get().await().documents.forEach { room ->
                getRoom(room)?.let { eventList.add(it) }
            }
            eventList
        }
    }

    override suspend fun getRoom(roomId: String): Result<Room> {
        return safeApiCall {
            // A missing room maps to null and is turned into an exception, so the Result is never
            // a success holding no room.
            database.collection(ROOM).document(roomId).get().await().let { getRoom(it) } ?: throw Exception("Failed to get room")
        }
    }

    override suspend fun checkRoomAvailability(roomId: String): Result<Unit> {
        return safeApiCall {
            // The callable's result is not read; success only means the function finished without
            // an error.
            firebaseFunctions.getHttpsCallable("checkRoomAvailability")
                .call(mapOf("room_id" to roomId)).await()
        }
    }

    override suspend fun enterRoom(roomId: String, roomType: RoomType): Result<Room> {
        return safeApiCall {
            enterRoomCall(roomId, roomType) }
    }

    override suspend fun getUsers(
        filter: String,
        pagingWrapper: PagingWrapper<List<User>>,
        currentUserId: String
    ): Result<PagingWrapper<List<User>>> {
        return safeApiCall{
            getUsersCall(filter,pagingWrapper,currentUserId)
        }
    }

    /**
     * Runs three prefix queries of up to LIMIT users each, on lowercase_username, first_name and
     * last_name, and drops anonymous users and the caller. It then merges them by uid, so at most
     * 15 users come back. The HashMap does not keep query order.
     */
    override suspend fun searchUsers(filter: String): Result<List<User>> {
        return safeApiCall {
            // Reads the signed-in user from UserHelper; the !! throws when no uid is set.
            val currentUserId = UserHelper.currentUser.firebaseUid!!
            val map = HashMap<String, User>()

            // Prefix search: the "~" suffix bounds the range to values starting with the filter
            val userSnapshot = database.collection(USERS)
                .orderBy("lowercase_username")
                .startAt(filter.lowercase())
                .endAt("${filter.lowercase()}~")
                .limit(LIMIT.toLong())
                .get()
                .await()
            // Unlike the username query, names match case-sensitively as typed. Filter "al" finds
            // the username "Alex" through lowercase_username but not the first name "Alex".
            val firstNameSnapshot = database.collection(USERS)
                .orderBy("first_name")
                .startAt(filter)
                .endAt("$filter~")
                .limit(LIMIT.toLong())
                .get()
                .await()
            val lastNameSnapshot = database.collection(USERS)
                .orderBy("last_name")
                .startAt(filter)
                .endAt("$filter~")
                .limit(LIMIT.toLong())
                .get()
                .await()

            val usernames =
                userSnapshot
                    .toObjects(User::class.java)
                    .filter { it.isAnonymous != true && it.firebaseUid != currentUserId }
            val firstNames =
                firstNameSnapshot
                    .toObjects(User::class.java)
                    .filter { it.isAnonymous != true && it.firebaseUid != currentUserId }
            val lastNames =
                lastNameSnapshot
                    .toObjects(User::class.java)
                    .filter { it.isAnonymous != true && it.firebaseUid != currentUserId }

            // When one user matches several fields, the first list that holds them wins, and later
            // copies are skipped.
            addUsersToMap(map, usernames)
            addUsersToMap(map, firstNames)
            addUsersToMap(map, lastNames)

            map.values.toList()

        }
    }

    /**
     * Users without a uid are skipped. An avatar reference is built only for the entry that gets
     * stored, and userCache is not touched.
     */
    private fun addUsersToMap(map: HashMap<String, User>, users: List<User>) {
        for (user in users) {
            user.firebaseUid?.let { id ->
                if (!map.containsKey(id)) {
                    user.avatarUrl?.let { avatarUrl ->
                        val storageRef = storage.getReferenceFromUrl(IMAGE_BUCKET + avatarUrl)
                        user.userAvatarRef = storageRef
                    }
                    map[id] = user
                }
            }
        }
    }

    /**
     * Pages through the document ids of userId's following subcollection in id order, limit ids at
     * a time. Each id is resolved with getUser, and users that no longer exist are dropped, so a
     * page can hold fewer users than ids.
     */
    override suspend fun getFollowingUsers(
        userId: String,
        filter: String,
        pagingWrapper: PagingWrapper<List<User>>,
        currentUserId: String,
        limit: Int
    ): Result<PagingWrapper<List<User>>> = safeApiCall {
        val users = ArrayList<User>()
        val query =
            database.collection(USERS).document(userId).collection(FOLLOWING).limit(limit.toLong())
                .orderBy(FieldPath.documentId())
        // Without a previous page, paging starts after a blank id
        val snapshot = query.startAfter(if (pagingWrapper.lastSnapshot?.id != null) pagingWrapper.lastSnapshot?.id else " ").get().await()

        for (d in snapshot.documents) {
            val user = getUser(database.collection(USERS).document(d.id))
            user?.let { users.add(it) }
        }
        // hasNext stays true after any non-empty page, even a short one. Paging ends only when a
        // later call reads an empty page. For example, 12 ids with limit 10 take three calls.
        pagingWrapper.hasNext = !snapshot.isEmpty
        if (!snapshot.isEmpty) {
            // The cursor is the last following document, not a user document; only its id is used
            // by the next call.
            pagingWrapper.lastSnapshot = snapshot.documents[snapshot.documents.size - 1]
        }
        pagingWrapper.data = users
        pagingWrapper
    }

    /**
     * Returns every followed id in one read, without paging or profile lookups.
     */
    override suspend fun getFollowingUsers(userId: String): Result<List<String>> = safeApiCall {
        val usersList = database.collection(USERS).document(userId).collection(FOLLOWING).get().await()
        usersList.map { d -> d.id }
    }

    /**
     * Same paging and hasNext rules as getFollowingUsers, over the followers subcollection.
     */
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
        // A missing user makes getUser return null, and the !! turns that into an exception inside
        // the safeApiCall block.
        getUser(database.collection(USERS).document(userId))!!
    }

    override suspend fun inviteUser(
        roomId: String,
        user: User,
        currentUser: User
    ): Result<Unit> = safeApiCall {
        // The inviter's name is built from first and last name; a null part becomes the text
        // "null" in the string template.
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
        // Invitations go out one at a time, in list order.
        inviteUsersBlock(usersList, roomId, currentUser)
    }

    override suspend fun createRoom(
        roomDescription: String,
        roomName: String,
        currentUserId: String,
        roomType: RoomType,
        notifyFollowers: Boolean,
        users: List<String>
    ): Result<Room> = safeApiCall {
        // The room is created by the createRoom callable. Only the id from its response is
        // returned, and currentUserId is not sent.
        createRoomBlock(
            roomDescription,
            roomType,
            roomName,
            users,
            notifyFollowers
        )
    }

    /**
     * Creates a scheduled room directly in Firestore. It writes the room, the creator as moderator
     * and each co-speaker in one batch, then reads the room back.
     */
    override suspend fun createRoom(
        roomTitle: String,
        roomEventDescription: String,
        listCoSpeakers: List<RoomUser>,
        startTime: Long,
        currentUserId: String,
        roomType: RoomType
    ): Result<Room> {

        return safeApiCall {

            // A batch commits all its writes together or none, so the room never exists without
            // its moderator.
            val batch = database.batch()
            // document() with no id makes a new random id on the client, so roomRef.id is known
            // before anything is written.
            val roomRef = database.collection(ROOM).document()
            val roomTypeVal = roomType.name.toLowerCase()

            val room = Room().apply {
                this.name = roomTitle
                type = roomTypeVal
                description = roomEventDescription
                this.startTime = Timestamp(Date(startTime))
            }

            batch.set(roomRef, room)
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

            batch.set(
                database.collection(ROOM).document(roomRef.id)
                    .collection(USERS).document(currentUserId), moderator
            )

            // Co-speakers without userInfo are skipped. The RoomUser objects passed in are changed
            // in place, so the caller's list sees the new role, mute and date values.
            for (user in listCoSpeakers) {
                val speaker = user.userInfo ?: continue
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
            batch.commit().await()

            // The room is read back so getRoom can attach the member preview. If that gives null,
            // the locally built room is returned instead.
            val updatedRoom = database.collection(ROOM).document(room.roomId)
                .get()
                .await()

            getRoom(updatedRoom) ?: room
        }

    }

    override suspend fun createBattle(
        name: String,
        description: String,
        fighters: Map<String, String>,
        moderators: MutableList<String>
    ): Result<Room> {

        return safeApiCall { createBattleBlock(name, description, fighters, moderators) }
    }

    override suspend fun voteForFighter(
        roomId: String,
        fighterType: BattleOpponentType
    ): Result<Unit> {

        // this is passed so the helper reaches firebaseFunctions through the instance.
        return safeApiCall { voteForFighterBlock(roomId,fighterType,this) }
    }

    /**
     * Removes every room listener before the writes, so no callback fires for the room being left.
     * The member deletion and the current_room reset are awaited in turn, so a failed deletion
     * leaves current_room unchanged.
     */
    override suspend fun leaveRoom(userId: String, roomId: String): Result<Boolean> {
        return safeApiCall {

            roomListenersUpdatesRef?.remove()
            roomUpdatesRef?.remove()
            roomUserUpdatesRef?.remove()
            roomUsersHandsUpRef?.remove()
            roomSpeakerModeratorFighterUpdatesRef?.remove()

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
            // The room is closed by the exitWithClosing callable. Its response is only logged, and
            // the method returns true whenever the call completes.
            val result = firebaseFunctions
                .getHttpsCallable("exitWithClosing")
                .call(data)
                .await()

            Log.e("FINISH_RES", result.data.toString())
            true

        }

    }

    /**
     * Reads the fighter field of this user's document in the room's likes subcollection. An empty
     * string comes back when the document or the field is absent.
     */
    override suspend fun getLikes(roomId: String, userid: String): Result<String> {
        return safeApiCall {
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

    // Drops the user's speaker and moderator roles, then lets the backend kick them from the room.
    override suspend fun kickUser(roomId: String, userId: String): Result<Unit> = safeApiCall {
        // The three steps run in order; an error in an earlier one stops the later ones, so the
        // callable only runs after both array updates succeed.
        database.collection(ROOM).document(roomId)
            .update("speakers", FieldValue.arrayRemove(userId)).await()
        database.collection(ROOM).document(roomId)
            .update("moderators", FieldValue.arrayRemove(userId)).await()
        firebaseFunctions.getHttpsCallable("kickUser")
            .call(mapOf("user_id" to userId, "room_id" to roomId)).await()
    }

    /**
     * Reads the member's current muted value and writes its opposite. Nothing is written when the
     * member document or its muted field is missing.
     */
    override suspend fun muteFighter(roomId: String, userId: String): Result<Unit> = safeApiCall {
        val user = database.collection(ROOM).document(roomId).collection(USERS).document(userId)
            .get().await().toObject(RoomUser::class.java)
        user?.muted?.let {
            database.collection(ROOM).document(roomId).collection(USERS).document(userId)
                .update("muted", !it).await()
        }
    }

    override suspend fun raiseHand(roomId: String, userId: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId).collection(USERS).document(userId)
            .update("hand_up", true).await()
    }

    /**
     * Clearing hand_up together with the invite removes the member from the hand_up == true query
     * that listenRoomUpdates watches.
     */
    override suspend fun inviteToSpeak(roomId: String, userId: String): Result<Unit> = safeApiCall {
        val updates = mapOf<String, Any>(
            "invited_to_speak" to true,
            "hand_up" to false
        )
        database.collection(ROOM).document(roomId)
            .collection(USERS).document(userId)
            .update(updates).await()
    }

    /**
     * Changing role moves the member between the listener-role query and the speaker, moderator
     * and fighter query in listenRoomUpdates.
     */
    override suspend fun setNewUserRole(roomId: String, userId: String, userRole: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId).collection(USERS).document(userId)
            .update("role", userRole).await()
    }

    /**
     * arrayUnion adds the id only if it is absent, so repeated calls leave one entry. This changes
     * the room's moderators array, not the member's role field.
     */
    override suspend fun saveModeratorRole(roomId: String, userId: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId)
            .update("moderators", FieldValue.arrayUnion(userId)).await()
    }

    override suspend fun saveSpeakerRole(roomId: String, userId: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId)
            .update("speakers", FieldValue.arrayUnion(userId)).await()
    }

    /**
     * Only the room-level arrays change; the member document's role is left as it was.
     */
    override suspend fun backToListener(roomId: String, userId: String): Result<Unit> = safeApiCall {
        database.collection(ROOM).document(roomId)
            .update("speakers", FieldValue.arrayRemove(userId)).await()
        database.collection(ROOM).document(roomId)
            .update("moderators", FieldValue.arrayRemove(userId)).await()
    }

    override suspend fun dismissInvite(roomId: String, userId: String): Result<Unit> {
        return safeApiCall {
            val map = mapOf("invited_to_speak" to false)
            database
                .collection(ROOM)
                .document(roomId)
                .collection(USERS)
                .document(userId)
                .update(map).await()
        }
    }

    /**
     * Setting the speaker role moves the member out of the listener-role query and into the
     * speaker, moderator and fighter query.
     */
    override suspend fun acceptInvite(roomId: String, userId: String): Result<Unit> {
        return safeApiCall {
            val map = mapOf("invited_to_speak" to false, "role" to UserRole.SPEAKER.role)
            database
                .collection(ROOM)
                .document(roomId)
                .collection(USERS)
                .document(userId)
                .update(map).await()
        }
    }

    /**
     * Writes the new avatar_url, reads the user back, builds a fresh storage reference and
     * replaces the cache entry under currentUserId. The !! throws when the user document no longer
     * exists.
     */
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

            user?.avatarUrl?.let {
                user.userAvatarRef = storage.getReferenceFromUrl(IMAGE_BUCKET + it)
            }
            userCache[currentUserId] = user
            return@safeApiCall user!!
        }
    }

    /**
     * Reloads the user from the server, always builds a new avatar reference and overwrites the
     * cache entry under currentUserId.
     */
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

    /**
     * Two separate array updates, one on each user. They are not atomic: if the second fails, the
     * first stays written.
     */
    override suspend fun subscribeToUser(
        currentUserId: String,
        subscribeId: String
    ): Result<Unit> {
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

    /**
     * Reports true when a document for subscribeId exists in the current user's following
     * subcollection.
     */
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

    /**
     * Removes each id from the other user's array, in the same two-step, non-atomic order as
     * subscribeToUser.
     */
    override suspend fun unsubscribeToUser(
        currentUserId: String,
        subscribeId: String
    ): Result<Unit> {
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
            // Reconnects after markOffline dropped the connection
            realtimeDatabase.goOnline()
            // A repeated call for the same user stops here after reconnecting, so no second
            // listener is added. The listener already registered fires again once the connection
            // is back.
            if (onlineUserId == currentUserId) return@safeApiCall
            onlineUserId = currentUserId
            val userLastOnlineRef = realtimeDatabase
                .getReference("$USERS/$currentUserId/last_online")
            val userIsConnectedRef = realtimeDatabase
                .getReference("$USERS/$currentUserId/is_connected")

            val connectedRef = realtimeDatabase.getReference(".info/connected")
            connectedRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // This fires on every connection change. onDisconnect handlers are used up
                    // once they fire, so they are set up again on each reconnect.
                    val connected = snapshot.getValue(Boolean::class.java) ?: false
                    if (connected) {
                        // Server clears the flag and stamps the time once the client drops
                        userIsConnectedRef.onDisconnect().setValue(false)
                        userLastOnlineRef.onDisconnect().setValue(ServerValue.TIMESTAMP)
                        // The flag is set only after both onDisconnect writes are queued, so a
                        // drop right after this still records the user as offline.
                        userIsConnectedRef.setValue(true)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
        }
    }

    override suspend fun setOffline(currentUserId: String): Result<Unit> {
        // currentUserId is not used; going offline makes the server run the onDisconnect writes
        // queued in setOnline, while onlineUserId stays set for a later setOnline.
        return safeApiCall { markOffline() }
    }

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

    /**
     * Starts five snapshot listeners for one room. The three member-query listeners launch IO
     * coroutines in the caller's scope, because profile lookups suspend, so their callbacks can
     * finish in a different order than the snapshots arrived. The room and own-member listeners
     * call the callback straight from Firestore's listener thread. The catch only covers errors
     * while registering.
     */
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

            // The listener error is not read; on failure snapshots is null and
            // roomListenersChanged returns without a callback.
            roomListenersUpdatesRef = database.collection(ROOM).document(roomId).collection(USERS)
                .limit(50L)
                .whereEqualTo("role", UserRole.LISTENER.role).addSnapshotListener { snapshots, e ->
                    scope.launch(Dispatchers.IO) {
                        roomListenersChanged(snapshots, roomUpdateCallback, this@FirebaseRepositoryImpl)
                    }
                }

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
                    if (snapshots == null || !snapshots.exists()) {
                        // A deleted room arrives as a snapshot of a missing document, or as an
                        // error where the backend refuses reads of a room that no longer exists.
                        roomUpdateCallback.roomDeleted()
                    } else {
                        try {
                            // toObject can throw when fields don't fit the Room model; the
                            // exception is printed and that update is skipped.
                            snapshots.toObject(Room::class.java)?.apply {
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
                                snapshots.toObject(RoomUser::class.java)?.let {
                                    roomUpdateCallback.currentUserUpdated(it)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

            // Unlike the listener-role query, this one has no limit.
            roomUsersHandsUpRef = database.collection(ROOM).document(roomId).collection(USERS)
                .whereEqualTo("hand_up", true).addSnapshotListener { snapshots, _ ->
                    scope.launch(Dispatchers.IO) {
                        roomHandsUpChanged(snapshots, roomUpdateCallback, this@FirebaseRepositoryImpl)
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override suspend fun getActivity(userId: String): Result<List<ActivityModel>> {
        return safeApiCall {
            // Reads every activity of the user in one query, with no ordering or paging.
            val snapshots = database.collection(USERS).document(userId).collection(ACTIVITIES).get().await()
            var list = snapshots.toObjects(ActivityModel::class.java)
            for (item in list) {
                val date: Date? = item.date?.toDate()
                // Formats with the device's time zone as day, short month name, year and 24-hour
                // time.
                item.dateString = DateFormat.format("dd MMM yyyy, HH:mm", date).toString()
            }
            list
        }

    }

    /**
     * Loads all interest documents, then reads each one's subinterests subcollection with one more
     * query per interest, in turn.
     */
    override suspend fun getInterests(): Result<List<Interests>> {
        return safeApiCall {
            var documents =
                database.collection(INTERESTS).get().await().toObjects(Interests::class.java)
            for (item in documents) {
                item.subinterests =
                    getInterests(database.collection(INTERESTS).document(item.docId).collection(SUB_INTERESTS)).toMutableList()
            }
            documents
        }

    }

    

    private suspend fun getInterests(ref: CollectionReference): List<Interest>{
        return ref.get().await().toObjects()
    }

    //Toggles the given interest for the current user
    override suspend fun selectInterests(interestId: String): Result<Unit> = safeApiCall{
        firebaseFunctions.getHttpsCallable("toggleInterest")
            .call(mapOf("interest_id" to interestId))
            .await()
    }

    //Returns the ids of the interests selected by the given user
    override suspend fun getSelectInterests(userId: String): Result<List<String>> = safeApiCall{
        val selectedInterests = arrayListOf<String>()
        val userDetails = database.collection(USERS).document(userId).get().await()
            .toObject<User>()
        // A user without an interests field, or a missing user document, gives an empty list
        // rather than an error.
        userDetails?.interests?.let { selectedInterests.addAll(it) }
        selectedInterests
    }

    override suspend fun updateTimezone(timezone: String): Result<Unit> = safeApiCall{
        firebaseFunctions
            .getHttpsCallable("setTimezone")
            .call(mapOf("timezone" to timezone))
            .await()
        Unit
    }

    override suspend fun saveSocialLink(socialNetwork: String, link: String): Result<Unit> = safeApiCall{
        val data = mapOf(
            "social_network" to socialNetwork,
            "link" to link,
        )
        firebaseFunctions.getHttpsCallable("setSocialLink").call(data).await()
    }

    override suspend fun updateDescription(description: String): Result<Unit> = safeApiCall{
        firebaseFunctions.getHttpsCallable("setBio")
            .call(mapOf("bio" to description))
            .await()
        Unit
    }

    override suspend fun updateFirstName(name: String): Result<Unit> = safeApiCall{
        firebaseFunctions.getHttpsCallable("setFirstName")
            .call(mapOf("first_name" to name))
            .await()
        Unit
    }

    override suspend fun updateLastName(lastName: String): Result<Unit> = safeApiCall{
        firebaseFunctions
            .getHttpsCallable("setLastName")
            .call(mapOf("last_name" to lastName))
            .await()
        Unit
    }

    override suspend fun updateNickName(nickname: String): Result<Unit> = safeApiCall{

        firebaseFunctions
            .getHttpsCallable("setUsername")
            .call(mapOf("username" to nickname))
            .await()
    }

    /**
     * Search mode does a prefix match on description with no limit and no type filter. Otherwise
     * it reads up to LIMIT rooms of the requested non-closed types in id order, after the last id
     * read. Closed rooms where the user is a friend or a moderator join the first page only, when
     * "closed" was requested. Example: open and closed requested on the first page, 5 open rooms,
     * 2 friend rooms and 1 moderator room give 8 documents before duplicates are removed.
     */
    private suspend fun getRoomsPage(
            roomTypes: ArrayList<String>,
            searchText: String,
            pagingWrapper: PagingWrapper<List<Room>>
    ): PagingWrapper<List<Room>> {
        // When "closed" is the only type requested, this list is empty, which Firestore rejects
        // for a whereIn filter, so the call fails.
        val searchingRoomType = roomTypes.filter { it != "closed" }
        // Closed rooms come with the first page only; a later page continues after the last room read.
        val firstPage = pagingWrapper.lastSnapshot == null || searchText.isNotEmpty()
        val res = if (searchText.isEmpty()) {
            database.collection(ROOM)
                    .limit(LIMIT.toLong())
                    .whereIn("type", searchingRoomType)
                    .orderBy(FieldPath.documentId())
                    .startAfter(pagingWrapper.lastSnapshot?.id ?: " ")
                    .get()
                    .await()
        } else {
            database.collection(ROOM)
                    .orderBy("description")
                    .startAt(searchText)
                    .endAt("$searchText~")
                    .get()
                    .await()
        }

        // Both closed-room queries always run, even when their results end up unused.
        val friendsRef = database.collection(ROOM)
                .whereEqualTo("type", "closed")
                .whereArrayContains("friends", UserHelper.currentUser.firebaseUid!!)
                .get()
                .await()

        val moderatorsRef = database.collection(ROOM)
                .whereEqualTo("type", "closed")
                .whereArrayContains("moderators", UserHelper.currentUser.firebaseUid!!)
                .get()
                .await()

        val documents = if (roomTypes.contains("closed") && firstPage) res.documents + friendsRef.documents + moderatorsRef.documents else res.documents

        // Only a full non-search page counts as having more, so 5 rooms give true and 4 give
        // false. Closed rooms never affect this.
        pagingWrapper.hasNext = res.documents.size == LIMIT && searchText.isEmpty()

        // The cursor comes from the typed query alone, so added closed rooms never move the paging
        // position.
        if (res?.documents?.size ?: 0 > 0) {
            pagingWrapper.lastSnapshot = res.documents[res.documents.size - 1]
        }

        if (searchText.length > 0) {
            // Clearing the cursor after a search means the next plain call starts again at the
            // first page.
            pagingWrapper.lastSnapshot = null
        }

        val rooms = ArrayList<Room>()

        for (snapshot in documents) {
            try {
                // A room that maps to null makes the !! throw here; the exception is printed and
                // only that room is skipped.
                rooms.add(getRoom(snapshot)!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (rooms.size > 1) {
            // Sorting by id mixes closed rooms in with the others. A room that matched both the
            // friends and moderators queries then has its copies next to each other.
            rooms.sortBy { it.roomId }
        }

        // distinctBy keeps the first copy of each roomId.
        pagingWrapper.data = rooms.distinctBy { it.roomId }

        return pagingWrapper
    }

    /**
     * Without a filter, pages through non-anonymous users in id order, USERS_LIMIT at a time. With
     * a filter, it does a case-sensitive prefix match on username and always starts from the
     * beginning. Anonymous users and the caller are dropped afterwards, so a page can hold fewer
     * users than were read.
     */
    private suspend fun getUsersCall(filter: String, pagingWrapper: PagingWrapper<List<User>>, currentUserId: String): PagingWrapper<List<User>> {
        val snapshot = if (filter.isEmpty()) {
            val lastSnapshot = pagingWrapper.lastSnapshot
            database.collection(USERS)
                    .limit(USERS_LIMIT.toLong())
                    .whereEqualTo("is_anonymous", false)
                    .orderBy(FieldPath.documentId())
                    .startAfter(lastSnapshot?.id ?: " ")
                    .get()
                    .await()
        } else {
            database.collection(USERS)
                    .limit(USERS_LIMIT.toLong())
                    .orderBy("username")
                    .startAt(filter)
                    .endAt("$filter~")
                    .get()
                    .await()
        }

        // hasNext is true for any non-empty read, in filter mode too, even though a filtered call
        // never moves past its first page.
        pagingWrapper.hasNext = !snapshot.isEmpty
        val list = arrayListOf<User>()
        if (!snapshot.isEmpty) {
            for (doc in snapshot) {
                val id = doc.id
                val user = doc.toObject(User::class.java)
                // The caller is recognised by the stored firebaseUid field, before it is replaced
                // by the document id on the next line.
                if (user.isAnonymous != true && user.firebaseUid != currentUserId) {
                    user.firebaseUid = id
                    user.userAvatarRef = storage.getReferenceFromUrl(IMAGE_BUCKET + user.avatarUrl)
                    list.add(user)
                }
            }
        }
        pagingWrapper.data = list.distinctBy { it.firebaseUid }

        // The cursor is updated in filter mode as well, but only the unfiltered query reads it.
        if (snapshot?.documents?.size ?: 0 > 0) {
            pagingWrapper.lastSnapshot = snapshot.documents[snapshot.documents.size - 1]
        }

        return pagingWrapper
    }

    /**
     * The roomEntry callable admits the user to the room. The room is then read using the id in
     * the response, but roomId is set to the requested id. The Room is mapped directly, with no
     * member preview or fighters, and the !! throws when the document is missing.
     */
    private suspend fun enterRoomCall(
        roomId: String,
        roomType: RoomType
    ) : Room {
        val data = mutableMapOf<String,Any>()
        data["room_id"] = roomId
        data["room_type"] = roomType.type
        val result =
            firebaseFunctions.getHttpsCallable("roomEntry").call(data).await()
        val response = gson.fromJson(gson.toJson(result.data),RoomResponse::class.java)
        val roomDocument = database.collection(FirebaseRepositoryImpl.ROOM).document(response.roomId).get().await()
        val room = roomDocument.toObject(Room::class.java)
        room?.roomId = roomId
        return room!!
    }

    /**
     * Sends the room settings, the list of user ids and the notify flag to the createRoom
     * callable. Only the new room's id is returned in an otherwise empty Room.
     */
    private suspend fun createRoomBlock(
        roomDescription: String,
        roomType: RoomType,
        roomName: String,
        users: List<String>,
        notifyFollowers: Boolean
    ) : Room {
        val data = mutableMapOf<String,Any>()
        data["description"] = roomDescription
        data["type"] = roomType.type
        data["name"] = roomName
        data["friends"] = users
        data["notify_followers"] = notifyFollowers
        val result =
            firebaseFunctions.getHttpsCallable("createRoom").call(data).await().data
        val response = gson.fromJson(gson.toJson(result),RoomResponse::class.java)
        return Room(roomId = response.roomId)
    }

    /**
     * getRoom later reads the "red" and "blue" entries of the stored fighters map, so those keys
     * decide whether the fighters get resolved. The new room is returned through getRoom, and the
     * !! throws when it can't be built.
     */
    private suspend fun createBattleBlock(
        name: String,
        description: String,
        fighters: Map<String, String>,
        moderators: List<String>
    ) : Room {
        val data = mutableMapOf<String,Any>()
        data["name"] = name
        data["description"] = description
        data["fighters"] = fighters
        data["moderators"] = moderators
        val result =
            firebaseFunctions.getHttpsCallable("createBattle").call(data).await()
        val roomDocument = database.collection(FirebaseRepositoryImpl.ROOM).document(gson.fromJson(gson.toJson(result.data),
            RoomResponse::class.java).roomId).get().await()
        return getRoom(roomDocument)!!
    }

    /**
     * inviteUser returns a Result, which is ignored, so the loop continues past a failed
     * invitation.
     */
    private suspend fun inviteUsersBlock(usersList: List<User>, roomId: String, currentUser: User) {
        for (user in usersList) {
            inviteUser(roomId, user, currentUser)
        }
    }

    private suspend fun voteForFighterBlock(roomId: String, fighterType: BattleOpponentType, impl: FirebaseRepositoryImpl) {
        val data = mapOf(
            "room_id" to roomId,
            "fighter_type" to fighterType.type
        )
        val result = impl.firebaseFunctions.getHttpsCallable("toggleLike").call(data).await()
    }

    /**
     * Each snapshot rebuilds the whole listener list. Every member is fetched again through
     * getUser, which always reads the document, so one snapshot costs one read per member. A null
     * userRef or any other exception drops that update entirely.
     */
    private suspend fun roomListenersChanged(
        snapshot: QuerySnapshot?,
        callback: RoomUpdateCallback,
        impl: FirebaseRepositoryImpl
    ) {
        if (snapshot == null) return
        try {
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

    /**
     * Same flow as roomListenersChanged, for the speaker, moderator and fighter query; any
     * exception drops the whole update.
     */
    private suspend fun roomSpeakerModeratorFighterChanged(
        snapshot: QuerySnapshot?,
        callback: RoomUpdateCallback,
        impl: FirebaseRepositoryImpl
    ) {
        if (snapshot == null) return
        try {
            snapshot.toObjects(RoomUser::class.java).also { roomUserList ->
                roomUserList.forEach { roomUser ->
                    roomUser.userInfo = impl.getUser(roomUser.userRef!!)
                }
                callback.moderatorSpeakerFighterListChanged(roomUserList)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Same flow as roomListenersChanged, for members with a raised hand; any exception drops the
     * whole update.
     */
    private suspend fun roomHandsUpChanged(
        snapshot: QuerySnapshot?,
        callback: RoomUpdateCallback,
        impl: FirebaseRepositoryImpl
    ) {
        if (snapshot == null) return
        try {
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

    /**
     * Following oneself returns early without calling toggleFollow. After the toggle, the other
     * user is read again with skipCache, so their avatar reference is rebuilt and the cache entry
     * replaced.
     */
    private suspend fun subscribeToUser(currentUserId: String, subscribeId: String, impl: FirebaseRepositoryImpl) {
        if (currentUserId == subscribeId) return
        val data = mapOf(
                "follow_user_id" to subscribeId
        )
        val res = impl.firebaseFunctions.getHttpsCallable("toggleFollow").call(data).await()
        impl.database.collection(FirebaseRepositoryImpl.USERS).document(subscribeId)
            .let { updatedUserRef ->
                impl.getUser(updatedUserRef, true).let { user->
                    impl.userCache[user?.firebaseUid] = user
                }
            }
    }

    /**
     * Drops the Realtime Database connection, so the onDisconnect writes queued in setOnline record
     * going offline.
     */
    private suspend fun markOffline() {
        realtimeDatabase.goOffline()
    }
}
