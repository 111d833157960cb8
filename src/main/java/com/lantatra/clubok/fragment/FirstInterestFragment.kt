/*
 * Shows the list of interests to pick during sign-up, using a SignUpViewModel shared with other
 * fragments through Koin's sharedViewModel. Interests flow from the view model's LiveData into
 * InterestNestedAdapter. Each click on an item goes back through the listener, which logs an
 * analytics event and then passes the interest to the view model. The go-to-app button moves on to
 * the rooms list.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.InterestNestedAdapter
import com.lantatra.clubok.databinding.FragmentFirstInterestsBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.SignUpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FirstInterestFragment : BaseFragment(R.layout.fragment_first_interests) {

    private lateinit var binding: FragmentFirstInterestsBinding
    private val viewModel: SignUpViewModel by sharedViewModel()
    private val preferences: Preferences by inject()
    private val amplitudeClient: AmplitudeClient by inject()

    private val buttonClickListener = InterestNestedAdapter.OnClickListener {
        // Clicks do nothing until a user is initialized, so neither the event nor the selection
        // happens before that.
        if (UserHelper.userInitialized()) {
            val uid = UserHelper.getCurrentUser().firebaseUid!!
            val eventProps = mapOf(
                "User Id" to uid,
                "interest_count" to viewModel.selectedInterestsIds.size.toString()
            )
            amplitudeClient.sendEvent(eventProps, "Pick interests")
            viewModel.selectInterest(it)
        }
    }

    override val model: BaseViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFirstInterestsBinding.bind(view)
        binding.viewModel = viewModel

        val adapter =
            InterestNestedAdapter(preferences.getLanguage(), requireContext(), buttonClickListener)
        binding.interestRv.adapter = adapter
        binding.interestRv.hasFixedSize()

        binding.goToAppButton.setOnClickListener {
            navigate(R.id.action_firstInterestFragment_to_roomsListFragment)
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.interests.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

}
