/*
 * Shows a live audio room: the speaker list, a room-control bar, an optional ad image and dialogs
 * for hand-raising, speaker invites, kicks and connection problems. onViewCreated binds the view
 * and sets up the list and ad, and onStart wires every button and observer, then asks the view
 * model for the room. Results come back through LiveData: the room observer stores `room` and
 * enables the buttons, and the users observer fills `usersList`. Both feed deepLinkMessage, which
 * needs both values. Navigation, analytics and room state come from the inherited viewModel,
 * roomId, roomType and userRole.
 */
package com.lantatra.clubok.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ParentNestedAdapter
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.databinding.FragmentRoomInfoBinding
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.ConferenceManager
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.invisible
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.views.RoomControlView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.shasin.notificationbanner.Banner
import org.koin.android.ext.android.inject

/**
 * Screen for one room, identified by the inherited roomId; emissions for other rooms are filtered
 * out in several observers.
 */
class RoomInfoFragment : BaseRoomFragment(R.layout.fragment_room_info) {
    /**
     * Set only by the room observer in onStart; handlers that read it run only after the buttons
     * are enabled there, or check isInitialized.
     */
    private lateinit var room: Room
    private lateinit var binding: FragmentRoomInfoBinding
    /**
     * Two user groups joined into one list, used only to count users for the deep-link hint.
     */
    private var usersList: List<RoomUser> = listOf()
    private val preferences: Preferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentRoomInfoBinding.bind(view)
        binding.lifecycleOwner = this@RoomInfoFragment
        binding.viewModel = viewModel

        binding.speakersRv.adapter = ParentNestedAdapter(
            requireContext(), ParentNestedAdapter.OnClickListener {
                // Profiles of anonymous users are not opened
                if (it.userInfo?.isAnonymous != false && it.userInfo?.isAnonymous != null) {
                    return@OnClickListener
                }

                val id = it.userInfo?.firebaseUid
                if (id != null) {
                    val eventParams = mapOf(
                        "User Id" to UserHelper.currentUser.firebaseUid!!,
                        "user_profile_id" to id,
                        "screen" to "room",
                        "profile_type" to "short"
                    )

                    // The event name tells apart tapping your own row from tapping someone else's;
                    // the params are the same in both cases.
                    val eventName = if (id == UserHelper.currentUser.firebaseUid!!) {
                        "Open profile"
                    } else {
                        "Open user profile"
                    }

                    amplitudeClient.sendEvent(eventParams, eventName)

                    navigate(
                        R.id.action_roomInfoFragment_to_userProfileDialogFragment, bundleOf(
                            "userId" to id,
                            "userRole" to it.role,
                            "currentUserRole" to userRole.role,
                            "room" to room.roomId
                        )
                    )
                }
            }
        )

        // These stay disabled until the room observer in onStart enables them, because their
        // handlers read the lateinit `room`.
        binding.roomControl.shareButton?.isEnabled = false
        binding.roomControl.inviteButton?.isEnabled = false
        binding.appNavBar.informationButton?.isEnabled = false

        binding.speakersRv.hasFixedSize()

        viewModel.adBackgroundObserver.observe(viewLifecycleOwner) {
            // The ad shows only while the view model's current room is this screen's room;
            // otherwise it is removed from layout.
            if (roomId == viewModel.room.value?.roomId) {
                binding.adView.visible()

                Glide.with(requireContext())
                    .asBitmap()
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop())
                    .into(binding.adView)
            } else {
                binding.adView.gone()
            }
        }
    }

    override fun setupUserRole() {

    }

    override val roomControlView: RoomControlView
        get() = binding.roomControl

    override fun onStart() {
        super.onStart()

        // Hidden again by the room observer once a room with a matching roomId arrives.
        binding.progressLoader.visible()

        binding.roomControl.inviteButton?.setOnClickListener {
            if (isUserCreated()) {
                navigate(
                    R.id.action_roomInfoFragment_to_invitationFragment, bundleOf(
                        "room" to room.roomId,
                        "roomName" to room.name,
                        "roomType" to roomType.type
                    )
                )
            }
        }

        // Anonymous users get share instead of invite; invite is made invisible rather than gone,
        // so it keeps its space in the bar.
        if (UserHelper.currentUser.isAnonymous == true) {
            binding.roomControl.shareButton?.visible()
            binding.roomControl.inviteButton?.invisible()
        } else {
            binding.roomControl.shareButton?.gone()
            binding.roomControl.inviteButton?.visible()
        }

        binding.roomControl.shareButton?.setOnClickListener {
            if (UserHelper.currentUser.isAnonymous == true)
                shareRoom(room)
        }

        binding.roomControl.soundSettingsButton?.setOnClickListener {
            navigate(R.id.action_roomInfoFragment_to_soundSettingsDialogFragment)
        }

        binding.roomControl.handUpButton?.setOnClickListener {
            if (isUserCreated()) {
                // Anyone other than a listener already may speak, so the button is hidden; only
                // listeners raise a hand.
                if (userRole != UserRole.LISTENER) {
                    binding.roomControl.handUpButton?.gone()
                } else {
                    userHandUps()
                }
            }
        }

        binding.roomControl.moreButton?.setOnClickListener {

        }

        binding.appNavBar.backButton?.setOnClickListener {
            // Clears the left flag before going back, unlike the kicked path, which sets it to
            // true.
            viewModel.wasLeft = false

            goBackAndSkipDestination(R.id.registrationFragment)
        }

        binding.appNavBar.informationButton?.setOnClickListener {
            navigate(R.id.action_roomInfoFragment_to_informationFragment)
        }

        binding.appNavBar.avatarButton?.setOnClickListener {
            if (isUserCreated()) {
                amplitudeClient.sendEvent("Open profile")

                navigate(
                    R.id.action_roomInfoFragment_to_userProfileFragment, bundleOf(
                        "userId" to UserHelper.currentUser.firebaseUid!!
                    )
                )
            }
        }

        // Starts the load whose results arrive through the room and listUsersData observers set up
        // below.
        viewModel.getRoomInfo(roomId, roomType)

        // Holds the action a tap will perform, not the current state: when muted is true the event
        // sends "unmute", when false it sends "mute".
        var muted = "mute"

        // onStart runs again each time the screen returns to the foreground. Removing observers
        // first stops a second observer being added on the same owner, which would run every
        // callback twice. The same pattern repeats below.
        viewModel.muted.removeObservers(viewLifecycleOwner)
        viewModel.muted.observe(viewLifecycleOwner) {
            muted = if (it) {
                "unmute"
            } else {
                "mute"
            }
        }

        binding.roomControl.microphoneButton?.setOnClickListener {
            val eventParams =
                mapOf("User Id" to UserHelper.currentUser.firebaseUid!!, "mute" to muted)
            amplitudeClient.sendEvent(eventParams, "Mute")

            viewModel.mute(roomId)
        }

        viewModel.room.removeObservers(viewLifecycleOwner)
        viewModel.room.observe(viewLifecycleOwner) { room ->
            if (room.roomId == roomId) {
                binding.progressLoader.gone()

                // A room without a type is treated as OPEN.
                roomType = RoomType.getType(room.type ?: RoomType.OPEN.type)

                // The join event is sent only for users with a role who did not create the room.
                if (userRole != UserRole.NONE && room.creator != UserHelper.currentUser.firebaseUid) {
                    val eventParams = mapOf(
                        "User Id" to userId,
                        "user_type" to userType,
                        "user_role" to userRole.role,
                        "room_id" to roomId,
                        "room_type" to roomType.type
                    )
                    amplitudeClient.sendEvent(eventParams, "Join the room")
                }
            }

            this.room = room

            binding.roomControl.shareButton?.isEnabled = true
            binding.roomControl.inviteButton?.isEnabled = true
            binding.appNavBar.informationButton?.isEnabled = true

            // Closed rooms are shown as a conference, and the start and final views are hidden.
            if (room.type?.let { RoomType.getType(it) } == RoomType.CLOSED) {
                binding.roomFinal.gone()
                binding.appNavBar.roomTitle?.text = getString(R.string.conference)
                binding.roomStart.gone()
            }

            if (room.roomId == roomId) {
                // The hint also depends on usersList, so it is refreshed here and from the users
                // observer, whichever arrives last.
                deepLinkMessage(this.room)
            }
        }

        showMessageToGuest()

        viewModel.listUsersData.removeObservers(viewLifecycleOwner)
        viewModel.listUsersData.observe(viewLifecycleOwner) {
            // Expects at least two groups and joins the first two lists; for example one user in
            // the first group and none in the second gives size 1.
            usersList = it.first().list.plus(it[1].list)

            // Users may arrive before any room, so the lateinit is checked first.
            if (::room.isInitialized && room.roomId == roomId) {
                deepLinkMessage(room)
            }
        }

        viewModel.userHandsUpRequestObserver.removeObservers(viewLifecycleOwner)
        viewModel.userHandsUpRequestObserver.observe(viewLifecycleOwner) { roomUser ->
            if (userRole == UserRole.MODERATOR) {
                if (roomUser != null && roomUser.role?.let { UserRole.getRole(it) } == UserRole.LISTENER) {
                    val title =
                        "${roomUser.userInfo?.firstName} ${roomUser.userInfo?.lastName} ${
                            getString(R.string.invite_title)
                        }"

                    showActionWindow(title, binding.root, {
                        // The invite is sent only when the user has a firebaseUid.
                        roomUser.userInfo?.firebaseUid?.let { viewModel.inviteToSpeak(roomId, it) }
                    }, {

                    }, cancelText = R.string.cancel_button, acceptText = R.string.invite)
                }
            }
        }

        viewModel.invitedToSpeakObserver.removeObservers(viewLifecycleOwner)
        viewModel.invitedToSpeakObserver.observe(viewLifecycleOwner) {
            if (it) {
                showActionWindow(
                    getString(R.string.invited_to_speak),
                    binding.root,
                    { viewModel.acceptInvite(roomId) },
                    { viewModel.dismissInvite(roomId) },
                    cancelText = R.string.join_later,
                    acceptText = R.string.join
                )
                // An invite ends the raised-hand state whether or not the user accepts it.
                handUpSetSelected(false)
            }
        }

        viewModel.kickUsersObserver.removeObservers(viewLifecycleOwner)
        viewModel.kickUsersObserver.observe(viewLifecycleOwner) {
            // The kick applies only when the view model's current room id matches this screen.
            if (roomId == viewModel.roomIdObserver.value) {
                // The conference stops before leaving, and the ended-room dialog is shown after
                // navigating back.
                ConferenceManager.userChangesListener?.stopConference()
                goBackAndSkipDestination(R.id.registrationFragment)
                showDialogRoomEnded()
            }
        }

        viewModel.connectionLostObserver.removeObservers(viewLifecycleOwner)
        viewModel.connectionLostObserver.observe(viewLifecycleOwner) { connectionLost: Boolean ->
            val message = resources.getString(R.string.sound_quality_error_title)
            Log.d(
                TAG,
                "RoomInfoFragment MelbevexClient connectionLost $connectionLost"
            )
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }

        viewModel.poorConnectionObserver.removeObservers(viewLifecycleOwner)
        viewModel.poorConnectionObserver.observe(viewLifecycleOwner) { poorConnection: Boolean ->
            val message = resources.getString(R.string.sound_quality_warning_title)
            Log.d(
                TAG,
                "RoomInfoFragment MelbevexClient poorConnection $poorConnection"
            )
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }

        viewModel.kicked.removeObservers(viewLifecycleOwner)
        viewModel.kicked.observe(viewLifecycleOwner) {
            if (it) {
                val message = resources.getString(R.string.kicked_message)
                // Shows the message, leaves the room, marks it as left, then returns past the
                // registration destination.
                showDialog("", message)
                viewModel.leaveRoom(roomId)
                viewModel.wasLeft = true
                goBackAndSkipDestination(R.id.registrationFragment)
            }
        }
    }

    /**
     * Sends the analytics event, marks the button selected, then asks the view model to raise the
     * hand for this room.
     */
    private fun userHandUps() {
        amplitudeClient.sendEvent("Raise the hand")

        handUpSetSelected(true)
        viewModel.raiseHand(roomId)
    }

    /**
     * `selected` reflects the raised-hand state; clearing `pressed` drops any leftover touch
     * highlight.
     */
    private fun handUpSetSelected(
        value: Boolean
    ) {
        binding.roomControl.handUpButton?.apply {
            isSelected = value
            isPressed = false
        }
    }

    /**
     * When the combined list holds exactly one user and the room is closed, the room's deep link
     * is copied and the hint arrow shown; any other count or room type hides the hint.
     */
    private fun deepLinkMessage(room: Room) {
        if (usersList.size == 1 && roomType == RoomType.CLOSED) {
            copyDeepLinkToClipboard(room)
            binding.hint.visible()
            binding.arrowHint.visible()
        } else {
            binding.hint.gone()
            binding.arrowHint.gone()
        }
    }

    /**
     * Runs once per onStart; the dialog appears only for anonymous users in closed rooms and only
     * while attached to an activity.
     */
    private fun showMessageToGuest() {
        if (roomType == RoomType.CLOSED && UserHelper.currentUser.isAnonymous == true) {
            // The let returns the created dialog, so show() is skipped when activity is null.
            activity?.let {
                val builder = AlertDialog.Builder(it)
                builder.apply {
                    setMessage(resources.getString(R.string.register_to_become_speaker))
                    setPositiveButton(R.string.go_to_registration) { _, _ ->
                        navigateToRegistration()
                    }
                    setNegativeButton(R.string.no_thanks) { _, _ -> }
                }
                builder.create()
            }?.show()
        }
    }

    /**
     * Saves the room id before leaving so it can be read back after registration, and clears
     * kicked state so it is not replayed on return.
     */
    private fun navigateToRegistration() {
        preferences.roomId = roomId
        viewModel.clearKickedData()
        navigate(R.id.action_roomInfoFragment_to_registrationFragment)
    }

    /**
     * Any pending speaker invite for this room is dismissed and a shown banner closed when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.dismissInvite(roomId)
        Banner.getInstance().dismissBanner()
    }

    companion object {
        private const val TAG = "RoomInfoFragment"
    }
}
