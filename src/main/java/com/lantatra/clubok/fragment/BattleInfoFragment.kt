/*
 * Drives the screen of a two-opponent battle room: it binds the layout to the shared room view
 * model, wires the navigation, share, invite, mute and voting controls, and reacts to live data
 * from the view model. Voting depends on state kept in fields. The red and blue opponent observers
 * supply the opponent ids, and the fighters list decides whether each side's like button is
 * unlocked. A refused like sends no vote and shows a warning dialog instead. Buttons that need the
 * room stay disabled until the room observer stores it, and setupUserRole adjusts visibility per
 * role.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ParentNestedAdapter
import com.lantatra.clubok.constants.BattleOpponentType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.databinding.FragmentBattleInfoBinding
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.ConferenceManager
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.invisible
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.views.BattleParticipantView
import com.lantatra.clubok.views.RoomControlView
import com.shasin.notificationbanner.Banner

class BattleInfoFragment: BaseRoomFragment(R.layout.fragment_battle_info) {

    companion object {
        private const val TAG = "BattleInfoFragment"
    }
    
    private lateinit var binding: FragmentBattleInfoBinding
    /**
     * Assigned only in the room observer; the invite and share click handlers read it, so those
     * buttons must stay disabled until the room has arrived.
     */
    private lateinit var battle: Room

    /**
     * Read by the like listeners at click time; they stay false until an opponent id is found in
     * the current fighters list.
     */
    private var blueLikeButtonEnabled = false
    private var redLikeButtonEnabled = false

    private var blueOpponentName = ""
    /**
     * Filled by the matching opponent observer and compared against the fighters list and used for
     * profile navigation.
     */
    private var blueOpponentId = ""
    private var redOpponentName = ""
    private var redOpponentId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentBattleInfoBinding.bind(view)
        // Lets the data-bound layout observe the view model's LiveData for this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.appNavBar.roomTitle?.text = resources.getString(R.string.battle_title)

        // These stay disabled until the room observer in onStart enables them.
        binding.appNavBar.informationButton?.isEnabled = false
        binding.roomControl.shareButton?.isEnabled = false
        binding.roomControl.inviteButton?.isEnabled = false
    }

    override fun onStart() {
        super.onStart()

        binding.appNavBar.informationButton?.setOnClickListener {
            navigate(R.id.action_battleInfoFragment_to_informationFragment)
        }

        binding.speakersRv.adapter = ParentNestedAdapter(requireContext(),
            ParentNestedAdapter.OnClickListener {
                // Profiles of anonymous users are not opened
                if (it.userInfo?.isAnonymous == false || it.userInfo?.isAnonymous == null) {
                    it.userInfo?.firebaseUid?.let {
                        navigateToUser(it)
                    }
                }
            })
        binding.speakersRv.hasFixedSize()

        binding.appNavBar.backButton?.setOnClickListener {
            viewModel.wasLeft = false
            goBackAndSkipDestination(R.id.calendarEventsFragment)
        }

        binding.appNavBar.avatarButton?.setOnClickListener {
            // The current user's uid is force-unwrapped here, so a null uid throws instead of
            // navigating.
            if (isUserCreated()) {
                amplitudeClient.sendEvent("Open profile")
                navigate(
                    R.id.action_battleInfoFragment_to_userProfileFragment,
                    bundleOf(
                        "userId" to UserHelper.currentUser.firebaseUid!!
                    )
                )
            }
        }

        viewModel.likes.observe(viewLifecycleOwner){
            // Keeps at most one side checked: "blue" checks blue and unchecks red, "red" does the
            // reverse, and any other value unchecks both.
            when(it){
                "blue" -> {
                    binding.battleParticipantBlue.checkButton()
                    binding.battleParticipantRed.uncheckButton()
                }
                "red" -> {
                    binding.battleParticipantRed.checkButton()
                    binding.battleParticipantBlue.uncheckButton()
                }
                else -> {
                    binding.battleParticipantRed.uncheckButton()
                    binding.battleParticipantBlue.uncheckButton()
                }
            }
        }

        // onStart runs again on each return to the screen, so invite is disabled again; the room
        // observer re-enables it when LiveData redelivers its latest value.
        binding.roomControl.inviteButton?.isEnabled = false

        binding.roomControl.inviteButton?.setOnClickListener {
            if (isUserCreated()) {
                navigate(
                    R.id.action_battleInfoFragment_to_invitationFragment,
                    bundleOf("room" to battle.roomId,
                        "roomName" to battle.name)
                )
            }
        }

        // Anonymous users get share but not invite; invisible keeps the invite button's space in
        // the layout, while gone removes the share button from it.
        if (UserHelper.currentUser.isAnonymous == true) {
            binding.roomControl.shareButton?.visible()
            binding.roomControl.inviteButton?.invisible()
        } else {
            binding.roomControl.shareButton?.gone()
            binding.roomControl.inviteButton?.visible()
        }

        binding.roomControl.shareButton?.setOnClickListener {
            if (UserHelper.currentUser.isAnonymous == true) {
                shareRoom(battle)
            }
        }

        // Captured by the microphone click handler and kept current by the muted observer; it
        // names the action a click performs, so while muted is true a click is reported as
        // "unmute".
        var muted = "mute"

        viewModel.muted.observe(viewLifecycleOwner) {
            muted = if (it) "unmute" else "mute"
        }

        binding.roomControl.microphoneButton?.setOnClickListener {
            val event = mapOf(
                "User Id" to UserHelper.currentUser.firebaseUid!!,
                "mute" to muted
            )
            amplitudeClient.sendEvent(event, "Mute")
            viewModel.mute(roomId)
        }

        // The like buttons are unlocked only when that opponent's id is among the current
        // fighters. The flags are recomputed when this list emits and when an opponent arrives
        // (the opponent observers below), whichever comes last.
        viewModel.fightersUsers.observe(viewLifecycleOwner) { users ->
            val listIds = users.map { it.userInfo?.firebaseUid }
            // Both flags are recomputed on every emission; for example, if the list holds only the
            // red opponent's uid, red becomes true and blue false.
            redLikeButtonEnabled = listIds.contains(redOpponentId)
            blueLikeButtonEnabled = listIds.contains(blueOpponentId)
        }

        binding.battleParticipantBlue.listener = object : BattleParticipantView.BattleParticipantListener {
            override fun likeButtonClicked() {
                // Red is unchecked locally before the vote is sent, matching what the likes
                // observer does for "blue".
                if (blueLikeButtonEnabled) {
                    binding.battleParticipantRed.uncheckButton()
                    viewModel.voteForFighter(roomId, BattleOpponentType.BLUE)
                } else {
                    // When blue is not among the fighters, no vote is sent; the view is asked to
                    // go back to its previous state and a warning dialog is shown.
                    binding.battleParticipantBlue.setPreviousState()
                    showDialogLikes()
                }
            }
        }

        binding.battleParticipantRed.listener = object : BattleParticipantView.BattleParticipantListener {
            override fun likeButtonClicked() {
                if (redLikeButtonEnabled) {
                    binding.battleParticipantBlue.uncheckButton()
                    viewModel.voteForFighter(roomId, BattleOpponentType.RED)
                } else {
                    binding.battleParticipantRed.setPreviousState()
                    showDialogLikes()
                }
            }
        }

        // Both requests are made before the opponent and room observers are registered; LiveData
        // still hands those observers the latest value once they attach.
        viewModel.getBattleInfo(roomId)
        viewModel.getLikes(roomId, UserHelper.currentUser.firebaseUid!!)

        viewModel.redOpponent.observe(viewLifecycleOwner) {
            redOpponentId = it.firebaseUid!!
            // Checks the fighters list already held, so the flag is right whether the opponent or
            // the list emits first; a null list counts as empty and gives false.
            redLikeButtonEnabled = viewModel.fightersUsers.value.orEmpty().any { u -> u.userInfo?.firebaseUid == redOpponentId }
            redOpponentName = it.firstName + " " + it.lastName

            // The listener reads the field when clicked, so it always opens the most recently
            // delivered red opponent.
            binding.battleParticipantRed.participantImageView.setOnClickListener {
                navigateToUser(redOpponentId)
            }
        }

        viewModel.blueOpponent.observe(viewLifecycleOwner) {
            blueOpponentId = it.firebaseUid!!
            // Same order-independent check as for red, against the blue opponent's uid.
            blueLikeButtonEnabled = viewModel.fightersUsers.value.orEmpty().any { u -> u.userInfo?.firebaseUid == blueOpponentId }
            blueOpponentName = it.firstName + " " + it.lastName

            binding.battleParticipantBlue.participantImageView.setOnClickListener {
                navigateToUser(blueOpponentId)
            }
        }

        viewModel.room.observe(viewLifecycleOwner) {
            battle = it

            // Once the room is known, the buttons that depend on it are enabled.
            binding.roomControl.shareButton?.isEnabled = true
            binding.roomControl.inviteButton?.isEnabled = true
            binding.appNavBar.informationButton?.isEnabled = true
        }

        // Because onStart can run several times, all observers tied to this owner on this LiveData
        // are removed first so they do not stack.
        viewModel.kickUsersObserver.removeObservers(viewLifecycleOwner)
        viewModel.kickUsersObserver.observe(viewLifecycleOwner) {
            // Reacts only when the kick event concerns this room: it stops the conference, leaves
            // the screen and shows the room-ended dialog.
            if (viewModel.roomIdObserver.value == roomId) {
                ConferenceManager.userChangesListener?.stopConference()
                goBack()
                showDialogRoomEnded()
            }
        }

        binding.battleParticipantBlue.battleMuteImage.setOnClickListener {
            // The view model is told which side to mute; this handler does not check the current
            // user's role.
            viewModel.muteFighter(this.roomId, BattleOpponentType.BLUE)
        }

        binding.battleParticipantRed.battleMuteImage.setOnClickListener {
            viewModel.muteFighter(this.roomId, BattleOpponentType.RED)
        }

        binding.roomControl.soundSettingsButton?.setOnClickListener {
            navigate(R.id.action_battleInfoFragment_to_soundSettingsDialogFragment)
        }
    }

    override val roomControlView: RoomControlView
        get() = binding.roomControl

    /**
     * All three animated views are hidden first; the moderator then adjusts all three participant
     * views, fighters and listeners only blue and red, and any other role leaves the controls as
     * they are.
     */
    override fun setupUserRole() {
        binding.battleParticipantBlue.battleAnimatedView.gone()
        binding.battleParticipantRed.battleAnimatedView.gone()
        binding.battleParticipantThird.battleAnimatedView.gone()

        when (userRole) {
            UserRole.MODERATOR -> {
                binding.roomControl.inviteButton?.visible()
                binding.roomControl.moreButton?.gone()
                binding.roomControl.microphoneButton?.visible()
                // invisible hides the hand-up button but keeps its space in the control bar.
                binding.roomControl.handUpButton?.invisible()

                binding.battleParticipantBlue.adjustUiModeratorMode()
                binding.battleParticipantRed.adjustUiModeratorMode()
                binding.battleParticipantThird.adjustUiModeratorMode()
            }
            UserRole.FIGHTER -> {
                binding.battleParticipantBlue.adjustUiSpeakerMode()
                binding.battleParticipantRed.adjustUiSpeakerMode()

                binding.roomControl.microphoneButton?.visible()
                binding.roomControl.inviteButton?.visible()
                binding.roomControl.moreButton?.gone()
                binding.roomControl.handUpButton?.invisible()
            }
            UserRole.LISTENER -> {
                binding.battleParticipantBlue.adjustUiListenerMode()
                binding.battleParticipantRed.adjustUiListenerMode()

                binding.roomControl.moreButton?.gone()
                binding.roomControl.handUpButton?.invisible()
                // Listeners cannot speak, so the microphone is hidden while keeping its place in
                // the layout.
                binding.roomControl.microphoneButton?.invisible()
            }
            else -> {}
        }
    }

    private fun showDialogLikes() {
        // Shown when a like is refused because that opponent is not among the current fighters.
        val title = resources.getString(R.string.battle_dialog_title)
        val subtitle = resources.getString(R.string.battle_fighter_warning)
        showDialog(title, subtitle)
    }

    private fun navigateToUser(userId: String) {
        val event = mapOf(
            "User Id" to UserHelper.currentUser.firebaseUid!!,
            "user_profile_id" to userId,
            "screen" to "battle",
            "profile_type" to "short"
        )
        // Opening one's own id is reported as "Open profile"; any other id is reported as "Open
        // user profile".
        val name = if (userId == UserHelper.currentUser.firebaseUid!!) "Open profile"
        else "Open user profile"
        amplitudeClient.sendEvent(event, name)
        navigate(
            R.id.action_battleInfoFragment_to_userProfileDialogFragment,
            bundleOf(
                "userId" to userId
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending invite for this room is dismissed and the shared banner instance is closed
        // when the fragment is destroyed.
        viewModel.dismissInvite(roomId)
        Banner.getInstance().dismissBanner()
    }
}
