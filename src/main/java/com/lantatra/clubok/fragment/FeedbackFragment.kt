/*
 * Collects a feedback message on screen and hands it to a mail app as a mail to a fixed address.
 * onViewCreated wires the views. A text watcher keeps the remaining-letter hint and the stored
 * description current, and the image picker's result records a screenshot file. Tapping send reads
 * the spinner choice, the stored text and the screenshot, passes them to sendMail, and swaps the
 * form for a result view when a mail app accepts the intent.
 */
package com.lantatra.clubok.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentFeedbackBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel

import java.io.File

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import pub.devrel.easypermissions.AfterPermissionGranted

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback) {

    companion object {
        private const val RC_STORAGE_PERMISSION = 1997
        private val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )

        private const val TAG = "FeedbackFragment"
    }

    /**
     * The base class reads this to reach the screen's view model.
     */
    override val model: BaseViewModel
        get() = viewModel
    /**
     * Koin scopes this to the host activity, so other fragments of that activity share the same
     * instance.
     */
    private val viewModel: UserProfileViewModel by sharedViewModel()
    private val amplitudeClient: AmplitudeClient by inject()
    /**
     * Shown in emailText and used as the mailto recipient in sendEmail.
     */
    private val email = "feedback@support.example"

    private lateinit var binding: FragmentFeedbackBinding
    private lateinit var easyImage: EasyImage
    /**
     * Set by the text watcher and read by sendEmail; stays null until the user types.
     */
    private var complainingDescription: String? = null
    /**
     * Set only from the picker callback; null means the mail goes without an attachment.
     */
    private var screenshot: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text watcher writes through binding, so binding must be assigned before the
        // description listener can fire.
        binding = FragmentFeedbackBinding.bind(view)
        with(binding) {
            lifecycleOwner = this@FeedbackFragment
            // Gives the layout's data-binding expressions the shared view model, and the line
            // above lets them observe it.
            viewModel = this@FeedbackFragment.viewModel

            emailText.text = email

            // Picked images are not copied into the public gallery.
            easyImage = EasyImage.Builder(requireContext())
                .setChooserTitle("Pick Images")
                .allowMultiple(true)
                .setCopyImagesToPublicGalleryFolder(false)
                .build()

            backButton.setOnClickListener { goBack() }

            description.addTextChangedListener(textEditorWatcher)

            val complainingQualityFirst = resources.getString(R.string.feedback_1)
            val complainingQualitySecond = resources.getString(R.string.feedback_2)
            val complainingQualityThird = resources.getString(R.string.feedback_3)
            val complainingTypes = arrayListOf(
                complainingQualityFirst,
                complainingQualitySecond,
                complainingQualityThird
            )

            // The spinner's selected item becomes the mail subject in sendEmail.
            ArrayAdapter(
                requireContext(),
                R.layout.complaining_spinner_list,
                complainingTypes
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.complaining_spinner_dropdown)
                feedbackSpinner.adapter = adapter
            }

            addScreenshot.setOnClickListener { chooseButtonClicked() }
            sendButton.setOnClickListener { sendEmail() }

            // Hide the action buttons and hint while the keyboard is shown
            activity?.let {
                // The listener is tied to the view's lifecycle, and both branches toggle the same
                // three views.
                KeyboardVisibilityEvent.setEventListener(it, viewLifecycleOwner) { isOpen ->
                    if (isOpen) {
                        gone(addScreenshot)
                        gone(sendButton)
                        gone(feedbackHint)
                    } else {
                        visible(addScreenshot)
                        visible(sendButton)
                        visible(feedbackHint)
                    }
                }
            }
        }
    }

    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The count is based on a 1000-letter budget, so 940 typed letters give 60, and that
            // count also picks the plural form.
            val lettersLeft: Int = 1000 - s.length
            val lettersInHuman = resources.getQuantityString(
                R.plurals.letter_size_hint,
                lettersLeft
            )
            binding.lettersHint.text = "$lettersLeft $lettersInHuman"
            // The field is read from the view rather than s, but both hold the same text after the
            // change.
            complainingDescription = binding.description.text.toString()
        }
    }

    @AfterPermissionGranted(RC_STORAGE_PERMISSION)
    private fun chooseButtonClicked() {
        if (hasPermissions(PERMISSIONS)) {
            chooseImage()
        } else {
            requestUserPermissions(PERMISSIONS, RC_STORAGE_PERMISSION)
        }
    }

    private fun chooseImage() {
        easyImage.openGallery(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage checks whether the result belongs to its picker and only then reports through
        // the callback.
        activity?.let {
            easyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                it,
                object : DefaultCallback() {
                    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                        // Multiple selection is allowed, but only the first file is kept, and a
                        // later pick replaces an earlier one.
                        screenshotPicked(imageFiles.first().file)
                    }

                    override fun onImagePickerError(error: Throwable, source: MediaSource) {
                        Log.e(TAG, error.toString())
                    }

                    override fun onCanceled(source: MediaSource) {
                    }
                })
        }
    }

    private fun screenshotPicked(file: File) {
        screenshot = file
    }

    /**
     * Hides the form and its buttons and shows the result text and image in their place.
     */
    private fun feedBackSentSuccessfully() {
        with(binding) {
            visible(feedbackResult)
            visible(feedbackResultImage)
            gone(feedbackSpinner)
            gone(complainingText)
            gone(editTextLayout)
            gone(addScreenshot)
            gone(sendButton)
            gone(feedbackHint)
        }
    }

    private fun sendEmail() {
        amplitudeClient.sendEvent("Feedback sent")

        // SENDTO with a mailto URI limits the handlers to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO)
        with(intent) {
            type = "message/rfc82n"
            data = Uri.parse("mailto:$email")
        }

        // selectedItem is null when the spinner has no item, and then the subject extra is null.
        if (sendMail(intent, binding.feedbackSpinner.selectedItem?.toString(), complainingDescription, screenshot)) {
            feedBackSentSuccessfully()
        }
    }
}

/**
 * Hands a mail with the subject, text and screenshot (shared through the app's FileProvider) to
 * the chooser; false when no app takes it.
 */
internal fun Fragment.sendMail(intent: Intent, subject: String?, text: String?, screenshot: File?): Boolean {
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    screenshot?.let {
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // the app declares for the file's location.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", it)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving mail app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    return try {
        // Success means only that a chooser started; it says nothing about whether the mail was
        // sent.
        startActivity(Intent.createChooser(intent, ""))
        true
    } catch (ex: ActivityNotFoundException) {
        Log.d("FeedbackFragment", ex.toString())
        false
    }
}
