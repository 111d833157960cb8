/*
 * Lets the user add, save or remove one social network profile link, where the network comes from
 * the "type" argument. Each edit of the description field passes through textEditorWatcher, which
 * cleans the input into id, and createSocialNetworkLink then turns id into a full URL in link. The
 * send button has two modes. In default mode it saves link through the shared view model and logs
 * an analytics event. When the view model's flag for this type reports true, the screen switches
 * to removal mode, where the same button saves an empty link instead.
 */
package com.lantatra.clubok.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentSocialNetworksBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SocialNetworksLinksFragment : BaseFragment(R.layout.fragment_social_networks) {

    private lateinit var binding: FragmentSocialNetworksBinding

    private val viewModel: UserProfileViewModel by sharedViewModel()

    private val amplitudeClient: AmplitudeClient by inject()

    /**
     * Expected to be "linkedin", "facebook", "instagram", "twitter" or "telegram"; any other value
     * gives an empty title and an empty built link.
     */
    private var type = ""

    /**
     * Full URL last built from the input, or cleared on removal; the watcher compares it against
     * id to skip rebuilding.
     */
    private var link = ""

    /**
     * Trimmed field text with every "@" removed.
     */
    private var id = ""

    /**
     * All nine prefixes are used to detect a full URL, but only the five main ones are used to
     * build one.
     */
    private val linkedinPrefix = "https://www.linkedin.com/in/"

    private val instagramPrefix = "https://www.instagram.com/"

    private val twitterPrefix = "https://twitter.com/"

    private val mobileTwitterPrefix = "https://mobile.twitter.com/"

    private val facebookPrefix = "https://www.facebook.com/"

    private val httpFacebookPrefix = "http://www.facebook.com/"

    private val facebookPrefixRu = "https://ru-ru.facebook.com/"

    private val mobileFacebookPrefix = "https://m.facebook.com/"

    private val telegramPrefix = "https://t.me/"

    override val model: BaseViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSocialNetworksBinding.bind(view)

        // Read once per view creation; every observer and builder branches on this value.
        type = arguments?.getString("type", "").toString()

        binding.backButton.setOnClickListener {
            activity?.let { hideKeyboard(it) }
            goBack()
        }

        // setDefaultUi runs before the observers attach, so the screen starts disabled in save
        // mode until the matching flag reports otherwise.
        showKeyboard()
        setDefaultUi()
        binding.description.addTextChangedListener(textEditorWatcher)

        // Each of the five observers returns early unless its type matches, so only one of them
        // drives the UI. True shows removal mode with the stored value in the field. False
        // restores save mode.
        viewModel.linkedidAdded.observe(viewLifecycleOwner) {
            if (type != "linkedin") return@observe
            if (it) {
                setSocialHintsRemove()
                setUserNameText(UserHelper.currentUser.linkedin)
            } else {
                setDefaultUi()
            }
        }

        viewModel.instagramAdded.observe(viewLifecycleOwner) {
            if (type != "instagram") return@observe
            if (it) {
                setSocialHintsRemove()
                setUserNameText(UserHelper.currentUser.instagram)
            } else {
                setDefaultUi()
            }
        }

        viewModel.twitterAdded.observe(viewLifecycleOwner) {
            if (type != "twitter") return@observe
            if (it) {
                setSocialHintsRemove()
                setUserNameText(UserHelper.currentUser.twitter)
            } else {
                setDefaultUi()
            }
        }

        viewModel.facebookAdded.observe(viewLifecycleOwner) {
            if (type != "facebook") return@observe
            if (it) {
                setSocialHintsRemove()
                binding.description.setText(UserHelper.currentUser.facebook)
                setUserNameText(UserHelper.currentUser.facebook)
            } else {
                setDefaultUi()
            }
        }

        viewModel.telegramAdded.observe(viewLifecycleOwner) {
            if (type != "telegram") return@observe
            if (it) {
                setSocialHintsRemove()
                setUserNameText(UserHelper.currentUser.telegram)
            } else {
                setDefaultUi()
            }
        }
    }

    private fun saveLink() {
        // The event is logged before saving; an empty link is reported as "disconnect".
        sendEventEditSocialLink(link)
        viewModel.saveSocialLink(type, link)
    }

    private fun removeLink() {
        // Clearing the field fires the watcher, but an empty id makes it skip, so the screen does
        // not rebuild before the empty link is saved.
        link = ""
        binding.description.setText(link)
        saveLink()
    }

    private fun showKeyboard() {
        binding.description.isFocusableInTouchMode = true
        binding.description.requestFocus()
        val inputManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.description, InputMethodManager.SHOW_FORCED)
    }

    // Keeps the input when it is already a full profile URL, otherwise builds one from the id
    private fun createSocialNetworkLink() {
        link = if (id.contains(linkedinPrefix) ||
            id.contains(instagramPrefix) ||
            id.contains(twitterPrefix) ||
            id.contains(mobileTwitterPrefix) ||
            id.contains(facebookPrefix) ||
            id.contains(httpFacebookPrefix) ||
            id.contains(facebookPrefixRu) ||
            id.contains(mobileFacebookPrefix) ||
            id.contains(telegramPrefix)
        ) {
            id
        } else {
            addUrlPrefix()
        }
        // This only ever enables the button. Link is empty here only when type is unrecognised.
        if (link.isNotEmpty()) {
            binding.sendButton.isEnabled = true
        }
    }

    private fun addUrlPrefix(): String {
        return when (type) {
            "linkedin" -> "${linkedinPrefix}$id"
            "facebook" -> "${facebookPrefix}$id"
            "instagram" -> "${instagramPrefix}$id"
            "twitter" -> "${twitterPrefix}$id"
            "telegram" -> "${telegramPrefix}$id"
            else -> ""
        }
    }

    private fun setUserNameText(userName: String?) {
        binding.description.setText(userName)
        // Moves the cursor to the end so the user can keep typing after the restored value.
        binding.description.setSelection(binding.description.text.length)
    }

    private fun setDefaultUi() {
        binding.toolTip.text = resources.getString(R.string.add_link_tip)
        binding.title.text = when (type) {
            "linkedin" -> resources.getString(R.string.settings_linkedin_text_add)
            "facebook" -> resources.getString(R.string.settings_facebook_text_add)
            "instagram" -> resources.getString(R.string.settings_instagram_text_add)
            "twitter" -> resources.getString(R.string.settings_twitter_text_add)
            "telegram" -> resources.getString(R.string.settings_telegram_text_add)
            else -> ""
        }
        binding.sendButton.text = resources.getString(R.string.save_link)
        // Stays disabled until the watcher builds a non-empty link.
        binding.sendButton.isEnabled = false
        binding.sendButton.setOnClickListener {
            saveLink()
        }
    }

    private fun setSocialHintsRemove() {
        // The button is labelled with the network's name, and tapping it removes the link.
        binding.toolTip.text = resources.getString(R.string.link_saved)
        val mText = when (type) {
            "linkedin" -> resources.getString(R.string.settings_linkedin_text)
            "facebook" -> resources.getString(R.string.settings_facebook_text)
            "instagram" -> resources.getString(R.string.settings_instagram_text)
            "twitter" -> resources.getString(R.string.settings_twitter_text)
            "telegram" -> resources.getString(R.string.settings_telegram_text)
            else -> ""
        }
        binding.title.text = mText
        binding.sendButton.text = mText
        binding.sendButton.isEnabled = true
        binding.sendButton.setOnClickListener {
            removeLink()
        }
    }

    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val postText = binding.description.text
            // The whole field is read rather than s, then trimmed.
            id = postText.trim().toString()

            if (id.contains("@")) {
                id = id.replace("@", "")
            }

            // Empty input changes nothing, so erasing the text leaves the previous mode. An id
            // equal to link means the field already holds the built URL, for example one restored
            // by setUserNameText.
            if (id.isNotEmpty() && id != link) {
                // Editing while in removal mode drops back to save mode. setDefaultUi disables the
                // button, and createSocialNetworkLink then re-enables it.
                if (link.isNotEmpty()) {
                    setDefaultUi()
                    binding.sendButton.text = resources.getString(R.string.save_link)
                }
                createSocialNetworkLink()
            }
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun sendEventEditSocialLink(link: String) {
        val eventProperties = mapOf(
            "type" to if (link.isEmpty() || link.isBlank()) "disconnect" else "connect",
            "link_type" to type
        )
        amplitudeClient.sendEvent(eventProperties, "Edit social link")
    }

}
