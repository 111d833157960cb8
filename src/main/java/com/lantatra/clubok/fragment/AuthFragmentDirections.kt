/*
 * Defines the navigation action from the auth screen to SMS confirmation as a NavDirections object
 * that takes no arguments.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class AuthFragmentDirections private constructor() {
  companion object {
    fun actionAuthFragmentToSmsConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_smsConfirmationFragment)
  }
}
