package com.lantatra.clubok.repository

import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.repository.FirebaseRepositoryImpl.Companion.LIMIT
import com.lantatra.clubok.repository.FirebaseRepositoryImpl.Companion.ROOM
import kotlinx.coroutines.tasks.await

suspend fun FirebaseRepositoryImpl.getRooms(
        roomTypes: ArrayList<String>,
        searchText: String,
        pagingWrapper: PagingWrapper<List<Room>>
): PagingWrapper<List<Room>> {
    // "closed" is dropped from the type filter because closed rooms are fetched only by the friend
    // and moderator membership queries below.
    val searchingRoomType = roomTypes.filter { it != "closed" }
    val res = if (searchText.isEmpty()) {
        database.collection(ROOM)
                .limit(LIMIT.toLong())
                .whereIn("type", searchingRoomType)
                .get()
                .await()
    } else {
        // Prefix search on description: "~" sorts after letters and digits, so "ab" matches "ab"
        // through "ab~".
        database.collection(ROOM)
                .orderBy("description")
                .startAt(searchText)
                .endAt("$searchText~")
                .get()
                .await()
    }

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

    // Closed rooms are added only when the caller asked for that type.
    val documents = if (roomTypes.contains("closed")) res.documents + friendsRef.documents + moderatorsRef.documents else res.documents

    pagingWrapper.hasNext = res.documents.size == LIMIT &&
            friendsRef.documents.size == LIMIT &&
            moderatorsRef.documents.size == LIMIT &&
            searchText.isEmpty()

    if (res?.documents?.size ?: 0 > 0) {
        pagingWrapper.lastSnapshot = res.documents[res.documents.size - 1]
    }

    if (searchText.length > 0) {
        // Search results are not paged, so the cursor is cleared.
        pagingWrapper.lastSnapshot = null
    }

    val rooms = ArrayList<Room>()

    for (snapshot in documents) {
        // A document that getRoom cannot map is logged and skipped.
        try {
            rooms.add(getRoom(snapshot)!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    if (rooms.size > 1) {
        rooms.sortBy { it.roomId }
    }

    // A room matched by several queries appears once; the first copy after sorting is kept.
    pagingWrapper.data = rooms.distinctBy { it.roomId }

    return pagingWrapper
}
