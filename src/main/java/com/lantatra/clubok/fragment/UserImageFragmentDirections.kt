/*
 * Builds argument-free NavDirections for the two actions leaving the image step. A room id bundle,
 * like the one UserImageFragment sends, has to be supplied separately.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class UserImageFragmentDirections private constructor() {
  companion object {
    fun actionUserImageFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userImageFragment_to_homeFragment)

    fun actionUserImageFragmentToRoomInfoFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_userImageFragment_to_roomInfoFragment)
  }
}
