/*
 * Adds the same offset on all four sides of every item, read again at each layout, so neighbours
 * end up twice the margin apart: a margin of 8 gives 16 px between items and 8 px at the list's
 * edges.
 */
package com.lantatra.clubok.utility

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps `margin` pixels around every item of a list.
 */
class MarginDecoration(var margin: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, margin, margin, margin)
    }
}
