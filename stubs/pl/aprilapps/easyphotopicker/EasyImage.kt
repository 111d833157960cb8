// Stands in for EasyImage (pl.aprilapps.easyphotopicker), which no registry here serves: opens the
// gallery (or a chooser over it) for images and hands back the picked ones copied into files in the
// app's cache. No copies go to the public gallery (every caller turns that off).
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException

class EasyImage private constructor(
    private val context: Context,
    private val chooserTitle: String,
    private val allowMultiple: Boolean
) {

    class Builder(private val context: Context) {
        private var chooserTitle = ""
        private var allowMultiple = false

        fun setChooserTitle(title: String) = apply { chooserTitle = title }
        fun allowMultiple(allow: Boolean) = apply { allowMultiple = allow }
        /**
         * The argument is ignored, so nothing is ever copied to the public gallery, unlike
         * EasyImage, which copies picked images there when this is true.
         */
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = this
        fun build() = EasyImage(context, chooserTitle, allowMultiple)
    }

    fun openGallery(fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY)
    }

    fun openChooser(fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent.createChooser(galleryIntent(), chooserTitle), REQUEST_CHOOSER)
    }

    /** Answers only the requests this picker made; any other request code is left alone. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callback: DefaultCallback) {
        val source = when (requestCode) {
            REQUEST_GALLERY -> MediaSource.GALLERY
            REQUEST_CHOOSER -> MediaSource.CHOOSER
            else -> return
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source)
            return
        }
        val files = try {
            pickedUris(data).map { MediaFile(it, copyToCache(activity, it)) }
        } catch (e: Exception) {
            callback.onImagePickerError(e, source)
            return
        }
        if (files.isEmpty()) callback.onImagePickerError(IOException("No image was picked"), source)
        else callback.onMediaFilesPicked(files.toTypedArray(), source)
    }

    private fun galleryIntent() = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

    private fun pickedUris(data: Intent?): List<Uri> {
        val clip = data?.clipData
        if (clip != null) return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
        return listOfNotNull(data?.data)
    }

    private fun copyToCache(activity: Activity, uri: Uri): File {
        val dir = File(activity.cacheDir, "EasyImage").apply { mkdirs() }
        val file = File.createTempFile("picked_", ".jpg", dir)
        val input = activity.contentResolver.openInputStream(uri) ?: throw IOException("Can't read $uri")
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file
    }

    private companion object {
        const val REQUEST_GALLERY = 34961
        const val REQUEST_CHOOSER = 34962
    }
}

enum class MediaSource { GALLERY, CHOOSER }

class MediaFile(val uri: Uri, val file: File)

abstract class DefaultCallback {
    abstract fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
    open fun onImagePickerError(error: Throwable, source: MediaSource) {}
    open fun onCanceled(source: MediaSource) {}
}
