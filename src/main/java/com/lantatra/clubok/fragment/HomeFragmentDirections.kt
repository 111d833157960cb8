/*
 * Builds argument-free navigation directions for three navigation-graph action ids.
 * ActionOnlyNavDirections carries only the action id, so the target screens receive no arguments
 * from these objects.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

/**
 * The private constructor means callers use only the companion factory functions.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToRoomsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_roomsListFragment)

    fun actionRoomsListFragmentToRoomInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomsListFragment_to_roomInfoFragment)

    fun actionRoomsListFragmentToBattleInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomsListFragment_to_battleInfoFragment)
  }
}
