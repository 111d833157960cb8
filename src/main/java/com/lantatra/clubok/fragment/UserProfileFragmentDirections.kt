/*
 * Supplies NavDirections for the six actions leaving the profile screen: the image chooser,
 * settings, following/followers, bio, name editing and the full-size picture. Each is an
 * ActionOnlyNavDirections, so none carries arguments, and the private constructor limits use to
 * these companion functions. Any destination that needs data, such as a user id, must get it
 * through a separate bundle.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class UserProfileFragmentDirections private constructor() {
  companion object {
    fun actionUserProfileFragmentToUserImageChooserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_userImageChooserFragment)

    fun actionUserProfileFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_settingsFragment)

    fun actionUserProfileFragmentToFollowingFollowersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_followingFollowersFragment)

    fun actionUserProfileFragmentToUserBioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_userBioFragment)

    fun actionUserProfileFragmentToNameEditingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_nameEditingFragment)

    fun actionUserProfileFragmentToFullUserPicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_fullUserPicFragment)
  }
}
