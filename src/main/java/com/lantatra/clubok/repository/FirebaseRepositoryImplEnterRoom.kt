package com.lantatra.clubok.repository

import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomResponse
import kotlinx.coroutines.tasks.await

suspend fun FirebaseRepositoryImpl.enterRoom(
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
    // roomId is set from the argument, not read from the stored fields. A missing document leaves
    // room null, so the !! below throws.
    room?.roomId = roomId
    return room!!
}
