/*
 * Subclasses report loading and last-page state; onScrolled checks both on each scroll event.
 */
package com.lantatra.clubok.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll brings the end of the list into view, unless a
 * page is loading or the last one has come.
 */
abstract class PaginationListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is 0 on the pass after a layout, so a first page that fills the screen requests
        // nothing.
        if (dy <= 0 || isLoading() || isLastPage()) return
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Example: 5 visible from position 15 of 20 gives 20 >= 20, so it loads; an empty list
        // reports -1.
        if (firstVisibleItemPosition >= 0 && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems()
        }
    }
}
