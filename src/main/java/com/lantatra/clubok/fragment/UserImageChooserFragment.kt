/*
 * Lets the user pick a profile picture, crop it to a square and upload it. Tapping the image
 * checks camera and storage permissions, then opens the EasyImage chooser. The chooser's result
 * arrives in onActivityResult, which sends the picked file to UCrop. UCrop's own result is then
 * shown as a circle and kept in pickedAvatar. The Ready button hands that file to the shared
 * UserProfileViewModel, and the fragment goes back once imageUploadObserver emits, while Ready
 * with nothing picked simply goes back.
 */
package com.lantatra.clubok.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.lantatra.clubok.databinding.FragmentUserChooserBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lantatra.clubok.R
import com.yalantis.ucrop.UCrop
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import pub.devrel.easypermissions.AfterPermissionGranted

class UserImageChooserFragment : BaseFragment(R.layout.fragment_user_chooser) {

    companion object {
        private const val TAG = "UserImageChooser"
        private val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        private const val RC_STORAGE_PERMISSION = 1997
    }

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so other fragments in that
     * activity see the same upload state.
     */
    private val viewModel: UserProfileViewModel by sharedViewModel()
    override val model: BaseViewModel
        get() = viewModel
    private val amplitudeClient: AmplitudeClient by inject()
    private lateinit var binding: FragmentUserChooserBinding
    private lateinit var easyImage: EasyImage
    /**
     * Set only after a crop succeeds; while it is null, saveAvatar skips the upload and just goes
     * back.
     */
    private var pickedAvatar: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUserChooserBinding.bind(view)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Multiple selection is off, so a pick yields a single file and the callback reads only
        // the first entry.
        easyImage = EasyImage.Builder(requireContext())
            .setChooserTitle("Pick Images")
            .allowMultiple(false)
            .setCopyImagesToPublicGalleryFolder(false).build()
        binding.userImage.setOnClickListener {
            chooseButtonClicked()
        }
        binding.backButton.setOnClickListener {
            goBack()
        }
        binding.btnReady.setOnClickListener {
            saveAvatar()
        }
        // Any emission, whatever its value, navigates back; observing with viewLifecycleOwner
        // stops delivery once this view is destroyed.
        viewModel.imageUploadObserver.observe(viewLifecycleOwner, Observer {
            goBack()

        })

    }


    /**
     * EasyPermissions calls this method again once every permission requested under this code is
     * granted, so the chooser opens without a second tap.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMISSION)
    private fun chooseButtonClicked() {
        if (hasPermissions(PERMISSIONS)) {
            chooseImage()
        } else {
            requestUserPermissions(
                PERMISSIONS,
                RC_STORAGE_PERMISSION
            )
        }
    }

    private fun chooseImage() {
        easyImage.openChooser(this)
    }

    private fun openCropActivity(file: File) {
        // Source and destination are the same URI, so the crop overwrites the picked file; the
        // output is square and at most 500 by 500 pixels.
        UCrop.of(Uri.fromFile(file), Uri.fromFile(file))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500, 500)
            .start(requireContext(), this)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both handlers see every result: the crop branch matches only UCrop's request code with
        // success and non-null data, and EasyImage handles its own results.
        activity?.apply {

            if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
                val resultUri = UCrop.getOutput(data)
                setImage(File(resultUri?.path))
            }

            easyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                this,
                object : DefaultCallback() {
                    override fun onMediaFilesPicked(
                        imageFiles: Array<MediaFile>,
                        source: MediaSource
                    ) {
                        // A pick starts cropping rather than setting the avatar directly, so only
                        // cropped images ever reach pickedAvatar.
                        photoPicked(imageFiles.first().file)
                    }

                    override fun onImagePickerError(error: Throwable, source: MediaSource) {
                        Log.e(TAG, error.toString())
                    }

                    // Cancelling the chooser leaves any previously chosen avatar in place.
                    override fun onCanceled(source: MediaSource) {}
                })
        }
    }


    private fun photoPicked(file: File) {
        openCropActivity(file)
    }

    private fun setImage(file: File) {
        // Kept so saveAvatar uploads this cropped file; Glide then shows it clipped to a circle
        // and caches both the source and the transformed image on disk.
        pickedAvatar = file
        Glide.with(requireContext())
            .load(file).circleCrop().diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            .into(binding.userImage)
    }

    private fun saveAvatar() {
        if (pickedAvatar != null) {
            // Disabled so further taps cannot start another upload while this one is pending;
            // leaving the screen then depends on imageUploadObserver.
            binding.btnReady.isEnabled = false
            amplitudeClient.sendEvent("Change profile_pic")
            viewModel.uploadImage(pickedAvatar!!)
        } else {
            goBack()
        }
    }


}
