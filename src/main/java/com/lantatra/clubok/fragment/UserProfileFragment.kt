/*
 * Shows a user profile screen in one of two modes: another user's profile with a subscribe button,
 * or the current user's own profile with settings, bio and name editing. onViewCreated binds the
 * layout to the activity-shared UserProfileViewModel, asks it to load the user named by the
 * "userId" argument, then reacts to its LiveData for follower and following counts, the loaded
 * user, subscription state and bio updates. Each loaded user replaces the user and userId fields,
 * which the social-link buttons, the subscribe and list handlers and link sharing read later.
 * Clicks send analytics events through AmplitudeClient before navigating, and a long press on the
 * name or nickname copies a profile deep link. onDestroy clears the shared view model's data.
 */
package com.lantatra.clubok.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentUserProfileBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.DeepLinkFactory
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserProfileFragment : BaseFragment(R.layout.fragment_user_profile) {

    /**
     * Koin's sharedViewModel scopes this instance to the hosting activity, so its data outlives
     * this fragment's view; onDestroy clears it for that reason.
     */
    private val viewModel by sharedViewModel<UserProfileViewModel>()
    private val amplitudeClient by inject<AmplitudeClient>()
    private val deepLinkFactory by inject<DeepLinkFactory>()
    /**
     * Starts as the navigation argument and is then overwritten with the loaded user's
     * firebaseUid; a null value sends the screen down the own-profile branch.
     */
    private var userId: String? = null
    private var user: User? = null
    private lateinit var binding: FragmentUserProfileBinding
    override val model: BaseViewModel get() = viewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Setting lifecycleOwner lets the layout's data-binding expressions observe the view
        // model's LiveData and stop when the view is destroyed.
        binding = FragmentUserProfileBinding.bind(view).apply {
            lifecycleOwner = this@UserProfileFragment
            viewModel = this@UserProfileFragment.viewModel
        }

        viewModel.usersFollowers.observe(viewLifecycleOwner) {
            // getQuantityText chooses the plural form from the count, so 1 and 5 followers can
            // produce different wording.
            binding.subscribersTitle.text = resources.getQuantityText(R.plurals.subscribers_text, it!!.toInt())
        }
        viewModel.usersFollowing.observe(viewLifecycleOwner) {
            binding.subscriptionsTitle.text = resources.getQuantityText(R.plurals.subscription_text, it!!.toInt())
        }



        userId = arguments?.getString("userId")
        userId?.let {
            viewModel.getUserById(userId!!)
        }
        // Chooses the mode: with an id "a" while the current user is "b", the settings button is
        // hidden and subscribe is shown; a missing id or the current user's own id builds the
        // own-profile controls instead.
        if (userId != null && userId != UserHelper.currentUser.firebaseUid!!) {
            viewModel.userId = userId
            binding.settingsButton.gone()
            binding.subscribeButton.visible()
        } else {
            viewModel.updateCurrentUserFollowings()
            adjustCurrentUserUi()
        }

        // Runs for any non-null id, including the current user's own, and its result drives the
        // subscribe button label below.
        userId?.let { viewModel.checkUserSubscribed(it) }
        binding.userName.setOnLongClickListener(longClickListener)
        binding.userNickname.setOnLongClickListener(longClickListener)

        // Null emissions are skipped, and copying firebaseUid into userId and viewModel.userId
        // makes later clicks act on the user actually loaded.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            user ?: return@observe
            userId = user.firebaseUid
            viewModel.userId = userId
            this@UserProfileFragment.user = user

            socialNetworks()

            // Compares the loaded user with the signed-in user to decide between edit controls and
            // the full-picture tap.
            if (this@UserProfileFragment.user?.firebaseUid == UserHelper.currentUser.firebaseUid) {
                // updated currentUser Observer for updating data

                bioButtonLogic()
                // Registered inside the user observer, it reads the new values from
                // UserHelper.currentUser rather than the observed user, then calls clearBioUpdated
                // once the update is applied.
                viewModel.bioUpdated.observe(viewLifecycleOwner) { updatedSuccessfully ->
                    if (updatedSuccessfully == true) {
                        val updatedUser = UserHelper.currentUser

                        binding.userDescription.text = updatedUser.description
                        binding.userDescriptionLayout.visible()

                        binding.userName.text = "${updatedUser.firstName} ${updatedUser.lastName}"
                        binding.userNickname.text = "@${updatedUser.userName}"

                        bioButtonLogic()
                        viewModel.clearBioUpdated()
                    }
                }
            } else {
                // Another user's avatar opens the full-size picture screen for that id.
                binding.userImage.setOnClickListener {
                    navigate(R.id.action_userProfileFragment_to_fullUserPicFragment, bundleOf("userId" to userId))
                }
            }
        }

        // Sets the label from the subscription state and re-enables the button that a subscribe
        // tap disabled, so no second request can be sent before a result arrives.
        viewModel.isCurrentUserSubscribedObserver.observe(viewLifecycleOwner, { subscribed ->
            if (!subscribed) {
                binding.subscribeButton.text = resources.getString(R.string.subscribe_text)
            } else {
                binding.subscribeButton.text = resources.getString(R.string.unsubscribe_text)
            }
            binding.subscribeButton.isEnabled = true

        })

        binding.subscribeButton.setOnClickListener {
            // Tapping on one's own profile does nothing; isUserCreated must also pass before the
            // event is sent and the request is made.
            if (userId != UserHelper.currentUser.firebaseUid && isUserCreated()) {
                val eventProperties = mapOf(
                        "User Id" to UserHelper.currentUser.firebaseUid!!,
                        "user_to_subscribe_id" to userId,
                        "screen" to "full_profile"
                )
                amplitudeClient.sendEvent(eventProperties, "Subscribe")


                viewModel.subscribeUser(userId!!)
                binding.subscribeButton.isEnabled = false
            }
        }

        binding.subscribersView.setOnClickListener {
            // Compares the displayed count text with "0", so an empty follower list is never
            // opened.
            if (binding.subscribers.text != "0") {
                val eventProperties = mapOf(
                        "user_profile_id" to userId,
                        "screen" to "full_profile"
                )
                amplitudeClient.sendEvent(eventProperties, "Open followers")
                navigate(R.id.followingFollowersFragment, bundleOf("destination" to "followers", "userId" to userId))
            }
        }

        binding.followingView.setOnClickListener {
            // Same rule as the followers view, checked against the subscriptions count text.
            if (binding.subscriptions.text != "0") {
                val eventProperties = mapOf(
                        "user_profile_id" to userId,
                        "screen" to "full_profile"
                )
                amplitudeClient.sendEvent(eventProperties, "Open following")
                navigate(R.id.followingFollowersFragment, bundleOf("destination" to "following", "userId" to userId))
            }
        }
        // Returns while skipping the userProfileDialogFragment destination.
        binding.backButton.setOnClickListener { goBackAndSkipDestination(R.id.userProfileDialogFragment) }
    }

    /**
     * For each of five networks, the button is shown only when the link is non-empty, and its
     * click reads the user field at tap time, so a newer user's link is opened; LinkedIn opens
     * without sending an analytics event.
     */
    private fun socialNetworks() {
        if (!user?.linkedin.isNullOrEmpty()) {
            binding.inButton.visible()
            binding.inButton.setOnClickListener {
                user?.let { user -> user.linkedin?.let { link -> openBrowser(link) } }
            }
        } else {
            binding.inButton.gone()
        }

        if (!user?.instagram.isNullOrEmpty()) {
            binding.instaButton.visible()
            binding.instaButton.setOnClickListener {
                user?.let { user ->
                    user.instagram?.let { link ->
                        sendEventSocialLink("insta")
                        openBrowser(link)
                    }
                }
            }
        } else {
            binding.instaButton.gone()
        }

        if (!user?.twitter.isNullOrEmpty()) {
            binding.twitButton.visible()
            binding.twitButton.setOnClickListener {
                user?.let { user ->
                    user.twitter?.let { link ->
                        sendEventSocialLink("twitter")
                        openBrowser(link)
                    }
                }
            }
        } else {
            binding.twitButton.gone()
        }

        if (!user?.facebook.isNullOrEmpty()) {
            binding.facebookButton.visible()
            binding.facebookButton.setOnClickListener {
                user?.let { user ->
                    user.facebook?.let { link ->
                        sendEventSocialLink("fb")

                        openBrowser(link)
                    }
                }
            }
        } else {
            binding.facebookButton.gone()
        }

        if (!user?.telegram.isNullOrEmpty()) {
            binding.telegramButton.visible()
            binding.telegramButton.setOnClickListener {
                user?.let { user ->
                    user.telegram?.let { link ->
                        sendEventSocialLink("telegram")

                        openBrowser(link)
                    }
                }
            }
        } else {
            binding.telegramButton.gone()
        }



        // Toggles the hint overlay, with background and hintLayout shown or hidden together; the
        // OK button's listener is attached only after the coins are first tapped.
        binding.coins.setOnClickListener {
            if (binding.background.visibility == View.VISIBLE && binding.hintLayout.visibility == View.VISIBLE) {
                binding.background.gone()
                binding.hintLayout.gone()
            } else {
                binding.background.visible()
                binding.hintLayout.visible()
            }
            binding.okButton.setOnClickListener {
                binding.background.gone()
                binding.hintLayout.gone()
            }
        }
    }

    /**
     * Builds one "Click on social link" event carrying both the viewer's uid and the profile's id.
     */
    private fun sendEventSocialLink(linkType: String) {
        val eventProperties = mapOf(
                "User Id" to UserHelper.currentUser.firebaseUid!!,
                "user_profile_id" to userId,
                "link_type" to linkType,
                "screen" to "full_profile"
        )
        amplitudeClient.sendEvent(eventProperties, "Click on social link")
    }

    /**
     * Uri.parse does not validate the link, so startActivity can throw, for example when no app
     * handles the intent; the exception is printed and the screen stays open.
     */
    private fun openBrowser(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bioButtonLogic() {
        // A blank description such as "  " gives the add label; a null description makes the
        // comparison false and gives the edit label.
        if (user?.description?.isBlank() == true) {
            binding.bioButton.text = resources.getString(R.string.bio_button)
        } else {
            binding.bioButton.text = resources.getString(R.string.bio_button_edit)
        }

        binding.bioButton.setOnClickListener {
            navigateToBio()
        }
    }

    private fun navigateToBio() {
        // Bio and name editing always receive the signed-in user's uid, never the viewed profile's
        // id.
        navigate(R.id.action_userProfileFragment_to_userBioFragment, bundleOf("userId" to UserHelper.currentUser.firebaseUid!!))
    }

    private fun navigateToNameEditing() {
        navigate(R.id.action_userProfileFragment_to_nameEditingFragment, bundleOf("userId" to UserHelper.currentUser.firebaseUid!!))
    }

    /**
     * Makes the own-profile controls visible and wires avatar, description and name taps to their
     * editors.
     */
    private fun adjustCurrentUserUi() {
        binding.settingsButton.visible()
        binding.subscribeButton.gone()
        binding.bioButton.visible()

        binding.settingsButton.setOnClickListener {
            navigate(R.id.action_userProfileFragment_to_settingsFragment)
        }

        binding.userImage.setOnClickListener {
            navigate(R.id.userImageChooserFragment)
        }

        binding.userDescription.setOnClickListener {
            navigateToBio()
        }
        binding.userName.setOnClickListener {
            navigateToNameEditing()
        }

    }


    /**
     * Returning true consumes the long press, so the name's click listener for name editing does
     * not also fire.
     */
    private val longClickListener = View.OnLongClickListener {
        shareProfileLink()
        true
    }

    /**
     * The link arrives in a callback; requireContext there throws IllegalStateException if the
     * fragment is no longer attached, which is caught and logged. The event and toast below run
     * straight away, even when userId is null.
     */
    private fun shareProfileLink() {
        userId?.let {
            deepLinkFactory.createUserProfileLink(it) { link ->
                val message = link.toString()
                Log.d("userId", "message = $message")
                Log.d("userId", "userId = $it")
                try {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("text", message)
                    clipboard.setPrimaryClip(clip)
                } catch (e: IllegalStateException) {
                    Log.e("UserProfileFragment", e.toString())
                }
            }
        }
        amplitudeClient.sendEvent("copy_profile_link")
        Toast.makeText(requireContext(), resources.getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-shared view model so its data does not remain after this fragment is
        // destroyed.
        viewModel.clearData()
    }


}
