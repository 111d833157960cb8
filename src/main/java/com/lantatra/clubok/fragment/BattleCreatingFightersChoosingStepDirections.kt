/*
 * Builds argument-free NavDirections for each navigation action that leaves the second
 * battle-creation step, one factory per action id. The fighter dialog, the room step, the
 * moderator dialog and the third step each get their own factory.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class BattleCreatingFightersChoosingStepDirections private constructor() {
  companion object {
    fun actionBattleCreatingStepSecondToBottomAddBattleFighterDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleCreatingStepSecond_to_bottomAddBattleFighterDialog)

    fun actionBattleCreatingStepSecondToRoomCreatingFirstStep(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleCreatingStepSecond_to_roomCreatingFirstStep)

    fun actionBattleCreatingStepSecondToBottomAddModeratorDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleCreatingStepSecond_to_bottomAddModeratorDialog)

    fun actionBattleCreatingStepSecondToBattleCreatingStepThird(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleCreatingStepSecond_to_battleCreatingStepThird)
  }
}
