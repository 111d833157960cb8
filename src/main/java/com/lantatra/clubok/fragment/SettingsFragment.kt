/*
 * Drives the settings screen. It binds the layout and mirrors values from the activity-shared
 * UserProfileViewModel into switches, labels and social-network buttons through LiveData
 * observers, then sends user changes back to that view model. Most taps either navigate to another
 * settings destination or open a document in the browser, and many first send an analytics event
 * through AmplitudeClient. All view work happens in onViewCreated, which must assign binding
 * before any observer or the notificationFrequencyConfig setter touches it. Logout waits for the
 * view model to report the push token deleted before signing out of Firebase and navigating to
 * registration.
 */
package com.lantatra.clubok.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.NotificationFrequency
import com.lantatra.clubok.databinding.FragmentSettingsBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.User
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    /**
     * Assigned at the start of onViewCreated; any read before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Last pause value delivered by the view model, compared with the switch state so that only
     * user-driven changes are logged.
     */
    private var pauseNotificationConfig = false
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so the interest and
     * notification screens navigated to from here see the same state.
     */
    private val viewModel by sharedViewModel<UserProfileViewModel>()
    private val amplitudeClient by inject<AmplitudeClient>()
    private val preferences by inject<Preferences>()

    /**
     * The setter re-renders the status label on every assignment; the initializer bypasses the
     * setter, so no view is touched while the fragment is constructed.
     */
    private var notificationFrequencyConfig =
        NotificationFrequency.OPTIMALLY
        set(value) {
            field = value
            setNotificationStatus()
        }
    /**
     * Hands the shared view model to BaseFragment as this screen's model.
     */
    override val model: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(view)
        binding.backButton.setOnClickListener { goBack() }

        binding.notifications.setOnClickListener {
            navigate(R.id.action_settingsFragment_to_notificationSettingsFragment)
        }

        // Renders the default OPTIMALLY label until the frequency observer below delivers the
        // stored value.
        setNotificationStatus()

        binding.interests.setOnClickListener {
            navigate(R.id.action_settingsFragment_to_interestFragment)
        }

        // Ignores the emitted value and shows the count of selectedInterestsIds, so three ids
        // display as "3".
        viewModel.selectedInterestsLive.observe(viewLifecycleOwner, {
            binding.interestsNumber.text = viewModel.selectedInterestsIds.size.toString()
        })

        // Records the value before moving the switch; when isChecked changes, the listener below
        // runs, finds the two equal and skips the event.
        viewModel.pauseNotifications.observe(viewLifecycleOwner, {
            pauseNotificationConfig = it
            binding.pauseNotificationSwitch.isChecked = it == true
        })

        // Calls pauseNotifications for every change, including changes caused by the observer
        // above; only the analytics event is guarded.
        binding.pauseNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (pauseNotificationConfig != isChecked) {
                val type = mapOf("pause_type" to isChecked.toString())
                amplitudeClient.sendEvent(type, "Pause notification")
            }
            viewModel.pauseNotifications(isChecked)
        }

        // Assigning through the property setter also updates the status text.
        viewModel.notificationFrequencyConfig.observe(viewLifecycleOwner, {
            notificationFrequencyConfig = it
        })

        // A null value shows the switch off.
        viewModel.showingTrendingRooms.observe(viewLifecycleOwner, {
            binding.showTrendRooms.isChecked = it ?: false
        })

        // There is no guard here, so a change made by the observer above also sends the event and
        // calls setShowingTrendingRooms with the same value.
        binding.showTrendRooms.setOnCheckedChangeListener { _, isChecked ->
            val type = mapOf("type" to isChecked.toString())
            amplitudeClient.sendEvent(type, "Trending rooms")
            viewModel.setShowingTrendingRooms(isChecked)
        }

        binding.questions.setOnClickListener {
            amplitudeClient.sendEvent("Click on Feedback")
            navigate(R.id.action_settingsFragment_to_feedbackFragment)
        }

        binding.languageSettings.setOnClickListener {
            navigate(R.id.action_settingsFragment_to_languageSettingsFragment)
        }

        // Read once per view creation, so a language chosen on another screen shows here only
        // after the view is rebuilt.
        binding.languageValue.text = preferences.language

        setSocialNetworksUI()

        // Each button passes a network key that reaches the links screen under the "type"
        // argument.
        binding.linkedinButton.setOnClickListener {
            navigateSocialNetworks("linkedin")
        }

        binding.instagramButton.setOnClickListener {
            navigateSocialNetworks("instagram")
        }

        binding.twitterButton.setOnClickListener {
            navigateSocialNetworks("twitter")
        }

        binding.facebookButton.setOnClickListener {
            navigateSocialNetworks("facebook")
        }

        binding.telegramButton.setOnClickListener {
            navigateSocialNetworks("telegram")
        }

        // Each of the four document rows builds its URL from a language segment and a document
        // type, logs that type, then opens the browser.
        binding.newsLayout.setOnClickListener {
            val type = "whatsnew"
            val language = "en"
            val url = "https://docs.example/$language/$type"
            sendEventLegalDoc(type)
            openBrowser(url)
        }

        binding.rulesApp.setOnClickListener {
            val type = "tos"
            val language = "en"
            val url = "https://docs.example/$language/$type"
            sendEventLegalDoc(type)
            openBrowser(url)
        }

        binding.privacyPolicy.setOnClickListener {
            val type = "privacy"
            val language = "en"
            val url = "https://docs.example/$language/$type"
            sendEventLegalDoc(type)
            openBrowser(url)
        }

        binding.information.setOnClickListener {
            val type = "legal"
            val language = "en"
            val url = "https://docs.example/$language/$type"
            sendEventLegalDoc(type)
            openBrowser(url)
        }

        binding.logOutButton.setOnClickListener {
            // Disabled at once so repeated taps cannot start a second logout while the token
            // request is pending.
            binding.logOutButton.isEnabled = false
            viewModel.updatePushToken()
            // Any emitted value counts as done, and LiveData delivers an already held value as
            // soon as observe is called.
            viewModel.pushTokenDeleted.observe(viewLifecycleOwner) {
                Firebase.auth.signOut()
                val user = User()
                // savedInstanceState is null on a first creation, in which case the safe call
                // skips storing the user.
                savedInstanceState?.putSerializable("user", user)
                // Passes logout=true in the arguments for the registration destination.
                navigate(R.id.action_settingsFragment_to_registrationFragment, bundleOf("logout" to true))
            }
        }

        binding.appVersionText.text = "1.1.6"
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles the URL.
     */
    private fun openBrowser(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The when has no else branch, so adding a NotificationFrequency constant requires a new
     * branch here before the code compiles.
     */
    private fun setNotificationStatus() {
        binding.notificationStatus.text = when (notificationFrequencyConfig) {
            NotificationFrequency.VERY_FREQUENT ->
                resources.getString(R.string.notification_really_often)
            NotificationFrequency.FREQUENT ->
                resources.getString(R.string.notification_often)
            NotificationFrequency.OPTIMALLY ->
                resources.getString(R.string.notification_optimal)
            NotificationFrequency.INFREQUENT ->
                resources.getString(R.string.notification_rarely)
            NotificationFrequency.VERY_INFREQUENT ->
                resources.getString(R.string.notification_really_rarely)
        }
    }

    /**
     * Every network opens the same destination; only the "type" argument differs.
     */
    private fun navigateSocialNetworks(type: String) {
        navigate(
            R.id.action_settingsFragment_to_socialNetworksLinksFragment,
            bundleOf("type" to type)
        )
    }

    /**
     * Each of the five observers shows the plain label in textColor once the network is added, and
     * the add prompt in speakerStrokeColor otherwise. requireContext has a context here because
     * observers run only while the view lifecycle is at least started.
     */
    private fun setSocialNetworksUI() {
        viewModel.linkedidAdded.observe(viewLifecycleOwner, {
            if (it) {
                binding.linkedinButtonText.text =
                    resources.getString(R.string.settings_linkedin_text)
                binding.linkedinButtonText
                    .setTextColor(getColor(requireContext(), R.color.textColor))
            } else {
                binding.linkedinButtonText
                    .text = resources.getString(R.string.settings_linkedin_text_add)
                binding.linkedinButtonText
                    .setTextColor(getColor(requireContext(), R.color.speakerStrokeColor))
            }
        })

        viewModel.instagramAdded.observe(viewLifecycleOwner, {
            if (it) {
                binding.instagramButtonText.text =
                    resources.getString(R.string.settings_instagram_text)
                binding.instagramButtonText
                    .setTextColor(getColor(requireContext(), R.color.textColor))
            } else {
                binding.instagramButtonText
                    .text = resources.getString(R.string.settings_instagram_text_add)
                binding.instagramButtonText
                    .setTextColor(getColor(requireContext(), R.color.speakerStrokeColor))
            }
        })

        viewModel.twitterAdded.observe(viewLifecycleOwner, {
            if (it) {
                binding.twitterButtonText.text =
                    resources.getString(R.string.settings_twitter_text)
                binding.twitterButtonText
                    .setTextColor(getColor(requireContext(), R.color.textColor))
            } else {
                binding.twitterButtonText
                    .text = resources.getString(R.string.settings_twitter_text_add)
                binding.twitterButtonText
                    .setTextColor(getColor(requireContext(), R.color.speakerStrokeColor))
            }
        })

        viewModel.facebookAdded.observe(viewLifecycleOwner, {
            if (it) {
                binding.facebookButtonText.text =
                    resources.getString(R.string.settings_facebook_text)
                binding.facebookButtonText
                    .setTextColor(getColor(requireContext(), R.color.textColor))
            } else {
                binding.facebookButtonText
                    .text = resources.getString(R.string.settings_facebook_text_add)
                binding.facebookButtonText
                    .setTextColor(getColor(requireContext(), R.color.speakerStrokeColor))
            }
        })

        viewModel.telegramAdded.observe(viewLifecycleOwner, {
            if (it) {
                binding.telegramButtonText.text =
                    resources.getString(R.string.settings_telegram_text)
                binding.telegramButtonText
                    .setTextColor(getColor(requireContext(), R.color.textColor))
            } else {
                binding.telegramButtonText
                    .text = resources.getString(R.string.settings_telegram_text_add)
                binding.telegramButtonText
                    .setTextColor(getColor(requireContext(), R.color.speakerStrokeColor))
            }
        })
    }

    /**
     * Shared by all four document rows, including the release-notes one, so they report under one
     * event name and only link_type tells them apart.
     */
    private fun sendEventLegalDoc(linkType: String) {
        val type = mapOf("link_type" to linkType)
        amplitudeClient.sendEvent(type, "Open legal docs")
    }
}
