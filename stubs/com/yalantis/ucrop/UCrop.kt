// Stands in for uCrop (com.yalantis.ucrop), whose served build needs the old support library: crops
// the source image around its centre to the given aspect ratio, scales it down to the maximum
// size, writes it as JPEG to the destination and answers the fragment's onActivityResult with
// REQUEST_CROP (no cropping screen is shown).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var aspectX = 0f
    private var aspectY = 0f
    private var maxWidth = 0
    private var maxHeight = 0

    fun withAspectRatio(x: Float, y: Float) = apply { aspectX = x; aspectY = y }

    fun withMaxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

    /**
     * Decoding, cropping and writing the image all run on the calling thread before this returns,
     * unlike uCrop, which only starts its crop activity; the result then reaches only this
     * fragment's onActivityResult, never the host activity's.
     */
    fun start(context: Context, fragment: Fragment) {
        val result = try {
            crop(context)
            Activity.RESULT_OK to Intent().putExtra(EXTRA_OUTPUT_URI, destination)
        } catch (e: Exception) {
            RESULT_ERROR to Intent().putExtra(EXTRA_ERROR, e)
        }
        @Suppress("DEPRECATION")
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(REQUEST_CROP, result.first, result.second) }
    }

    private fun crop(context: Context) {
        val resolver = context.contentResolver
        val bitmap = resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Can't decode $source")
        var width = bitmap.width
        var height = bitmap.height
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) width = (height * aspectX / aspectY).roundToInt()
            else height = (width * aspectY / aspectX).roundToInt()
        }
        var cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            val scale = min(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
            cropped = Bitmap.createScaledBitmap(cropped, (width * scale).roundToInt(), (height * scale).roundToInt(), true)
        }
        resolver.openOutputStream(destination)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            ?: throw IOException("Can't write $destination")
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        private const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        private const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
