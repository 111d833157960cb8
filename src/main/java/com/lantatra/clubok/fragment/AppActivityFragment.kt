/*
 * Shows the signed-in user's activity list. Once the view exists, it binds the layout to the view
 * model, asks the view model to load activity for the current user's uid, and sets up the list
 * with an adapter. Tapping an entry runs the click handler below, which logs an analytics event
 * and opens that user's profile.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ApplicationActivityAdapter
import com.lantatra.clubok.databinding.FragmentApplicationActivityBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.AppActivityViewModel
import com.lantatra.clubok.viewmodel.BaseViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppActivityFragment: BaseFragment(R.layout.fragment_application_activity) {

    private lateinit var binding: FragmentApplicationActivityBinding
    private val viewModel: AppActivityViewModel by viewModel()
    private val marginDecoration: MarginDecoration by inject()
    private val amplitudeClient: AmplitudeClient by inject()

    /**
     * Gives the base fragment the same view model instance that the layout binds to.
     */
    override val model: BaseViewModel get() {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentApplicationActivityBinding.bind(view).apply {
            // Setting the lifecycle owner lets binding expressions observe lifecycle-aware data in
            // the view model.
            lifecycleOwner = this@AppActivityFragment
            viewModel = this@AppActivityFragment.viewModel
        }
        // The `!!` throws if the current user has no uid, so this screen requires a signed-in
        // user.
        val userId = UserHelper.currentUser.firebaseUid!!
        this.viewModel.getActivity(userId)
        binding.activityList.apply {
            adapter = ApplicationActivityAdapter(userClickListener)
            hasFixedSize()
            addItemDecoration(marginDecoration)
        }
        binding.backButton.setOnClickListener { goBack() }
    }

    // Logs the profile opening and navigates to the selected user's profile
    private val userClickListener = ApplicationActivityAdapter.OnClickListener {
        val eventProperties = mapOf<String, Any?>("User Id" to UserHelper.currentUser.firebaseUid!!,
                "user_profile_id" to it.userId,
                "screen" to "activity",
                "profile_type" to "full"
        )
        amplitudeClient.sendEvent(eventProperties, "Open user profile")
        // The profile id goes in a hand-built bundle under "userId", because the generated
        // direction for this action takes no arguments.
        navigate(R.id.action_activityFragment_to_userProfileFragment, bundleOf("userId" to it.userId))
    }

}
