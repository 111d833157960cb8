package com.lantatra.clubok.repository

import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.User
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import java.util.HashMap

class FirebaseRepositoryImpl : BaseRepositoryImpl(),
    FirebaseRepository {
    private val database = Firebase.firestore
    private val storage : FirebaseStorage
    private val firebaseFunctions: FirebaseFunctions

    override suspend fun getCalendarEvents(filter: String): Result<List<Room>> {
        return safeApiCall {
            val eventList = ArrayList<Room>()
            // Only rooms whose start_time is after now are listed, and documents that getRoom
            // cannot map are skipped.
            database.collection(ROOM)
                .whereGreaterThan("start_time", Timestamp.now())
                .get().await().documents.forEach { room ->
                room.getRoom()?.let { eventList.add(it) }
            }
            eventList
        }
    }

    override suspend fun getRoom(roomId: String): Result<Room> {
        return safeApiCall {
            // A missing or unmappable document becomes an exception.
            database.collection(ROOM).document(roomId).get().await().getRoom() ?: throw Exception("Failed to get room")
        }
    }

    override suspend fun checkRoomAvailability(roomId: String): Result<Unit> {
        return safeApiCall {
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

    override suspend fun searchUsers(filter: String): Result<List<User>> {
        return safeApiCall {
            // Throws inside safeApiCall if the current user has no firebaseUid.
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
            // Unlike the username query, the first- and last-name ranges use the filter as typed,
            // so they are case-sensitive.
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

            // A null isAnonymous counts as not anonymous. The current user is excluded from every
            // list.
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

            addUsersToMap(map, usernames)
            addUsersToMap(map, firstNames)
            addUsersToMap(map, lastNames)

            // Each query is capped at LIMIT, so up to three times LIMIT users can come back, in
            // HashMap order rather than match order.
            map.values.toList()

        }
    }

    /**
     * The first copy of a user wins, so username matches take precedence over first-name and then
     * last-name matches. The avatar storage reference is built only for users not yet in the map,
     * and users with a null firebaseUid are dropped.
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

}
