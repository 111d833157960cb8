/*
 * Shows a paged list of either the followers or the followings of a user, chosen by the
 * "destination" argument, and lets the viewer open a profile or subscribe from a row.
 * onViewCreated hands the "userId" argument to a view model shared with other fragments, requests
 * the first page, and adds a scroll listener that requests later pages through getUsers. Row taps
 * are logged as analytics events, with usersType as the screen, before navigating or subscribing.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ContactListAdapter
import com.lantatra.clubok.adapter.ContactListType
import com.lantatra.clubok.adapter.PaginationListener
import com.lantatra.clubok.databinding.FragmentFollowersFollowingBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FollowingFollowersFragment : BaseFragment(R.layout.fragment_followers_following) {
    private lateinit var binding: FragmentFollowersFollowingBinding

    private var userId: String? = null
    internal val viewModel: UserProfileViewModel by sharedViewModel()
    override val model: BaseViewModel get() {
        return viewModel
    }

    private var adapter: ContactListAdapter? = null

    private val marginDecoration: MarginDecoration by inject()
    private val amplitudeClient: AmplitudeClient by inject()

    /**
     * Tapping one's own row logs "Open profile" and any other row logs "Open user profile"; both
     * then navigate with the row's uid as "userId".
     */
    private val userClickListener = ContactListAdapter.OnClickListener { user ->
        amplitudeClient.sendEvent(
            mapOf(
                Pair("User Id", UserHelper.currentUser.firebaseUid!!),
                Pair("user_profile_id", user.firebaseUid),
                Pair("screen", usersType),
                Pair("profile_type", "short")
            ), if (user.firebaseUid == UserHelper.currentUser.firebaseUid!!) "Open profile" else "Open user profile"
        )
        navigate(
            R.id.action_followingFollowersFragment_to_userProfileFragment,
            bundleOf("userId" to user.firebaseUid)
        )
    }

    /**
     * Set in onViewCreated before the adapter is built, so both click listeners that read it can
     * only fire after it holds a value.
     */
    internal lateinit var usersType: String

    private val subscribeClickListener =
        ContactListAdapter.OnSubscribeClickListener { user, callback ->
            amplitudeClient.sendEvent("Subscribe to a user")
            // A row without a uid, or a tap while isUserCreated() is false, logs only the first
            // event and sends no subscription.
            user.firebaseUid?.let {
                if (isUserCreated()) {
                    amplitudeClient.sendEvent(
                        mapOf(
                            Pair("User Id", UserHelper.currentUser.firebaseUid!!),
                            Pair("user_to_subscribe_id", user.firebaseUid),
                            Pair("screen", usersType)
                        ), "Subscribe"
                    )
                    // One observer at a time; it runs the callback on each emission of
                    // subscribedDone after this tap, not on one left from before it.
                    viewModel.subscribedDone.removeObservers(viewLifecycleOwner)
                    // Observing an active owner replays the value subscribedDone already holds at
                    // once; armed is still false then, so that replay is skipped.
                    var armed = false
                    viewModel.subscribedDone.observe(viewLifecycleOwner, Observer<Boolean> {
                        if (armed) callback()
                    })
                    armed = true
                    viewModel.subscribeUser(it)
                }
            }

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFollowersFollowingBinding.bind(view)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // userId goes into the view model before updateCurrentUserFollowings and the first
        // getUsers, since those calls take no user id themselves.
        userId = arguments?.getString("userId")
        viewModel.userId = userId
        viewModel.updateCurrentUserFollowings()
        // A missing argument falls back to "followers"; any value other than "followers" or
        // "following" makes getUsers load nothing.
        usersType = arguments?.getString("destination") ?: "followers"
        adapter = ContactListAdapter(
            userClickListener,
            requireContext(),
            0f,
            subscribeClickListener
        ).apply { type = ContactListType.SEARCHING }

        getUsers()

        binding.contactListRecyclerView.adapter = adapter
        binding.contactListRecyclerView.hasFixedSize()
        binding.contactListRecyclerView.addItemDecoration(marginDecoration)
        binding.backButton.setOnClickListener { goBack() }
        // The cast throws unless the layout gives the list a LinearLayoutManager. Paging stops
        // once hasNext for this usersType is false, and waits while the view model is loading.
        binding.contactListRecyclerView.addOnScrollListener(object :
            PaginationListener(binding.contactListRecyclerView.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                getUsers()
            }

            override fun isLastPage() = !viewModel.hasNext(usersType)
            override fun isLoading() = viewModel.isDataLoading()
        })
    }

    /**
     * Called for the first page and again by the scroll listener for each later one.
     */
    fun getUsers() {
        if (usersType == "followers")
            viewModel.getFollowers()
        else if (usersType == "following")
            viewModel.getFollowing()
    }
}
