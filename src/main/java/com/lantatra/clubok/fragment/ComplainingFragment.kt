/*
 * Reports the user held by the shared profile view model. The form's category comes from a
 * spinner, its description from a text watcher, and an optional screenshot from the gallery picker
 * after a storage permission check. The watcher and the picker callback each fill one field, and
 * sendComplaint reads both fields along with the spinner's selection when it builds the mail. If
 * sendMail returns true, the form is hidden and the result views are shown.
 */
package com.lantatra.clubok.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentComplainigBinding
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import pub.devrel.easypermissions.AfterPermissionGranted
import java.io.File

class ComplainingFragment : BaseFragment(R.layout.fragment_complainig) {

    private lateinit var binding: FragmentComplainigBinding

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so the user shown here is
     * the one another screen put into it.
     */
    private val viewModel by sharedViewModel<UserProfileViewModel>()
    override val model: BaseViewModel get() = viewModel

    private var complainingDescription : String? = null

    private var screenshot: File? = null

    private lateinit var easyImage: EasyImage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding = FragmentComplainigBinding.bind(view)

        // Set the lifecycle owner to handle live data updates properly
        binding.lifecycleOwner = this

        binding.viewModel = viewModel
        // The layout names the reported user as its model: the user the shared view model shows.
        viewModel.user.observe(viewLifecycleOwner) { binding.model = it }

        // The picker is built only here, so chooseImage and onActivityResult rely on onViewCreated
        // having run first.
        easyImage =
            EasyImage.Builder(requireContext())
                .setChooserTitle("Pick Images")
                .allowMultiple(true)
                .setCopyImagesToPublicGalleryFolder(false)
                .build()

        binding.backButton.setOnClickListener {
            goBack()
        }

        binding.description.addTextChangedListener(textEditorWatcher)

        val complainingContent = resources.getString(R.string.complaining_content)
        val complainingDesc    = resources.getString(R.string.complaining_desc)
        val complainingInsults = resources.getString(R.string.complaining_insults)

        // The selected entry's text, not its index, is what sendComplaint passes to sendMail.
        val spinnerArray = arrayListOf<String>(complainingContent , complainingDesc , complainingInsults)
        val spinnerArrayAdapter = ArrayAdapter(requireContext() ,R.layout.complaining_spinner_list, spinnerArray)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.complaining_spinner_dropdown)

        binding.complainingSpinner.adapter = spinnerArrayAdapter

        // Both callbacks are empty because the selection is read from selectedItem only at send
        // time.
        binding.complainingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        binding.addScreenshot.setOnClickListener { chooseButtonClicked() }

        binding.sendButton.setOnClickListener { sendComplaint() }

    }

    /* Checks storage permissions and opens the gallery to pick a screenshot */
    @AfterPermissionGranted(1997)
    private fun chooseButtonClicked() {
        if(hasPermissions(PERMISSIONS)) {
            chooseImage()
        } else {
            requestUserPermissions(PERMISSIONS, RC_STORAGE_PERMISSION)
        }
    }

    /* Opens the gallery picker. */
    private fun chooseImage() {
        easyImage.openGallery(this)
    }

    /* Passes the first picked file on as the screenshot */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentActivity = activity
        if(fragmentActivity != null) {
            // The picker result is handled only while the fragment is attached to an activity;
            // otherwise it is dropped.
            easyImage.handleActivityResult(requestCode, resultCode, data, fragmentActivity, object : DefaultCallback() {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Multiple selection is allowed, but only the first file is kept, and each
                    // later pick replaces the earlier one.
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

    /**
     * Replaces the form with the result views, and nothing in this fragment shows the form again.
     */
    private fun feedBackSentSuccessfully() {

        binding.feedbackResult.visible()
        binding.feedbackResultImage.visible()
        binding.userIcon.gone()
        binding.userName.gone()
        binding.userStatus.gone()
        binding.complainingSpinner.gone()
        binding.complainingText.gone()
        binding.editTextLayout.gone()
        binding.addScreenshot.gone()
        binding.sendButton.gone()
        binding.complainingHint.gone()

    }

    private fun screenshotPicked(file: File) {
        screenshot = file
    }

    /* Mails the complaint about the shown user to the feedback address */
    private fun sendComplaint() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@support.example"))
        // The first line holds the user's firebaseUid and the second holds the description, so uid
        // "abc" with text "spam" gives "abc\nspam". If nothing was typed, the second line is
        // empty, and if no user is loaded, the first line reads "null".
        val text = "${viewModel.user.value?.firebaseUid}\n${complainingDescription.orEmpty()}"
        // Without a picked screenshot, null is passed. The success views appear only when sendMail
        // reports true.
        if (sendMail(intent, binding.complainingSpinner.selectedItem?.toString(), text, screenshot)) {
            feedBackSentSuccessfully()
        }
    }

    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        // Updates the remaining letters hint and stores the entered description
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // For example, 40 typed characters shows "210" followed by the hint text.
            val size = 250 - s.length
            val string = resources.getString(R.string.letters_size_hint_after_counting)
            binding.lettersHint.setText("$size $string")

            // This keeps the field current on every edit, so sendComplaint always sees the latest
            // text without reading the view.
            complainingDescription = binding.description.text.toString()

        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {}
    }

    companion object
    {
        private const val RC_STORAGE_PERMISSION = 1997
        private const val TAG = "ComplainingFragment"

        // Both permissions are checked and requested together as one group.
        private val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

    }



}
