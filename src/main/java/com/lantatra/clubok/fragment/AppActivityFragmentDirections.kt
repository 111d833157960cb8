/*
 * Builds the navigation action from the activity screen to the user profile screen, with no
 * arguments; the private constructor leaves only the companion factory.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class AppActivityFragmentDirections private constructor() {
    companion object {
        fun actionActivityFragmentToUserProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_activityFragment_to_userProfileFragment)
    }
}
