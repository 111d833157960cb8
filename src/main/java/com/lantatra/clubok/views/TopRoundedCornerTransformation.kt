/*
 * A Glide bitmap transformation that rounds only the top two corners of an image with a 64-pixel
 * radius while keeping its size. transform copies the source into a new bitmap clipped to a
 * rounded-rectangle path. The cache key is a fixed string, so every use of this transformation
 * shares one cache entry per source.
 */
package com.lantatra.clubok.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class TopRoundedCornerTransformation : BitmapTransformation() {

    fun Bitmap.toRoundedCorners(
        topLeftRadius: Float = 0F,
        topRightRadius: Float = 0F,
        bottomRightRadius: Float = 0F,
        bottomLeftRadius: Float = 0F
    ): Bitmap {
        // A new bitmap of the same size; ARGB_8888 keeps an alpha channel so that pixels outside
        // the clip stay transparent.
        val roundedCornersBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(roundedCornersBitmap)

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Path expects an x and a y radius for each corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice.
        val cornerRadii = floatArrayOf(
            topLeftRadius,
            topLeftRadius,
            topRightRadius,
            topRightRadius,
            bottomRightRadius,
            bottomRightRadius,
            bottomLeftRadius,
            bottomLeftRadius
        )
        val path = Path().apply {
            addRoundRect(rect, cornerRadii, Path.Direction.CCW)
        }

        canvas.clipPath(path)
        canvas.drawBitmap(this, 0f, 0f, null)

        return roundedCornersBitmap
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Only the top radii are set; the bottom ones default to 0, so the bottom corners stay
        // square.
        return toTransform.toRoundedCorners(64F, 64F)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key carries no radius because the radius is fixed at 64.
        messageDigest.update("com.lantatra.clubok.views.TopRoundedCornerTransformation".toByteArray(Charsets.UTF_8))
    }
}
