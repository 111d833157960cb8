/*
 * Base for room screens. It turns the navigation arguments into roomId and roomType, applies the
 * role passed by the opener, and then reacts to two streams of the activity-shared
 * RoomInfoViewModel. Each userRole emission stores the role, lets the subclass redraw through
 * setupUserRole, and connects the conference again only when the view model already holds this
 * room. Leaving takes two steps: the leave button asks the view model whether the user is the last
 * moderator, and its answer chooses between leaving at once and a dialog offering to end the room.
 * Sharing and copying both wait for DeepLinkFactory to build the join link in a callback.
 */
package com.lantatra.clubok.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.DeepLinkFactory
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.RoomInfoViewModel
import com.lantatra.clubok.views.RoomControlView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A room screen: reads the room, its type and the user's role from the arguments ("room",
 * "roomType", "role"), follows the role the room gives the user, joins the room's conference with
 * it and leaves the room from the control view's leave button.
 */
abstract class BaseRoomFragment(layoutId: Int) : BaseFragment(layoutId) {

    /**
     * Shared through the activity, so the lobby's collapsed room bar, the invitation and sound
     * settings screens see the same room.
     */
    protected val viewModel by sharedViewModel<RoomInfoViewModel>()
    /**
     * BaseFragment's model is this same shared RoomInfoViewModel.
     */
    override val model: BaseViewModel
        get() = viewModel
    protected val amplitudeClient: AmplitudeClient by inject()
    private val deepLinkFactory: DeepLinkFactory by inject()

    /**
     * Stays empty until onCreate reads the "room" argument, and stays empty if that argument is
     * absent.
     */
    protected var roomId: String = ""
    protected var roomType: RoomType = RoomType.OPEN
    protected var userRole: UserRole = UserRole.LISTENER
    /**
     * Read again on each access, so a change of current user is seen. A null uid gives an empty
     * string.
     */
    protected val userId: String
        get() = UserHelper.currentUser.firebaseUid ?: ""
    /**
     * Only isAnonymous set to true gives "Guest"; false or null both give "General".
     */
    protected val userType: String
        get() = if (UserHelper.currentUser.isAnonymous == true) "Guest" else "General"

    /**
     * Must be ready by onViewStateRestored, which sets the leave button's listener on it.
     */
    abstract val roomControlView: RoomControlView

    /** Adjusts the screen to [userRole] each time the room gives the user a role. */
    abstract fun setupUserRole()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent "room" argument leaves roomId empty, and an empty roomId then never matches
        // viewModel.roomId for a conference connect.
        roomId = arguments?.getString("room") ?: ""
        // A missing type is treated as open until the room itself is read.
        roomType = RoomType.getType(arguments?.getString("roomType") ?: RoomType.OPEN.type)
    }

    /**
     * Runs after the subclass's onViewCreated, so its binding and control view exist.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Another room's users and role are cleared before this room is entered; the role the
        // opener decided holds until the room's own record of the user arrives.
        viewModel.checkIsTheSameRoom(roomId)
        // The role is removed after use, so a recreated view does not apply the opener's role
        // again over the one the room has given since.
        arguments?.getString("role")?.let {
            viewModel.setUserRole(UserRole.getRole(it))
            arguments?.remove("role")
        }

        // userRole is assigned before setupUserRole, because subclasses read the field rather than
        // the emitted value.
        viewModel.userRole.observe(viewLifecycleOwner) { role ->
            userRole = role
            setupUserRole()
            // The conference is joined once the room is entered, and again with each new role.
            if (viewModel.roomId == roomId) {
                connectToConference()
            }
        }

        // With no leave button on the control view, no listener is set and the leave flow is never
        // started from here.
        roomControlView.leaveButton?.setOnClickListener {
            viewModel.checkLastModerator()
        }

        // The last moderator chooses between just leaving and ending the room for everyone.
        viewModel.lastModeratorLeft.observe(viewLifecycleOwner) { last ->
            val leave = {
                viewModel.leaveRoom(roomId)
                goBackAndSkipDestination(R.id.registrationFragment)
            }
            // leave and finish both call goBackAndSkipDestination with registrationFragment. They
            // differ only in whether the room is left or ended through the view model.
            val finish = {
                viewModel.finishRoom(roomId)
                goBackAndSkipDestination(R.id.registrationFragment)
            }
            when {
                !last -> leave()
                // Closed rooms get their own dialog variant, and both dialogs receive the same two
                // actions.
                roomType == RoomType.CLOSED -> showModeratorDialogForConference(leave, finish)
                else -> showModeratorDialog(leave, finish)
            }
        }
    }

    private fun connectToConference() {
        // Speaking roles need the microphone; listeners only play the room's stream.
        if (userRole != UserRole.LISTENER && !hasPermissions(AUDIO_PERMISSIONS)) {
            // The permission request is only started and not awaited, so the connect below runs
            // whether or not the permission is granted.
            requestUserPermissions(AUDIO_PERMISSIONS, AUDIO_PERMISSION_REQUEST)
        }
        viewModel.connectToConference(roomId, userRole)
    }

    /** Opens the share sheet with the room's join link. */
    protected fun shareRoom(room: Room) {
        // The link arrives in a callback, so isAdded is checked first. getString and startActivity
        // need a fragment that is still attached.
        deepLinkFactory.createJoinRoomLink(room.roomId, userId) { link ->
            if (!isAdded) return@createJoinRoomLink
            // The format string receives the room name first and the link second.
            val shareBody = String.format(getString(R.string.deeplink_message), room.name, link)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareBody)
                type = "text/plain"
            }
            startActivity(shareIntent)
        }
    }

    /** Puts the room's join link on the clipboard. */
    protected fun copyDeepLinkToClipboard(room: Room) {
        deepLinkFactory.createJoinRoomLink(room.roomId, userId) { link ->
            try {
                // requireContext throws IllegalStateException once the fragment is detached, and
                // the catch below handles that case.
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", link.toString()))
                Toast.makeText(requireContext(), R.string.link_copied, Toast.LENGTH_SHORT).show()
            } catch (e: IllegalStateException) {
                // The link arrived after the screen was closed.
                Log.e("BaseRoomFragment", e.toString())
            }
        }
    }

    companion object {
        /**
         * Only RECORD_AUDIO is requested, and AUDIO_PERMISSION_REQUEST is the request code passed
         * with it.
         */
        private val AUDIO_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
        private const val AUDIO_PERMISSION_REQUEST = 1995
    }
}
