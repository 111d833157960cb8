/*
 * Shows a bottom sheet for inviting users to a room, taking the room id, name and type from the
 * fragment arguments. Users are loaded through the shared RoomInfoViewModel and shown in a
 * RecyclerView whose adapter keeps track of which users are selected. Each edit to the search
 * field sends the full text to the view model. Scrolling near the end requests another page until
 * the view model reports none is left. Invite passes the adapter's selected users to the view
 * model and closes the sheet. Share builds a join-room deep link and sends it as plain text
 * through an ACTION_SEND intent.
 */
package com.lantatra.clubok.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.PaginationListener
import com.lantatra.clubok.adapter.UserInfoAdapter
import com.lantatra.clubok.databinding.FragmentInvitationBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.DeepLinkFactory
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.RoomInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InvitationFragment : BaseBottomSheetFragment() {
    private lateinit var binding: FragmentInvitationBinding
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so user lists and search
     * state are shared with other fragments of that activity.
     */
    private val viewModel by sharedViewModel<RoomInfoViewModel>()
    private val amplitudeClient: AmplitudeClient by inject()
    private val marginDecoration: MarginDecoration by inject()
    private var roomId: String? = null
    private var roomName: String? = null
    private var roomType: String? = null
    private val deepLinkFactory: DeepLinkFactory by inject()
    private lateinit var adapter: UserInfoAdapter
    /**
     * Read once when the fragment is constructed; it falls back to an empty string when the
     * current user has no uid, and it is passed into the deep link.
     */
    private val userId = UserHelper.currentUser.firebaseUid ?: ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInvitationBinding.inflate(inflater)
        binding.viewModel = viewModel
        // The room type read here decides the sheet's title below, where only the exact value
        // "closed" selects the conference invitation text.
        roomId = arguments?.getString("room", "").toString()
        roomName = arguments?.getString("roomName", "").toString()
        roomType = arguments?.getString("roomType", "").toString()
        // Requests the first page, and the same call loads later pages from the scroll listener.
        viewModel.getUsersList()
        // The click callback does nothing; invited users are read later from
        // adapter.selectedUsers.
        adapter = UserInfoAdapter(UserInfoAdapter.OnClickListener { }, true)
        binding.userRv.adapter = adapter
        binding.userRv.addItemDecoration(marginDecoration)
        binding.userRv.hasFixedSize()
        viewModel.users.observe(this) {
            adapter.submitList(it)
        }

        binding.invitationTitle.text =
            if(roomType == "closed") resources.getString(R.string.conference_invitation)
            else resources.getString(R.string.invitation_title_text)

        binding.searching.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int,
            ) {
                // Runs on every keystroke with the whole current text, not just the changed part.
                viewModel.searchUsers(text.toString())
            }
        })
        binding.crossIcon.setOnClickListener {
            // Clearing the text fires onTextChanged, so the search is rerun with an empty query.
            binding.searching.setText("")
        }

        binding.searching.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                binding.crossIcon.visible()
            } else {
                binding.crossIcon.gone()
            }
        }

        // The cast throws if the RecyclerView's layout manager is not a LinearLayoutManager.
        binding.userRv.addOnScrollListener(object : PaginationListener(binding.userRv.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                viewModel.getUsersList()
            }

            // More pages are requested only while the view model reports another followers page
            // and is not already loading.
            override fun isLastPage() = !viewModel.hasNextFollowersPage()

            override fun isLoading(): Boolean = viewModel.isDataLoading
        })
        binding.shareButton.setOnClickListener {
            // Disabled so repeated taps cannot start several shares while the link is built;
            // onResume turns it back on after the user returns from the share target.
            binding.shareButton.isEnabled = false
            shareRoom()
        }
        binding.butInvite.setOnClickListener {
            // Invites and closes only when a room id is set.
            roomId?.let {
                viewModel.inviteUsers(it, adapter.selectedUsers)
                // dismissAllowingStateLoss lets the sheet close even if the fragment's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }
        binding.backButton2.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    private val userClickListener = UserInfoAdapter.OnClickListener { user ->
        roomId?.let {
            amplitudeClient.sendEvent(
                mapOf(
                    "User Id" to UserHelper.currentUser.firebaseUid!!,
                    "invited_user_id" to user.firebaseUid
                ), "Invite user"
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.shareButton.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the adapter's selection when the fragment is destroyed.
        adapter.cleanSelectedUsers()
    }

    private fun shareRoom() {
        roomId?.let {
            deepLinkFactory.createJoinRoomLink(it, userId) { uri ->
                val message = String.format(resources.getString(R.string.deeplink_message), roomName, uri)
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }
        }
    }
}
