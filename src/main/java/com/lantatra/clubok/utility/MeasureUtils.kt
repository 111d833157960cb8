/*
 * Converts density-independent pixels to pixels with the display's density, without rounding: 16
 * dp at density 2.0 gives 32.0.
 */
package com.lantatra.clubok.utility

import android.content.Context
import android.util.TypedValue

object MeasureUtils {

    fun getDptoPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
