/*
 * Gives typed navigation for the create-conference screen: one factory returns an argument-less
 * action to the room info destination.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class CreateConferenceFragmentDirections private constructor() {
  companion object {
    fun actionCreatingConferenceRoomFragmentToRoomInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_creatingConferenceRoomFragment_to_roomInfoFragment)
  }
}
