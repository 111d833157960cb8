/*
 * Builds argument-free navigation actions from the splash screen to the home or auth screen. The
 * private constructor leaves the companion functions as the only entry point.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class SplashFragmentDirections private constructor() {
  companion object {
    public fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)

    public fun actionSplashFragmentToAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_authFragment)
  }
}
