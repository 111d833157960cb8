/*
 * Checks RoomsListAdapter's row types, and the paging trigger of PaginationListener, on a real
 * RecyclerView inside a Robolectric activity built for each test.
 */
package com.lantatra.clubok.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomLoadMoreModel
import com.lantatra.clubok.model.RoomMultiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomsListAdapterTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun roomsBattlesAndTheLoadMoreRowGetTheirOwnCards() {
        val adapter = RoomsListAdapter(RoomsListAdapter.OnClickListener {}, activity)
        adapter.submitList(listOf(Room(name = "Jazz"), Room(name = "Duel", type = "battle"), RoomLoadMoreModel))
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }

        // Creates and binds a holder for each position by hand, using the view type the adapter
        // reports, so no layout is needed.
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        assertTrue(holders[0] is RoomsListViewHolder)
        assertEquals("Jazz", (holders[0] as RoomsListViewHolder).binding.roomTitle.text.toString())
        assertTrue(holders[1] is RoomBattleViewHolder)
        assertTrue(holders[2] is RoomsLoadMoreHolder)
    }

    @Test
    fun scrollingToTheEndAsksForTheNextPageUnlessLoadingOrLast() {
        val adapter = RoomsListAdapter(RoomsListAdapter.OnClickListener {}, activity, bottomPadding = 0f)
        adapter.submitList(List<RoomMultiModel>(30) { Room(name = "Room $it") })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // Gives the list a fixed size of 480 × 800 px and lays it out at once, so the scrolls
        // below move real rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        var loads = 0
        var loading = false
        var last = false
        list.addOnScrollListener(object : PaginationListener(list.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() { loads++ }
            override fun isLastPage() = last
            override fun isLoading() = loading
        })

        list.scrollBy(0, 100)
        assertEquals(0, loads)
        loading = true
        // A scroll far past the end stops at the end; while loading is true, the listener asks for
        // nothing.
        list.scrollBy(0, 100_000)
        assertEquals(0, loads)
        loading = false
        last = true
        // At the end, a forward scroll alone would not move, and RecyclerView reports a scroll
        // only when it moves. So the list steps back first and then forward to reach the end
        // again.
        list.scrollBy(0, -10)
        list.scrollBy(0, 10)
        assertEquals(0, loads)
        last = false
        list.scrollBy(0, -10)
        list.scrollBy(0, 10)
        // With neither loading nor last page set, reaching the end asks exactly once.
        assertEquals(1, loads)
    }
}
