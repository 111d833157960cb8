/*
 * Gives argument-free navigation actions from the first room-creating step to the room info,
 * battle info and private-room creation screens. Each companion function returns
 * ActionOnlyNavDirections holding just the action id. The private constructor keeps the class from
 * being created.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class CreateRoomBattleNameEnterStepDirections private constructor() {
  companion object {
    public fun actionRoomCreatingFirstStepToRoomInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomCreatingFirstStep_to_roomInfoFragment)

    public fun actionRoomCreatingFirstStepToBattleInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomCreatingFirstStep_to_battleInfoFragment)

    public fun actionRoomCreatingFirstStepToCreatingPrivateRoomFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomCreatingFirstStep_to_creatingPrivateRoomFragment)
  }
}
