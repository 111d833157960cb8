/*
 * Gives typed navigation for the new-event screen: one factory returns an argument-less action to
 * the add-co-speakers destination.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class CreateNewEventFragmentDirections private constructor() {
  companion object {
    fun actionCreateNewEventFragmentToAddCoSpeakersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createNewEventFragment_to_addCoSpeakersFragment)
  }
}
