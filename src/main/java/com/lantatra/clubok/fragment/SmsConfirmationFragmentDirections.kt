/*
 * Builds argument-free NavDirections for the two actions leaving the SMS confirmation screen, home
 * and sign-up, each carrying only its action ID.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SmsConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionSmsConfirmationFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_smsConfirmationFragment_to_homeFragment)

    fun actionSmsConfirmationFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_smsConfirmationFragment_to_signUpFragment)
  }
}
