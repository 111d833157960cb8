/*
 * Navigation directions from the room info screen to six destinations: profile dialog, profile,
 * information, registration, invitation and sound settings dialog. Each factory returns
 * ActionOnlyNavDirections, so no destination receives arguments.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

/**
 * The private constructor keeps the class uninstantiable, so callers use only the companion
 * factories.
 */
class RoomInfoFragmentDirections private constructor() {
  companion object {
    fun actionRoomInfoFragmentToUserProfileDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomInfoFragment_to_userProfileDialogFragment)

    fun actionRoomInfoFragmentToUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomInfoFragment_to_userProfileFragment)

    fun actionRoomInfoFragmentToInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomInfoFragment_to_informationFragment)

    /**
     * Together with RegistrationFragmentDirections, this gives a route both ways between
     * registration and room info.
     */
    fun actionRoomInfoFragmentToRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomInfoFragment_to_registrationFragment)

    fun actionRoomInfoFragmentToInvitationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomInfoFragment_to_invitationFragment)

    /**
     * The target's action id names a dialog fragment, matching the profile dialog action above.
     */
    fun actionRoomInfoFragmentToSoundSettingsDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomInfoFragment_to_soundSettingsDialogFragment)
  }
}
