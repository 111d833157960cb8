// Stands in for CircleImageView (com.github.abdularis.civ), which no registry here serves:
// a plain ImageView that layouts can inflate, without the round crop.
package com.github.abdularis.civ

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
