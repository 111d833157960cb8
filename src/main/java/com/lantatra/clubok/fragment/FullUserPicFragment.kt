/*
 * Shows a user's full picture: the fragment binds its layout to a user-profile view model and asks
 * it to load the user whose id arrived in the "userId" argument. The back button returns through
 * goBack from BaseFragment.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentFullUserPicBinding
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullUserPicFragment: BaseFragment(R.layout.fragment_full_user_pic) {
    /**
     * Scoped to the host activity, so this is the same UserProfileViewModel instance that other
     * fragments in that activity get the same way.
     */
    private val viewModel: UserProfileViewModel by viewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private lateinit var binding: FragmentFullUserPicBinding
    private var userId: String? = null

    override val model: BaseViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFullUserPicBinding.bind(view)
        binding.apply {
            // Needed so LiveData used in the layout's binding expressions refreshes the views
            // while this fragment is alive.
            lifecycleOwner = this@FullUserPicFragment
            viewModel = this@FullUserPicFragment.viewModel
        }
        binding.backButton.setOnClickListener { goBack() }
        userId = arguments?.getString("userId")
        // If the argument is missing, nothing is requested and the layout shows whatever the
        // shared view model already holds.
        userId?.let { viewModel.getUserById(it) }
    }
}
