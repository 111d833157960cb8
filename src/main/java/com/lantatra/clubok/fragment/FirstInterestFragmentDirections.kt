/*
 * Builds the argument-free navigation action from the first-interest screen to the rooms list.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

/**
 * The private constructor leaves only the companion factory usable.
 */
class FirstInterestFragmentDirections private constructor() {
  companion object {
    fun actionFirstInterestFragmentToRoomsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstInterestFragment_to_roomsListFragment)
  }
}
