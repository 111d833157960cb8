/*
 * Navigation directions from the registration screen, with one action to the room info screen that
 * carries no arguments.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class RegistrationFragmentDirections private constructor() {
  companion object {
    fun actionRegistrationFragmentToRoomInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationFragment_to_roomInfoFragment)
  }
}
