/*
 * Runs the optional profile-picture step of sign-up. A tap on the placeholder checks permissions
 * and then opens the EasyImage chooser. The picked file goes to UCrop, and the cropped result
 * comes back through onActivityResult to setImage. setImage hands the file to the SignUpViewModel
 * shared with the host activity and shows it with Glide. Continue calls createAccountWithImage and
 * skip calls createAccount. Once userCreatedObserver fires, the stored room id decides whether the
 * user goes to that room's info screen or to home.
 */
package com.lantatra.clubok.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentUserImageBinding
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.SignUpViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yalantis.ucrop.UCrop
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import pub.devrel.easypermissions.AfterPermissionGranted

class UserImageFragment : BaseFragment(R.layout.fragment_user_image) {

    private lateinit var binding: FragmentUserImageBinding
    private val viewModel by sharedViewModel<SignUpViewModel>()
    /**
     * Built in onViewCreated, so onActivityResult relies on the view having been created first.
     */
    private lateinit var easyImage: EasyImage
    private val preferences by inject<Preferences>()

    companion object {
        // Passed to requestUserPermissions and matched by @AfterPermissionGranted, so the chooser
        // retries with this code once all three permissions are granted.
        const val RC_STORAGE_PERMISSION = 1997

        private const val TAG = "UserImageFragment"
        private val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

    }

    override val model: BaseViewModel get() {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUserImageBinding.bind(view)

        easyImage = EasyImage.Builder(requireContext())
            .setChooserTitle("Pick Images")
            .allowMultiple(false)
            .setCopyImagesToPublicGalleryFolder(false)
            .build()

        with(binding) {
            placeholderEllipce.setOnClickListener { chooseButtonClicked() }
            backButton.setOnClickListener { goBack() }
            skipButton.setOnClickListener { skipImageChoosing() }
            continueButtonImageChoose.setOnClickListener {
                viewModel.createAccountWithImage()
            }
        }

        // A null or empty room id goes to home. Otherwise the id goes to room info as a "closed"
        // room and is then reset to "" so later sign-ups don't reuse it.
        viewModel.userCreatedObserver.observe(viewLifecycleOwner) {
            val roomId = preferences.getRoomId();
            if (roomId.isNullOrEmpty()) navigate(R.id.action_userImageFragment_to_homeFragment)
            else {
                navigate(R.id.action_userImageFragment_to_roomInfoFragment, bundleOf("room" to roomId, "roomType" to "closed"))
                preferences.setRoomId("")
            }
        }
    }

    private fun skipImageChoosing() {
        viewModel.createAccount()
    }

    /**
     * EasyPermissions calls this method again after a grant for RC_STORAGE_PERMISSION, so the
     * chooser opens without a second tap.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMISSION)
    private fun chooseButtonClicked() {
        if (hasPermissions(PERMISSIONS)) {
            chooseImage()
        } else {
            requestUserPermissions(PERMISSIONS, RC_STORAGE_PERMISSION)
        }
    }

    private fun chooseImage() {
        easyImage.openChooser(this)
    }

    override fun onLoadStarted() {
        super.onLoadStarted()
        // Continue stays disabled while the view model reports a load in progress.
        binding.continueButtonImageChoose.isEnabled = false
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
        // Re-enables continue only if placeholderPhoto is GONE, which happens only in setImage.
        // Without a chosen image, the button stays disabled after loading.
        binding.continueButtonImageChoose.isEnabled = binding.placeholderPhoto.visibility == View.GONE
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activity?.let {
            // The crop result is handled here. Every result, this one included, is then also
            // passed to easyImage, which dispatches the chooser result to the callback below.
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val croppedUri = UCrop.getOutput(data)
                    // The crop output path equals the input path, because openCropActivity uses
                    // the same URI for both.
                    setImage(File(croppedUri?.path))
                }
            }
            easyImage.handleActivityResult(requestCode, resultCode, data, it, object : DefaultCallback() {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Only one file is expected, because the chooser was built with
                    // allowMultiple(false).
                    photoPicked(imageFiles.first().file)
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    Log.e(TAG, error.toString())
                }

                override fun onCanceled(source: MediaSource) {
                }
            })
        }
    }

    private fun photoPicked(file: File) {
        openCropActivity(file)
    }

    private fun setImage(file: File) {
        viewModel.setImageFile(file)

        binding.placeholderPhoto.gone()
        binding.placeholderEllipce.strokeWidth = resources.getDimension(R.dimen.frame_stroke)

        Glide.with(requireContext())
            .load(file)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.placeholderEllipce)

        binding.continueButtonImageChoose.isEnabled = true
    }

    /**
     * Source and destination are the same file, so the crop overwrites the picked image. The 1:1
     * ratio and 500×500 cap give a square of at most 500 pixels per side. The result returns to
     * this fragment with UCrop.REQUEST_CROP.
     */
    private fun openCropActivity(file: File) {
        UCrop.of(Uri.fromFile(file), Uri.fromFile(file))
             .withAspectRatio(1f, 1f)
             .withMaxResultSize(500, 500)
             .start(requireContext(), this);
    }
}
