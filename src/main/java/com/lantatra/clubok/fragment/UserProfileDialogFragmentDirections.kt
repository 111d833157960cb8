/*
 * Supplies argument-free NavDirections for the three actions out of the profile dialog: to the
 * profile screen, to settings and to the full-size picture. The constructor is private, so callers
 * use only the companion functions, and each one wraps a single action id.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class UserProfileDialogFragmentDirections private constructor() {
  companion object {
    fun actionUserProfileDialogFragmentToUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileDialogFragment_to_userProfileFragment)

    fun actionUserProfileDialogFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileDialogFragment_to_settingsFragment)

    fun actionUserDialogProfileFragmentToFullUserPicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userDialogProfileFragment_to_fullUserPicFragment)
  }
}
