/*
 * Builds navigation actions from the room-type chooser to the first creation step, conference
 * creation and the second battle step. Each factory wraps only an action id in
 * ActionOnlyNavDirections and carries no arguments. The private constructor leaves the companion
 * object as the only way in.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class CreateRoomBattleEventFragmentDirections private constructor() {
  companion object {
    public fun actionCreateRoomBattleFragmentToRoomCreatingFirstStep(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createRoomBattleFragment_to_roomCreatingFirstStep)

    public fun actionCreateRoomBattleFragmentToRoomConferenceCreating(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createRoomBattleFragment_to_roomConferenceCreating)

    public fun actionCreateRoomBattleFragmentToBattleCreatingStepSecond(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createRoomBattleFragment_to_battleCreatingStepSecond)
  }
}
