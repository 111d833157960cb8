/*
 * Supplies the navigation action from the sign-up screen to the nickname screen as a NavDirections
 * object with no arguments.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class SignUpFragmentDirections private constructor() {
  companion object {
    public fun actionSignupFragmentToNicknameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupFragment_to_nicknameFragment)
  }
}
