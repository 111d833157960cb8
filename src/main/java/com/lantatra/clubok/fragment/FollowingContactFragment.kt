/*
 * Shows a paged contact list in a RecyclerView, backed by a view model scoped to the hosting
 * activity rather than this fragment. onViewCreated binds the layout, attaches the adapter,
 * requests the first page, then adds a scroll listener that requests more pages while the view
 * model reports a next page and no load in progress. Tapping a contact opens a profile dialog with
 * that user's id, except for entries whose first name is "Anonymous".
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
import com.lantatra.clubok.databinding.FragmentFollowingListBinding
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.RoomsListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FollowingContactFragment : BaseFragment(R.layout.fragment_following_list) {

    private lateinit var binding: FragmentFollowingListBinding

    /**
     * Hands BaseFragment the same activity-scoped view model used here.
     */
    override val model: BaseViewModel
        get() = viewModel

    // Shared with the hosting activity
    private val viewModel: RoomsListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first access, so it must not be touched before the fragment is attached,
        // since requireActivity throws otherwise.
        getViewModel<RoomsListViewModel>(owner =  { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    private val marginDecoration by inject<MarginDecoration>()

    private val userClickListener = ContactListAdapter.OnClickListener { user ->
        if (user.firstName == "Anonymous")
            return@OnClickListener
        navigate(
            R.id.action_contactList_to_userProfileDialogFragment,
            bundleOf("userId" to user.firebaseUid))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFollowingListBinding.bind(view)
        // Needed so LiveData used in layout binding expressions updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val adapter = ContactListAdapter(userClickListener, requireContext())
        adapter.type = ContactListType.CONTACT
        binding.contactListRecyclerView.adapter = adapter
        binding.contactListRecyclerView.addItemDecoration(marginDecoration)
        binding.contactListRecyclerView.hasFixedSize()
        // Loads the first page; later pages come only from the scroll listener.
        viewModel.getAllContacts()

        binding.contactListRecyclerView.addOnScrollListener(object :
            PaginationListener(binding.contactListRecyclerView.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                viewModel.getAllContacts()
            }

            override fun isLastPage(): Boolean {
                return !viewModel.hasNextFollowersPage()
            }

            override fun isLoading(): Boolean {
                return viewModel.isDataLoading()
            }
        })
    }

}
