/*
 * Shows a paged list of users and switches it between browsing everyone and searching by name.
 * onViewCreated binds the layout, builds the adapter with two click listeners and observes the
 * shared view model. An empty search term restores paging and reloads all users. Any other term
 * drops paging and runs a search. An empty allUsers list shows the searchingFailed view, and each
 * tap sends an analytics event before opening a profile or following a user.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ContactListAdapter
import com.lantatra.clubok.adapter.ContactListType
import com.lantatra.clubok.adapter.PaginationListener
import com.lantatra.clubok.databinding.FragmentSearchingContactListBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.RoomsListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchingContactListFragment : BaseFragment(R.layout.fragment_searching_contact_list) {
    override val model: BaseViewModel
        get() = viewModel
    /**
     * Koin scopes this view model to the host activity, so other fragments of that activity share
     * its search term and user list.
     */
    internal val viewModel: RoomsListViewModel by sharedViewModel()

    private lateinit var binding: FragmentSearchingContactListBinding
    private val marginDecoration: MarginDecoration by inject()
    private val amplitudeClient: AmplitudeClient by inject()

    private lateinit var adapter: ContactListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSearchingContactListBinding.bind(view)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // This must run after binding, and the layout must supply a LinearLayoutManager, or the
        // cast in addScrollListener throws.
        addScrollListener()

        adapter = ContactListAdapter(
            userClickListener,
            requireContext(),
            200f,
            subscribeClickListener
        ).apply {
            type = ContactListType.SEARCHING
        }

        binding.contactListRecyclerView.adapter = adapter
        binding.contactListRecyclerView.addItemDecoration(marginDecoration)
        binding.contactListRecyclerView.hasFixedSize()

        viewModel.searchUsersResultObserver.observe(viewLifecycleOwner) { name ->
            if (name.isEmpty()) {
                addScrollListener()
                viewModel.getUsers()
            } else {
                // Scroll listeners are removed during a search, so reaching the bottom cannot call
                // getUsers and append unfiltered pages to the results.
                binding.contactListRecyclerView.clearOnScrollListeners()
                viewModel.searchContacts(name)
            }
        }

        // An empty result from either browsing or searching shows the failure view; any other
        // result hides it.
        viewModel.allUsers.observe(viewLifecycleOwner) { users ->
            binding.searchingFailed.apply {
                if (users.isEmpty()) visible() else gone()
            }
        }
    }

    private val userClickListener = ContactListAdapter.OnClickListener { user ->
        if (user.firstName != "Anonymous") {
            amplitudeClient.sendEvent(
                mapOf(
                    "User Id" to UserHelper.currentUser.firebaseUid!!,
                    "user_profile_id" to user.firebaseUid,
                    "screen" to "search",
                    "profile_type" to "short"
                ),
                "Open user profile"
            )

            navigate(
                R.id.action_contactList_to_userProfileDialogFragment,
                bundleOf("userId" to user.firebaseUid)
            )
        }
    }

    private fun addScrollListener() {
        binding.contactListRecyclerView.addOnScrollListener(object :
            PaginationListener(binding.contactListRecyclerView.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() = viewModel.getUsers()
            // No more pages load once the view model reports no next page, and none load while a
            // request is in flight.
            override fun isLastPage() = !viewModel.hasNextUserPage()
            override fun isLoading() = viewModel.isDataLoading()
        })
    }

    private val subscribeClickListener =
        ContactListAdapter.OnSubscribeClickListener { user, onFinished ->
            if (isUserCreated()) {
                amplitudeClient.sendEvent(
                    mapOf(
                        "User Id" to UserHelper.currentUser.firebaseUid!!,
                        "user_to_subscribe_id" to user.firebaseUid,
                        "screen" to "search"
                    ),
                    "Subscribe"
                )

                viewModel.followUser(user.firebaseUid!!)
                // One observer at a time: onFinished runs once for each emission of subscribedDone
                // while this view is alive, not for one left from before this tap.
                viewModel.subscribedDone.removeObservers(viewLifecycleOwner)
                // LiveData hands its latest value to a new observer during observe when the view
                // is active, so armed stays false until observe returns and that replay is
                // skipped.
                var armed = false
                viewModel.subscribedDone.observe(viewLifecycleOwner) {
                    if (armed) onFinished()
                }
                armed = true
            }
        }
}
