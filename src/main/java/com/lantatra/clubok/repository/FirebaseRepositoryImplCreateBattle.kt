package com.lantatra.clubok.repository

import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomResponse
import kotlinx.coroutines.tasks.await

suspend fun FirebaseRepositoryImpl.createBattle(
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
    // Gson turns the callable's untyped result into JSON and back into a RoomResponse to read
    // roomId, and the room document is then read fresh.
    val roomDocument = database.collection(FirebaseRepositoryImpl.ROOM).document(gson.fromJson(gson.toJson(result.data),
        RoomResponse::class.java).roomId).get().await()
    return getRoom(roomDocument)
}
