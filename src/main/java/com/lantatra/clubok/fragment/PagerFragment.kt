/*
 * Runs the main two-page screen: a pager with a rooms list page and a following-contacts page, an
 * app bar, a create-room button and a collapsed bar for the room the user is in. Its state lives
 * in two view models scoped to the activity, so room, role and search-focus data are shared with
 * other fragments of that activity. onViewCreated binds the layout, fills the pager and wires
 * fixed handlers and observers. onResume then watches the current room and, while one is active
 * and not left, shows the collapsed bar and wires its per-room buttons. Leaving goes through
 * checkLastModerator, whose lastModeratorLeft answer picks between a plain leave and a dialog
 * offering to finish the room.
 */
package com.lantatra.clubok.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.RoomsFragmentPagerAdapter
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.databinding.FragmentPagerBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.DeepLinkFactory
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.RoomInfoViewModel
import com.lantatra.clubok.viewmodel.RoomsListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PagerFragment : BaseFragment(R.layout.fragment_pager) {

    private lateinit var binding: FragmentPagerBinding
    /**
     * Owned by the activity, so every fragment using the same owner reads the same room id, search
     * focus and room list; it also serves as this fragment's model.
     */
    internal val viewModel by sharedViewModel<RoomsListViewModel>(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )
    internal val roomViewModel by sharedViewModel<RoomInfoViewModel>(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )
    private val deepLinkFactory: DeepLinkFactory by inject()
    private val amplitudeClient: AmplitudeClient by inject()
    /**
     * Created once per fragment instance and reused if the view is rebuilt; roomList becomes page
     * 0 and contactsList page 1, in the order they are added below.
     */
    private val roomList = RoomsListFragment()
    private val contactsList = FollowingContactFragment()
    /**
     * Set by the room observer in onResume and read when the leave flow runs.
     */
    private var currentRoomId: String? = null
    /**
     * Updated by the room observer in onViewCreated; decides which info screen the collapsed bar
     * opens.
     */
    private var roomType: String? = null

    override val model: BaseViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the lifecycle owner lets the layout's binding expressions follow LiveData from
        // both view models.
        binding = FragmentPagerBinding.bind(view).apply {
            lifecycleOwner = this@PagerFragment
            viewModel = this@PagerFragment.viewModel
            roomViewModel = this@PagerFragment.roomViewModel
        }

        this@PagerFragment.viewModel.getCurrentUser()

        val pagerAdapter = RoomsFragmentPagerAdapter(this@PagerFragment)
        // The rooms page receives this fragment's own arguments unchanged.
        roomList.arguments = arguments
        pagerAdapter.addFragment(roomList)
        pagerAdapter.addFragment(contactsList)
        binding.viewPager.apply {
            adapter = pagerAdapter
        }
        // App bar buttons are nullable in the binding, so each handler attaches only where the
        // view exists. Search lives on the rooms page, so the pager jumps to page 0 without
        // animation first.
        binding.appBar.searchingButton?.setOnClickListener {
            binding.viewPager.setCurrentItem(0, false)
            roomList.search()
        }
        binding.appBar.alarmBellButton?.setOnClickListener {
            if (isUserCreated()) {
                amplitudeClient.sendEvent("Open activity")
                navigate(R.id.clubokActivityFragment)
            }
        }
        binding.appBar.calendarButton?.setOnClickListener {
            navigate(R.id.calendarEventsFragment)
        }
        binding.appBar.avatarButton?.setOnClickListener {
            if (isUserCreated()) {
                amplitudeClient.sendEvent("Open profile")
                // The double-bang throws if the current user has no firebaseUid.
                navigate(
                    R.id.action_roomsListFragment_to_userProfileFragment,
                    bundleOf("userId" to UserHelper.currentUser.firebaseUid!!)
                )
            }
        }

        this@PagerFragment.viewModel.getUserAvatarImage()

        binding.createRoomButton.setOnClickListener {
            if (isUserCreated()) {
                navigate(R.id.action_roomsListFragment_to_fragmentCreateRoom)
            }
        }
        this@PagerFragment.roomViewModel.room.observe(viewLifecycleOwner, Observer {
            roomType = it.type
        })
        binding.collapsedRoomView.setOnClickListener {
            // Without a room id the bar has nothing to open.
            if (viewModel.roomId == null) return@setOnClickListener
            // A room whose type equals RoomType.BATTLE.type opens battle info; any other type,
            // including null before any room was observed, opens room info.
            if (roomType == RoomType.BATTLE.type) {
                navigate(
                    R.id.action_roomsListFragment_to_battleInfoFragment,
                    bundleOf("room" to viewModel.roomId)
                )
            } else {
                navigate(
                    R.id.action_roomsListFragment_to_roomInfoFragment,
                    bundleOf("room" to viewModel.roomId)
                )
            }
        }

        // The answer arrives through the lastModeratorLeft observer below.
        binding.collapsedRoomView.leaveButton.setOnClickListener {
            this@PagerFragment.roomViewModel.checkLastModerator()
        }

        // The last moderator chooses between just leaving and finishing the room
        this@PagerFragment.roomViewModel.lastModeratorLeft.observe(viewLifecycleOwner, Observer {
            val roomId = currentRoomId ?: ""
            if (it) {
                // First action only leaves; second finishes the room and sets wasLeft so onResume
                // hides the bar. Both, like the plain leave below, refresh the room list.
                showModeratorDialog(
                    {
                        this@PagerFragment.roomViewModel.leaveRoom(roomId)
                        this@PagerFragment.viewModel.refreshRooms()
                    },
                    {
                        this@PagerFragment.roomViewModel.finishRoom(roomId)
                        this@PagerFragment.roomViewModel.wasLeft = true
                        this@PagerFragment.viewModel.refreshRooms()
                    }
                )
            } else {
                this@PagerFragment.roomViewModel.leaveRoom(roomId)
                this@PagerFragment.viewModel.refreshRooms()
            }
        })
        // On a kick the room-ended dialog shows, the list refreshes and the bar hides.
        this@PagerFragment.roomViewModel.kickUsersObserver.observe(viewLifecycleOwner, {
            showDialogRoomEnded()
            viewModel.refreshRooms()
            binding.collapsedRoomView.visibility = View.GONE
        })

        // Stays hidden until the room observer in onResume sees an active room.
        binding.collapsedRoomView.visibility = View.GONE

        // Switches between the rooms page and the contacts page
        binding.contactsButton.setOnClickListener {
            amplitudeClient.sendEvent("Open contacts")
            // Toggles pages: from page 1 back to 0, otherwise forward by one, so page 0 becomes 1.
            if (binding.viewPager.currentItem == 1) binding.viewPager.setCurrentItem(
                binding.viewPager.currentItem - 1
            ) else binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
        // Hides the keyboard and drops focus from the rooms page's search view.
        binding.appBar.backButton?.setOnClickListener {
            activity?.let {
                hideKeyboard(it)
            }
            roomList.searchingView?.clearFocus()
        }
        viewModel.searchFocusData.observe(
            viewLifecycleOwner,
            Observer {
                // True switches the app bar to searching, hides both floating buttons and disables
                // swiping so the user stays on the rooms page; false or null restores all of it.
                if (it == true) {
                    binding.appBar.changeViewType("searching")
                    binding.createRoomButton.gone()
                    binding.contactsButton.gone()
                    binding.viewPager.isUserInputEnabled = false
                } else {
                    binding.appBar.changeViewType("default")
                    activity?.let { hideKeyboard(it) }
                    binding.createRoomButton.visible()
                    binding.contactsButton.visible()
                    binding.viewPager.isUserInputEnabled = true
                }
            }
        )

        // Each emission logs the value and shows a long toast with the sound-quality error text.
        this@PagerFragment.roomViewModel.connectionLostObserver.observe(
            viewLifecycleOwner,
            Observer { connectionLost ->
                val errorMessage = resources.getString(R.string.sound_quality_error_title)
                Log.d(
                    "PagerFragment",
                    "PagerFragment MelbevexClient connectionLost $connectionLost"
                )
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
        )

        // Same as above but with the warning text for a poor connection.
        this@PagerFragment.roomViewModel.poorConnectionObserver.observe(
            viewLifecycleOwner,
            Observer { poorConnection ->
                val errorMessage = resources.getString(R.string.sound_quality_warning_title)
                Log.d("PagerFragment", "PagerFragment MelbevexClient poorConnection $poorConnection")
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
        )
    }

    /**
     * Runs on every resume; if the room was left, the bar is hidden and role observers dropped,
     * else the shared room LiveData is observed to rebuild the bar.
     */
    override fun onResume() {
        super.onResume()
        if (roomViewModel.wasLeft) {
            binding.collapsedRoomView.visibility = View.GONE
            clearObservers()
        } else {
            roomViewModel.room.observe(viewLifecycleOwner, Observer { room ->
                if (room == null || roomViewModel.wasLeft) {
                    binding.collapsedRoomView.visibility = View.GONE
                    clearObservers()
                    return@Observer
                }
                currentRoomId = room.roomId
                binding.collapsedRoomView.visibility = View.VISIBLE
                // Copying the id to the list view model lets the bar's click handler in
                // onViewCreated see it.
                viewModel.roomId = room.roomId
                binding.collapsedRoomView.roomId = room.roomId

                binding.collapsedRoomView.usersList = roomViewModel.allRoomBattleUsersList

                // Anonymous users get share instead of invite; for others share is hidden and
                // invite keeps its current visibility.
                if (UserHelper.currentUser.isAnonymous == true) {
                    binding.collapsedRoomView.shareButton.visible()
                    binding.collapsedRoomView.inviteButton.gone()
                } else {
                    binding.collapsedRoomView.shareButton.gone()
                }

                roomViewModel.userRole.observe(viewLifecycleOwner, {
                    // Listeners see only the raise-hand button; any other role sees the microphone
                    // and has its raised hand reset.
                    if (it == UserRole.LISTENER) {
                        binding.collapsedRoomView.microphoneButton.gone()
                        binding.collapsedRoomView.handUpButton.visible()
                    } else {
                        binding.collapsedRoomView.microphoneButton.visible()
                        binding.collapsedRoomView.handUpSetSelected(false)
                        binding.collapsedRoomView.handUpButton.gone()
                    }
                })

                // Handlers are reassigned on each room emission, so they always act on the room id
                // of the latest emission.
                binding.collapsedRoomView.microphoneButton.setOnClickListener {
                    roomViewModel.mute(room.roomId)
                }

                binding.collapsedRoomView.handUpButton.setOnClickListener {
                    if (isUserCreated()) {
                        binding.collapsedRoomView.handUpSetSelected(true)
                        roomViewModel.raiseHand(room.roomId)
                    }
                }

                binding.collapsedRoomView.inviteButton.setOnClickListener {
                    if (isUserCreated()) {
                        navigate(
                            R.id.action_pagerFragment_to_invitationFragment,
                            bundleOf(
                                "room" to room.roomId,
                                "roomName" to room.name
                            )
                        )
                    }
                }

                binding.collapsedRoomView.shareButton.setOnClickListener {
                    // Checked again at click time, so share works only while the user is still
                    // anonymous.
                    if (UserHelper.currentUser.isAnonymous == true) {
                        shareRoom(room)
                    }
                }

                // True hides the sound settings button, false shows it.
                roomViewModel.userRoleBool.observe(viewLifecycleOwner, {
                    if (it) {
                        binding.collapsedRoomView.soundSettingsButton.gone()
                    } else {
                        binding.collapsedRoomView.soundSettingsButton.visible()
                    }
                })

                binding.collapsedRoomView.soundSettingsButton.setOnClickListener {
                    navigate(R.id.action_pagerFragment_to_soundSettingsDialogFragment)
                }
            })
        }
    }

    /**
     * Removes every observer this view lifecycle holds on muted and userRole, so role changes stop
     * toggling the bar's buttons.
     */
    private fun clearObservers() {
        roomViewModel.muted.removeObservers(viewLifecycleOwner)
        roomViewModel.userRole.removeObservers(viewLifecycleOwner)
    }

    /**
     * The link is handed back through a callback, then inserted with the room name into the
     * deeplink_message template and sent as plain text through ACTION_SEND; the double-bang throws
     * if the user has no firebaseUid.
     */
    private fun shareRoom(room: Room) {
        deepLinkFactory.createJoinRoomLink(room.roomId, UserHelper.currentUser.firebaseUid!!) {
            val link = it
            val shareBody =
                String.format(getString(R.string.deeplink_message), room.name, link)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareBody)
                type = "text/plain"
            }
            startActivity(shareIntent)
        }
    }
}
