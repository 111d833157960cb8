/*
 * Supplies the navigation actions that lead away from the settings screen. Each companion function
 * wraps one action id from the navigation resources in an ActionOnlyNavDirections, which carries
 * no arguments.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

/**
 * The private constructor means the class is never instantiated; callers use the companion
 * functions, for example SettingsFragmentDirections.actionSettingsFragmentToFeedbackFragment().
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_registrationFragment)

    fun actionSettingsFragmentToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_feedbackFragment)

    fun actionSettingsFragmentToLanguageSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageSettingsFragment)

    fun actionSettingsFragmentToInterestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_interestFragment)

    fun actionSettingsFragmentToNotificationSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationSettingsFragment)

    fun actionSettingsFragmentToSocialNetworksLinksFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_socialNetworksLinksFragment)
  }
}
