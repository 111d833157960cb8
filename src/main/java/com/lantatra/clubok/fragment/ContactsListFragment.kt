/*
 * Shows the contact list screen. It binds a room-creation view model, shared with the host
 * activity, to the layout and to a list adapter set to contact mode. Tapping a contact sends an
 * analytics event and opens a profile dialog with that user's id. The close button goes back. The
 * cross icon clears the search field and is shown only while that field has focus.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ContactListAdapter
import com.lantatra.clubok.adapter.ContactListType
import com.lantatra.clubok.databinding.FragmentContactListBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContactsListFragment : BaseFragment(R.layout.fragment_contact_list) {
    private lateinit var binding: FragmentContactListBinding
    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * other fragments that get it the same way.
     */
    private val viewModel: CreateRoomViewModel by sharedViewModel()
    override val model: BaseViewModel
        get() = viewModel
    private val marginDecoration: MarginDecoration by inject()
    private val amplitudeClient by inject<AmplitudeClient>()

    /**
     * The event name marks whether the tapped entry is the current user's own profile. Both uses
     * of the current user's firebaseUid need it to be non-null, or !! throws.
     */
    private val userClickListener = ContactListAdapter.OnClickListener {
        amplitudeClient.sendEvent(
            mapOf(
                "User Id" to UserHelper.currentUser.firebaseUid!!,
                "user_profile_id" to it.firebaseUid,
                "screen" to "contacts",
                "profile_type" to "short"
            ),
            if (it.firebaseUid == UserHelper.currentUser.firebaseUid!!) "Open profile" else "Open user profile"
        )
        navigate(
            R.id.action_contactList_to_userProfileDialogFragment, bundleOf(
                "userId" to it.firebaseUid
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is assigned only here, so nothing may read it before onViewCreated runs.
        binding = FragmentContactListBinding.bind(view)
        binding.apply {
            lifecycleOwner = this@ContactsListFragment
            viewModel = this@ContactsListFragment.viewModel
            contactListRecyclerView.adapter = ContactListAdapter(userClickListener, requireContext()).apply {
                this.type = ContactListType.CONTACT
            }
            contactListRecyclerView.hasFixedSize()
            contactListRecyclerView.addItemDecoration(marginDecoration)
            closeButton.setOnClickListener {
                goBack()
            }
            crossIcon.setOnClickListener {
                binding.searching.setText("")
            }
            searching.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus)
                    binding.crossIcon.visible()
                else
                    binding.crossIcon.gone()
            }
        }
        // Called on each view creation, so coming back to this screen asks for the list again.
        viewModel.getUserList()
    }
}
