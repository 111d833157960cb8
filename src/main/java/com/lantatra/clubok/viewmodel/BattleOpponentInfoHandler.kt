/*
 * Routes a user to the model's blue or red battle opponent LiveData according to the opponent type
 * fixed at construction.
 */
package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.constants.BattleOpponentType
import com.lantatra.clubok.model.User

internal class BattleOpponentInfoHandler(
    private val opponentType: BattleOpponentType,
    private val model: RoomInfoViewModel
) {

    fun handle(user: User) {
        // Opponent types other than BLUE and RED reach the empty branch, and the user is ignored.
        when (opponentType) {
            BattleOpponentType.BLUE -> {
                model._blueOpponent.postValue(user)
            }
            BattleOpponentType.RED -> {
                model._redOpponent.postValue(user)
            }
            else -> {
            }
        }
    }

}
