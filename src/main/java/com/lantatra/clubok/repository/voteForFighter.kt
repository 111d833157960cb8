package com.lantatra.clubok.repository

import com.lantatra.clubok.constants.BattleOpponentType

import kotlinx.coroutines.tasks.await

private suspend fun voteForFighter(roomId: String, fighterType: BattleOpponentType, impl: FirebaseRepositoryImpl) {
    val data = mapOf(
        "room_id" to roomId,
        "fighter_type" to fighterType.type
    )
    // await suspends until the function finishes and throws if the call fails.
    val result = impl.firebaseFunctions.getHttpsCallable("toggleLike").call(data).await()
}
