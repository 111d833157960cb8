/*
 * Shows the interest picker as a nested list and passes each pick to the activity-scoped
 * UserProfileViewModel. The binding gets the view model so the layout can read it, and the adapter
 * gets the stored language and the click listener. Each click first sends a "Pick interests"
 * analytics event and then calls selectInterest.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.InterestNestedAdapter
import com.lantatra.clubok.databinding.FragmentInterestsBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InterestFragment :
    BaseFragment(R.layout.fragment_interests) {

    /**
     * Scoped to the activity rather than to this fragment, so other fragments of the same activity
     * share the selection.
     */
    private val viewModel: UserProfileViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private val preferences: Preferences by inject()
    private lateinit var binding: FragmentInterestsBinding
    private val amplitudeClient: AmplitudeClient by inject()

    override val model: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentInterestsBinding.bind(view)
        binding.viewModel = viewModel

        binding.backButton.setOnClickListener {
            goBack()
        }
        val lang = preferences.getLanguage()
        binding.interestRv.adapter = InterestNestedAdapter(
            lang,
            this.requireContext(),
            buttonClickListener,
            0.0f
        )
        binding.interestRv.hasFixedSize()

        amplitudeClient.sendEvent("Open interests")
    }

    /**
     * Set up during construction, so it already exists when onViewCreated hands it to the adapter.
     */
    private val buttonClickListener: InterestNestedAdapter.OnClickListener =
        InterestNestedAdapter.OnClickListener {
            // interest_count is read before selectInterest runs, so it counts the selection as it
            // stood before this click. The !! throws if the current user has no Firebase uid.
            val event = mapOf(
                Pair("User Id", UserHelper.getCurrentUser().firebaseUid!!),
                Pair("interest_count", viewModel.selectedInterestsIds.size.toString())
            )
            amplitudeClient.sendEvent(event, "Pick interests")
            viewModel.selectInterest(it)
        }
}
