/*
 * Builds argument-free NavDirections for the action from private room creation to room info; the
 * class itself cannot be instantiated.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class CreatingPrivateRoomFragmentDirections private constructor() {
  companion object {
    fun actionCreatingPrivateRoomFragmentToRoomInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_creatingPrivateRoomFragment_to_roomInfoFragment)
  }
}
