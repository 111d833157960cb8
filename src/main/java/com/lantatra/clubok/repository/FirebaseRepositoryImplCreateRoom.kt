package com.lantatra.clubok.repository

import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomResponse
import kotlinx.coroutines.tasks.await

suspend fun FirebaseRepositoryImpl.createRoom(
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
    // Only roomId is filled. Other Room fields keep their defaults because, unlike createBattle,
    // the room document is not read here.
    return Room(roomId = response.roomId)
}
