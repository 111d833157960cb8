/*
 * Builds the navigation directions for the one action from this screen to the user profile screen,
 * carrying no arguments.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class FollowingFollowersFragmentDirections private constructor() {
    companion object {
        fun actionFollowingFollowersFragmentToUserProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_followingFollowersFragment_to_userProfileFragment)
    }
}
