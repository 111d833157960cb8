/*
 * Shows a bottom sheet where the user picks people from a paged, searchable list and creates a
 * closed room with them. Room name and description come from fragment arguments, and defaults are
 * filled in when they are empty. The list follows the shared view model's contacts: scrolling asks
 * for the next page, and typing runs a search. When the view model reports the created room, the
 * fragment logs an analytics event and navigates to room info with the room id. Selected users are
 * cleared on back, on room creation and on destroy.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.PaginationListener
import com.lantatra.clubok.adapter.UserInfoAdapter
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.FragmentCreatingPrivateRoomBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreatingPrivateRoomFragment : BaseBottomSheetFragment() {

    private var adapter: UserInfoAdapter? = null
    /**
     * Activity-scoped through sharedViewModel, so its user list outlives this fragment, which is
     * why clearUsers is called at every exit path.
     */
    internal val viewModel: CreateRoomViewModel by sharedViewModel()
    private val amplitudeClient: AmplitudeClient by inject()
    private val marginDecoration: MarginDecoration by inject()

    private lateinit var binding: FragmentCreatingPrivateRoomBinding
    private var roomType: String? = null
    private var roomName: String? = null
    private var roomDescription: String? = null
    private var currentUser: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatingPrivateRoomBinding.inflate(inflater)
        binding.viewModel = viewModel

        roomType = arguments?.getString("roomType")
        roomName = this.arguments?.getString("roomName")
        roomDescription = this.arguments?.getString("roomDescription")

        currentUser = UserHelper.getCurrentUser()

        adapter = UserInfoAdapter(userClickListener, true)
        binding.userRv.adapter = adapter
        binding.userRv.addItemDecoration(marginDecoration)
        binding.userRv.hasFixedSize()
        // Loads the first page; later pages come from the scroll listener below calling the same
        // method.
        viewModel.getUserList()

        binding.createRoomButton.setOnClickListener {
            createRoom()
        }

        binding.backButton.setOnClickListener {
            viewModel.clearUsers()
            goBack()
        }

        binding.searching.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty query, including the one produced by the cross icon, restores the plain
                // paged list instead of searching.
                if (s.toString().isEmpty()) {
                    binding.crossIcon.gone()
                    viewModel.getUserList()
                } else {
                    binding.crossIcon.visible()
                    viewModel.searchUsers(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })

        binding.crossIcon.setOnClickListener {
            // Setting empty text fires onTextChanged above, which hides this icon and reloads the
            // unfiltered list.
            binding.searching.setText("")
        }

        viewModel.contacts.observe(viewLifecycleOwner, {
            adapter?.submitList(it)
            adapter?.notifyDataSetChanged()
        })

        // The cast requires userRv to use a LinearLayoutManager; paging stops once
        // hasNextFollowersPage is false and waits while a request is loading.
        binding.userRv.addOnScrollListener(object : PaginationListener(binding.userRv.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                viewModel.getUserList()
            }

            override fun isLastPage(): Boolean {
                return !viewModel.hasNextFollowersPage()
            }

            override fun isLoading(): Boolean {
                return viewModel.isDataLoading()
            }
        })

        // Fires when the view model publishes the created room; the button stays disabled so a
        // second tap cannot create another room.
        viewModel.roomCreatedObserver.observe(viewLifecycleOwner, { room ->
            viewModel.clearUsers()

            binding.createRoomButton.isEnabled = false
            val userId = UserHelper.getCurrentUser().firebaseUid
            val eventProperties: MutableMap<String, Any?> = mutableMapOf()
            eventProperties["User Id"] = userId!!
            eventProperties["room_id"] = room.roomId
            eventProperties["room_type"] = room.type
            eventProperties["room_title"] = room.name
            // The boolean is sent as text, e.g. "true" or "false".
            eventProperties["send_push"] = "${room.notifyFollowers}"
            amplitudeClient.sendEvent(eventProperties, "Create room")
            // Only the room id is passed on, under the key "room".
            navigate(R.id.action_creatingPrivateRoomFragment_to_roomInfoFragment, bundleOf("room" to room.roomId))
        })

        return binding.root
    }

    private fun createRoom() {
        // Reads whatever the adapter has recorded as selected; the click listener below does not
        // track selection itself.
        val selectedUsers = adapter?.selectedUsers as List<User>
        binding.createRoomButton.isEnabled = false

        // Fall back to a name built from the current user's name
        if (roomName.isNullOrEmpty()) {
            // Example: with first name A and last name B this gives "A B" followed by the
            // placeholder string.
            roomName = "${currentUser?.firstName} ${currentUser?.lastName}" + resources.getString(R.string.room_name_paceholder)
        }

        if (roomDescription.isNullOrEmpty()) roomDescription = resources.getString(R.string.room_information_text)

        // The room type is always CLOSED here, and the fourth argument is fixed to false.
        roomName?.let { viewModel.createRoom(roomDescription ?: " ", it, RoomType.CLOSED, false, selectedUsers) }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearUsers()
    }

    /**
     * Taps need no handling here, because createRoom reads the selection from the adapter.
     */
    private val userClickListener = UserInfoAdapter.OnClickListener {
    }
}
