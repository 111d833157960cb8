/*
 * Shows a settings screen where the user picks one of five notification frequencies, and a
 * checkmark image marks the current choice. The fragment observes the frequency held by the shared
 * profile view model, remembers the last value it displayed and makes only that option's checkmark
 * visible. Tapping an option sends an analytics event and asks the view model to store the new
 * value, unless that value is already the saved one. The checkmark does not move on the tap
 * itself; it moves only when the observed value comes back changed.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.NotificationFrequency
import com.lantatra.clubok.databinding.FragmentNotificationSettingsBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationSettingsFragment : BaseFragment(R.layout.fragment_notification_settings) {

    /**
     * Shared with the activity's other fragments, so the frequency shown here is the same value
     * the profile screens hold.
     */
    private val viewModel: UserProfileViewModel by sharedViewModel()
    private val amplitudeClient: AmplitudeClient by inject()
    private lateinit var binding: FragmentNotificationSettingsBinding
    /**
     * Last frequency received from the view model; it stays null until the first non-null value
     * arrives, so until then any tap is forwarded.
     */
    private var notificationFrequencyConfigSaved: NotificationFrequency? = null

    override val model: BaseViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNotificationSettingsBinding.bind(view)
        binding.backButton.setOnClickListener { goBack() }

        viewModel.notificationFrequencyConfig.observe(viewLifecycleOwner) {
            // Only update the checkmark when the saved frequency actually changes
            if (it != null && it != notificationFrequencyConfigSaved) {
                notificationFrequencyConfigSaved = it
                when (it) {
                    NotificationFrequency.VERY_FREQUENT -> check(binding.reallyOftenImage)
                    NotificationFrequency.FREQUENT -> check(binding.oftenImage)
                    NotificationFrequency.OPTIMALLY -> check(binding.optimalImage)
                    NotificationFrequency.INFREQUENT -> check(binding.rarelyImage)
                    NotificationFrequency.VERY_INFREQUENT -> check(binding.reallyRarelyImage)
                }
            }
        }
        binding.reallyOften.setOnClickListener { setNotificationConfig(NotificationFrequency.VERY_FREQUENT) }
        binding.often.setOnClickListener { setNotificationConfig(NotificationFrequency.FREQUENT) }
        binding.optimal.setOnClickListener { setNotificationConfig(NotificationFrequency.OPTIMALLY) }
        binding.rarely.setOnClickListener { setNotificationConfig(NotificationFrequency.INFREQUENT) }
        binding.reallyRarely.setOnClickListener { setNotificationConfig(NotificationFrequency.VERY_INFREQUENT) }

    }

    /**
     * Hides all five checkmarks before showing the given one, so exactly one is visible whichever
     * was shown before.
     */
    private fun check(imageView: ImageView) {
        binding.reallyOftenImage.gone()
        binding.oftenImage.gone()
        binding.optimalImage.gone()
        binding.rarelyImage.gone()
        binding.reallyRarelyImage.gone()
        imageView.visible()
    }

    private fun setNotificationConfig(notificationFrequencyConfig: NotificationFrequency) {
        // Compared with the last observed value, not the last tap: with OPTIMALLY saved, two quick
        // taps on FREQUENT each send the event and the request until the observer sets the saved
        // value to FREQUENT.
        if (notificationFrequencyConfig != notificationFrequencyConfigSaved) {
            // The same string is used both as the analytics property and as the value handed to
            // the view model.
            val stringValue = NotificationFrequency.getStringValue(notificationFrequencyConfig)
            val eventProperties = mapOf("selected_frequency" to stringValue)
            amplitudeClient.sendEvent(eventProperties, "Change notification frequency")
            viewModel.setNotificationConfig(stringValue)
        }
    }
}
