/*
 * Lets the user create a room from a bottom sheet. Both text fields feed roomName and
 * roomDescription through one shared watcher. The create button calls createRoom, which fills
 * blank values with defaults and asks the shared CreateRoomViewModel to create the room. The view
 * model answers through roomCreatedObserver, whose handler clears the selected users, logs a
 * "Create room" analytics event and navigates to the room info screen with the new room id. The
 * listeners and the observer are attached in onCreateView, before any click can reach createRoom.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.FragmentConferenceRoomCreateBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateConferenceFragment : BaseBottomSheetFragment() {

    /**
     * Last text read from the name field: null until the first edit, then possibly empty.
     */
    private var roomName: String? = null
    private var roomDescription: String? = null
    private var currentUser: User? = null
    /**
     * Read from the "roomType" argument, with the CLOSED type when it is absent; it only decides
     * whether the watcher toggles the create button.
     */
    private var roomType: String? = null

    private val viewModel by sharedViewModel<CreateRoomViewModel>()
    private val amplitudeClient by inject<AmplitudeClient>()

    private lateinit var binding: FragmentConferenceRoomCreateBinding
    private var notifyFollowers = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentConferenceRoomCreateBinding.inflate(inflater)
        roomType = arguments?.getString("roomType") ?: RoomType.CLOSED.type
        currentUser = UserHelper.getCurrentUser()

        binding.nameRoom.addTextChangedListener(textEditorWatcher)
        binding.infoRoom.addTextChangedListener(textEditorWatcher)
        binding.createRoomButton.setOnClickListener { createRoom() }
        
        binding.backButton.setOnClickListener { goBack() }
        
        // The observer is bound to the view lifecycle, so the handler stops when the view is
        // destroyed; it runs for each room value the view model posts.
        viewModel.roomCreatedObserver.observe(viewLifecycleOwner) { room ->
            viewModel.clearUsers()
            binding.createRoomButton.isEnabled = false

            val properties = mapOf(
                    Pair("User Id", UserHelper.getCurrentUser().firebaseUid!!),
                    Pair("room_id", room.roomId),
                    Pair("room_type", RoomType.CLOSED.type),
                    Pair("room_title", room.name),
                    Pair("send_push", room.notifyFollowers.toString())
            )
            amplitudeClient.sendEvent(properties, "Create room")
            navigate(R.id.action_creatingConferenceRoomFragment_to_roomInfoFragment, bundleOf("room" to room.roomId))
        }        
        binding.nameRoom.hint = "${getString(R.string.conference)} - ${UserHelper.getCurrentUser().firstName} ${UserHelper.getCurrentUser().lastName}"
        return binding.root
    }

    private fun createRoom() {
        binding.createRoomButton.isEnabled = false
        // Fall back to a name built from the current user's name
        if (roomName.isNullOrEmpty()) {
            roomName = currentUser?.firstName +
                    " " + currentUser?.lastName +
                    resources.getString(R.string.room_name_paceholder)
        }

        // After the fallback above, roomName is non-null, so this block runs on every click.
        roomName?.let { name ->
            if (roomDescription.isNullOrEmpty()) {
                roomDescription = resources.getString(R.string.room_information_text)
            }
            // The request uses the closed room type, no follower notification and an empty list.
            viewModel.createRoom(roomDescription ?: " ", name, RoomType.CLOSED, false, listOf())
        }
    }

    private val textEditorWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both fields share this watcher, so a change in either one re-reads both texts.
            roomName = binding.nameRoom.text.toString()
            roomDescription = binding.infoRoom.text.toString()

            // Only battle rooms tie the button to a non-empty name: clearing the name disables it,
            // and typing one letter enables it again.
            if (roomType == RoomType.BATTLE.type) {
                binding.createRoomButton.isEnabled = !roomName.isNullOrEmpty()
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }
}
