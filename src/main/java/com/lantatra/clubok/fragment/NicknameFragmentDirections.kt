/*
 * Supplies the navigation action from the nickname screen to the user image screen, and the class
 * cannot be instantiated.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class NicknameFragmentDirections private constructor() {
    companion object {
        fun actionNicknameFragmentToUserImageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nicknameFragment_to_userImageFragment)
    }
}
