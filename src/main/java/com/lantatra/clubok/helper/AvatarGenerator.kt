/*
 * Draws an initials avatar and returns it as a BitmapDrawable. The avatar is a circle filled with
 * the app's view colour, with the uppercase first letters of a first and last name drawn on it in
 * white. avatarImage delegates to avatarImageGenerate, which reads sizes from resources, builds
 * the paints and centres the text.
 */
package com.lantatra.clubok.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.lantatra.clubok.R

import java.util.Locale

class AvatarGenerator {

    companion object {
        /**
         * Shared across calls. avatarImageGenerate must set it before textPainter reads it, or the
         * text would use a size of 0 or a stale value.
         */
        private var texSize: Float = 0f

        fun avatarImage(context: Context, name: String, lastName: String): BitmapDrawable {
            return avatarImageGenerate(context, name, lastName)
        }

        private fun avatarImageGenerate(context: Context,
                                        name: String,
                                        lastName: String):
                BitmapDrawable {
            val bgColor = ContextCompat.getColor(context, R.color.newDesignViewColor)
            texSize = context.resources.getDimension(R.dimen.avatar_text_size)
            val size = context.resources.getDimension(R.dimen.avatar_icon_size).toInt()
            // Both names must be non-empty, since first() throws NoSuchElementException on an
            // empty string.
            val initials = firstCharacter(name) + firstCharacter(lastName)
            val textPainter = textPainter(context)
            val painter = painter()
            painter.isAntiAlias = true
            val r = Rect(0, 0, size, size)
            // Colour 0 is fully transparent, so the square around the circle stays clear.
            painter.color = 0
            val b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            c.drawRect(r, painter)
            val numChar = firstCharacter(name)[0]
            painter.color = bgColor
            val textBounds = RectF(r)
            textBounds.right = textPainter.measureText(initials, 0, 2)
            textBounds.bottom = textPainter.descent() - textPainter.ascent()
            // Centres the text box. With size 100, text width 40 and text height 30, left becomes
            // 30 and top becomes 35.
            textBounds.left += (r.width() - textBounds.right) / 2.0f
            textBounds.top += (r.height() - textBounds.bottom) / 2.0f
            c.drawCircle(size.toFloat() / 2, size.toFloat() / 2, size.toFloat() / 2, painter)
            // Ascent is negative, so top minus ascent puts the baseline low enough that the tops
            // of the glyphs sit at textBounds.top.
            c.drawText(initials, textBounds.left, textBounds.top - textPainter.ascent(), textPainter)
            return BitmapDrawable(context.resources, b)
        }


        private fun firstCharacter(name: String): String =
                name.first().toString().toUpperCase(Locale.ROOT)

        private fun textPainter(context: Context): TextPaint {
            val textPainter = TextPaint()
            textPainter.isAntiAlias = true
            val newTypeface = ResourcesCompat.getFont(context, R.font.pt_ui)
            textPainter.typeface = newTypeface
            textPainter.textSize = texSize
            textPainter.color = Color.WHITE
            return textPainter
        }

        private fun painter() = Paint()
    }
}
