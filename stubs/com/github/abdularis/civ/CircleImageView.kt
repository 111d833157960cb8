// Stands in for CircleImageView (com.github.abdularis.civ), which no registry here serves:
// a plain ImageView that layouts can inflate, without the round crop; a stroke of strokeWidth
// is drawn as a circle around the image.
package com.github.abdularis.civ

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The stroke colour is fixed to white here, while the library's view lets it be set.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }

    var strokeWidth: Float = 0f
        set(value) {
            field = value
            strokePaint.strokeWidth = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strokeWidth > 0f) {
            val radius = (min(width, height) - strokeWidth) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, strokePaint)
        }
    }
}
