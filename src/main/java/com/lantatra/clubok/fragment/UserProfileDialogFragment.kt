/*
 * Shows a bottom-sheet profile card for one user and lets the viewer follow them, open their full
 * profile, follower lists, photo or social links, and copy a link to the profile. onCreateView
 * reads the fragment arguments, chooses the own-profile layout or the other-user layout, and adds
 * role controls when a moderator views another member who has a role. Data arrives as LiveData
 * from a view model shared with the hosting activity. The user observer overwrites userId and
 * user, and the click handlers read those fields later, so they act on the loaded profile rather
 * than on the raw argument.
 */
package com.lantatra.clubok.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.databinding.FragmentDialogUserProfileBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.DeepLinkFactory
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Role actions go through the view model with roomId; when no room argument is given, those
 * buttons change only their own state.
 */
class UserProfileDialogFragment : BaseBottomSheetFragment() {
    private lateinit var binding: FragmentDialogUserProfileBinding
    private val viewModel by sharedViewModel<UserProfileViewModel>()
    private val amplitudeClient by inject<AmplitudeClient>()
    private val deepLinkFactory by inject<DeepLinkFactory>()
    /**
     * Null outside a room; every role, mute and delete action skips its view-model call in that
     * case.
     */
    private var roomId: String? = null
    /**
     * Starts as the "userId" argument and is replaced by the loaded user's firebaseUid once
     * viewModel.user emits.
     */
    private var userId: String? = null
    private var user: User? = null
    private var userRole: String? = null
    private var currentUserRole: String? = null

    /**
     * Returning true consumes the long press, so the view does not also handle it as a normal
     * click.
     */
    private val longClickListener = View.OnLongClickListener {
        shareProfileLink()
        return@OnLongClickListener true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDialogUserProfileBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The count picks the plural form of the title only, so a follower count of 1 and of 5 can
        // get different wording.
        viewModel.usersFollowers.observe(viewLifecycleOwner) {
            binding.subscribersTitle.text =
                resources.getQuantityText(R.plurals.subscribers_text, it.toInt())
        }

        viewModel.usersFollowing.observe(viewLifecycleOwner) {
            binding.subscriptionsTitle.text =
                resources.getQuantityText(R.plurals.subscription_text, it.toInt())
        }

        // Keys read: "room", "userId", "userRole" and "currentUserRole". Missing keys give null.
        roomId = arguments?.getString("room")
        userId = arguments?.getString("userId")
        userRole = arguments?.getString("userRole")
        viewModel.userRole = userRole
        currentUserRole = arguments?.getString("currentUserRole")
        // Role controls appear only when all three hold: the target has a role, the viewer is a
        // moderator in this room, and the target is not the viewer.
        if (userRole != null && currentUserRole == UserRole.MODERATOR.role.toString() && userId != UserHelper.currentUser.firebaseUid) {
            adjustUserRoleUi()
        }

        // A missing userId is treated as the viewer's own profile.
        if (userId != null) {
            viewModel.getUserById(userId!!)

            // The !! throws if the signed-in user has no firebaseUid.
            if (userId != UserHelper.currentUser.firebaseUid!!) {
                viewModel.userId = userId
                binding.subscribeButton.visible()
                binding.settingsButton.gone()
            } else {
                adjustCurrentUserUi()
            }

        } else {
            adjustCurrentUserUi()
        }

        binding.userName.setOnLongClickListener(longClickListener)
        binding.userNickname.setOnLongClickListener(longClickListener)

        // Null emissions are ignored. Each loaded user refreshes the social-link buttons, because
        // their visibility depends on that user's fields.
        viewModel.user.observe(viewLifecycleOwner) {
            it?.let { user ->
                userId = user.firebaseUid
                viewModel.userId = userId
                this.user = user
                socialNetworks()
            }
        }

        // Every emission re-enables the button, so the disable done on click lasts only until the
        // view model reports the new subscription state.
        viewModel.isCurrentUserSubscribedObserver.observe(viewLifecycleOwner) {
            if (!it) {
                binding.subscribeButton.text = resources.getString(R.string.subscribe_text)
            } else {
                binding.subscribeButton.text = resources.getString(R.string.unsubscribe_text)
            }

            binding.subscribeButton.isEnabled = true
        }

        // This runs once at view creation with the argument id. With no "userId" argument, no
        // subscription check is made.
        userId?.let { viewModel.checkUserSubscribed(it) }

        binding.subscribeButton.setOnClickListener {
            // This guard keeps the viewer from subscribing to themselves, even though the button
            // is already hidden on their own profile.
            if (userId != UserHelper.currentUser.firebaseUid && isUserCreated()) {
                amplitudeClient.sendEvent(
                    mapOf(
                        "User Id" to UserHelper.currentUser.firebaseUid!!,
                        "user_to_subscribe_id" to userId,
                        "screen" to "short_profile"
                    ), "Subscribe"
                )
                viewModel.subscribeUser(userId!!)
                binding.subscribeButton.isEnabled = false
            }
        }
        binding.subscribersView.setOnClickListener {
            // The count is compared as displayed text, so a list showing "0" is not opened.
            if (binding.subscribers.text != "0") {
                amplitudeClient.sendEvent(
                    mapOf(
                        "user_profile_id" to userId,
                        "screen" to "short_profile",
                    ), "Open followers"
                )
                navigate(
                    R.id.followingFollowersFragment,
                    bundleOf("destination" to "followers", "userId" to userId)
                )
            }
        }

        binding.followingView.setOnClickListener {
            if (binding.subscriptions.text != "0") {
                amplitudeClient.sendEvent(
                    mapOf(
                        "user_profile_id" to userId,
                        "screen" to "short_profile"
                    ), "Open following"
                )
                navigate(
                    R.id.followingFollowersFragment,
                    bundleOf("destination" to "following", "userId" to userId)
                )
            }
        }

        binding.openProfile.setOnClickListener {
            amplitudeClient.sendEvent(
                mapOf(
                    "User Id" to UserHelper.currentUser.firebaseUid!!,
                    "user_profile_id" to user?.firebaseUid,
                    "screen" to "short_profile",
                    "profile_type" to "full"
                ), "Open user profile"
            )
            navigate(
                R.id.action_userProfileDialogFragment_to_userProfileFragment,
                bundleOf("userId" to userId)
            )
        }

        // Any role change, such as promote, demote or invite, closes the sheet, so the role
        // buttons disabled on click are never re-enabled here.
        viewModel.roleChanged.observe(viewLifecycleOwner) {
            goBack()
        }

        binding.userImage.setOnClickListener {
            navigate(
                R.id.action_userDialogProfileFragment_to_fullUserPicFragment,
                bundleOf("userId" to userId)
            )
        }

        // The hint hides only when both the background and the hint layout are visible. Otherwise
        // both are shown.
        binding.coins.setOnClickListener {
            if (binding.background.isVisible && binding.hintLayout.isVisible) {
                binding.background.gone()
                binding.hintLayout.gone()
            } else {
                binding.background.visible()
                binding.hintLayout.visible()
            }

            // Each coins tap sets the OK listener again. setOnClickListener replaces the previous
            // listener, so listeners don't pile up.
            binding.okButton.setOnClickListener {
                binding.background.gone()
                binding.hintLayout.gone()
            }
        }

        return binding.root
    }

    /**
     * The view model outlives this fragment, so its data is cleared when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearData()
    }

    /**
     * Each network's button is shown only when its link is non-null and non-empty. Click handlers
     * read user when clicked, so they use the most recently loaded profile.
     */
    private fun socialNetworks() {
        socialLinkLayoutVisibility()
        if (!user?.linkedin.isNullOrEmpty()) {
            binding.inButton.visible()
            binding.inButton.setOnClickListener {
                user?.linkedin?.let { link ->
                    openBrowser(link)
                }
            }
        } else {
            binding.inButton.gone()
        }

        if (!user?.instagram.isNullOrEmpty()) {
            binding.instaButton.visible()
            binding.instaButton.setOnClickListener {
                user?.instagram?.let { link ->
                    sendEventSocialLink("insta")
                    openBrowser(link)
                }
            }
        } else {
            binding.instaButton.gone()
        }

        if (!user?.twitter.isNullOrEmpty()) {
            binding.twitButton.visible()
            binding.twitButton.setOnClickListener {
                user?.twitter?.let { link ->
                    sendEventSocialLink("twitter")
                    openBrowser(link)
                }
            }
        } else {
            binding.twitButton.gone()
        }

        if (!user?.facebook.isNullOrEmpty()) {
            binding.facebookButton.visible()
            binding.facebookButton.setOnClickListener {
                user?.facebook?.let { link ->
                    sendEventSocialLink("fb")
                    openBrowser(link)
                }
            }
        } else {
            binding.facebookButton.gone()
        }


        if (!user?.telegram.isNullOrEmpty()) {
            binding.telegramButton.visible()
            binding.telegramButton.setOnClickListener {
                user?.telegram?.let { link ->
                    sendEventSocialLink("telegram")
                    openBrowser(link)
                }
            }
        } else {
            binding.telegramButton.gone()
        }
    }

    /**
     * The layout is hidden only when the telegram, facebook, twitter and instagram links are all
     * empty, and linkedin is not checked. The !! calls require user and these fields to be
     * non-null. Because && short-circuits, the fields after the first non-empty one are not
     * evaluated.
     */
    private fun socialLinkLayoutVisibility() {
        if (user?.telegram!!.isEmpty() &&
            user?.facebook!!.isEmpty() &&
            user?.twitter!!.isEmpty() &&
            user?.instagram!!.isEmpty()
        ) {
            binding.socialLinkLayout.gone()
        } else {
            binding.socialLinkLayout.visible()
        }
    }

    /**
     * The target is recorded with userId and the viewer with the signed-in uid. The !! throws if
     * the viewer has no uid.
     */
    private fun sendEventSocialLink(linkType: String) {
        amplitudeClient.sendEvent(
            mapOf(
                "User Id" to UserHelper.currentUser.firebaseUid!!,
                "user_profile_id" to userId,
                "link_type" to linkType,
                "screen" to "short_profile"
            ), "Click on social link"
        )
    }

    /**
     * An exception from Uri.parse or startActivity, such as no app being able to handle the link,
     * is printed and swallowed, and the sheet stays open.
     */
    private fun openBrowser(uri: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Own profile: only settings is offered. The follow and role-change buttons are hidden.
     */
    private fun adjustCurrentUserUi() {
        binding.settingsButton.visible()
        binding.subscribeButton.gone()
        binding.inviteToSpeakButton.gone()
        binding.inviteToBeModerator.gone()
        binding.settingsButton.setOnClickListener {
            navigate(R.id.action_userProfileDialogFragment_to_settingsFragment)
        }
    }

    /**
     * The target's role chooses the controls. A listener can be invited to speak or removed. A
     * moderator can be demoted to listener, muted or removed. A speaker can be demoted to
     * listener, promoted to moderator, muted or removed. Any other role hides every control. A
     * clicked role button is disabled to block repeat requests.
     */
    private fun adjustUserRoleUi() {
        if (userRole == UserRole.LISTENER.role.toString()) {
            binding.inviteToSpeakButton.text =
                resources.getString(R.string.invite_to_speak)
            binding.inviteToSpeakButton.visible()
            binding.inviteToBeModerator.gone()

            binding.inviteToSpeakButton.setOnClickListener {
                inviteToSpeak()
                binding.inviteToSpeakButton.isEnabled = false
            }
            deleteUserUi()
        } else if (userRole == UserRole.MODERATOR.role.toString()) {
            binding.inviteToSpeakButton.text =
                resources.getString(R.string.invite_to_listener)
            binding.inviteToSpeakButton.visible()
            binding.inviteToBeModerator.gone()

            binding.inviteToSpeakButton.setOnClickListener {
                inviteToBeModerator(UserRole.LISTENER.role.toString())
                binding.inviteToSpeakButton.isEnabled = false
            }
            muteUserUi()
            deleteUserUi()
        } else if (userRole == UserRole.SPEAKER.role.toString()) {
            binding.inviteToSpeakButton.text =
                resources.getString(R.string.invite_to_listener)
            binding.inviteToSpeakButton.visible()
            binding.inviteToBeModerator.visible()

            binding.inviteToSpeakButton.setOnClickListener {
                inviteToBeModerator(UserRole.LISTENER.role.toString())
                binding.inviteToSpeakButton.isEnabled = false
            }
            binding.inviteToBeModerator.setOnClickListener {
                inviteToBeModerator(UserRole.MODERATOR.role.toString())
                binding.inviteToBeModerator.isEnabled = false
            }
            muteUserUi()
            deleteUserUi()
        } else {
            binding.inviteToBeModerator.gone()
            binding.inviteToSpeakButton.gone()
            binding.muteButton.gone()
            binding.deleteUser.gone()
        }
    }

    /**
     * The event's "User Id" holds the target user, not the viewer. Nothing is sent or requested
     * without a room.
     */
    private fun inviteToSpeak() {
        roomId?.let {
            amplitudeClient.sendEvent(
                mapOf(
                    "User Id" to userId,
                    "changed_role_to" to "speaker"
                ), "Change_user_role"
            )

            viewModel.inviteToSpeak(it, userId!!)
        }
    }

    /**
     * The caller passes the role id string, so demote and promote share this path and differ only
     * in newUserRole.
     */
    private fun inviteToBeModerator(newUserRole: String) {
        roomId?.let {
            amplitudeClient.sendEvent(
                mapOf(
                    "User Id" to userId,
                    "changed_role_to" to newUserRole
                ), "Change_user_role"
            )
            viewModel.setNewUserRole(it, userId!!, newUserRole)
        }
    }

    /**
     * Tapping delete dismisses the sheet even when roomId is null and no delete request is sent.
     */
    private fun deleteUserUi() {
        binding.deleteUser.visible()
        binding.deleteUser.setOnClickListener {
            roomId?.let {
                viewModel.deleteUser(it, userId!!)
            }
            dismiss()
        }
    }

    /**
     * Mute leaves the sheet open and the button enabled, so repeated taps send repeated requests.
     */
    private fun muteUserUi() {
        binding.muteButton.visible()
        binding.muteButton.setOnClickListener {
            roomId?.let {
                viewModel.muteUser(it, userId!!)
            }
        }
    }

    /**
     * The link is produced in a callback, and the fragment may be detached by then. requireContext
     * throws IllegalStateException in that case, and it is caught and logged rather than crashing.
     */
    private fun shareProfileLink() {
        if (userId != null)
            deepLinkFactory.createUserProfileLink(userId!!) { link ->
                val text = link.toString()
                try {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("text", text)
                    clipboard.setPrimaryClip(clip)
                    amplitudeClient.sendEvent("copy_profile_link")

                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.link_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: IllegalStateException) {
                    Log.e("UserProfileFragment", e.toString())
                }
            }
    }
}
