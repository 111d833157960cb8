/*
 * Builds the navigation directions for each destination the battle info screen can open. Each
 * factory wraps one fixed action id from R.id in ActionOnlyNavDirections, so the result carries
 * only that action id and an empty argument bundle.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lantatra.clubok.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions,
 * and the class itself is never instantiated.
 */
class BattleInfoFragmentDirections private constructor() {
  companion object {
    fun actionBattleInfoFragmentToUserProfileDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleInfoFragment_to_userProfileDialogFragment)

    fun actionBattleInfoFragmentToInvitationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleInfoFragment_to_invitationFragment)

    fun actionBattleInfoFragmentToUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleInfoFragment_to_userProfileFragment)

    fun actionBattleInfoFragmentToInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleInfoFragment_to_informationFragment)

    fun actionBattleInfoFragmentToSoundSettingsDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_battleInfoFragment_to_soundSettingsDialogFragment)
  }
}
