/*
 * Shows a paged list of rooms held in a RoomsListViewModel shared with other screens, and switches
 * between paged browsing and search results. Each new query from searchRoomResultObserver decides
 * the mode: an empty query reloads from scratch and restores paging, while any other text removes
 * the scroll listeners and runs a search. Clicks send battle rooms and other rooms to different
 * destinations, storing the room id on the shared model first. Swipe-to-refresh empties the
 * adapter and reloads, and the spinner is stopped in onLoadFinished.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.PaginationListener
import com.lantatra.clubok.adapter.RoomsListAdapter
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.databinding.FragmentSearchingRoomListBinding
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.RoomsListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchingRoomListFragment : BaseFragment(R.layout.fragment_searching_room_list) {

    /**
     * Koin's sharedViewModel scopes the model to the host activity, so the room id and list state
     * set here are held by the same instance other screens in that activity get.
     */
    private val viewModel: RoomsListViewModel by sharedViewModel()
    override val model: BaseViewModel get() = viewModel

    /**
     * Assigned in onViewCreated; every later use of binding depends on that having run first.
     */
    private lateinit var binding: FragmentSearchingRoomListBinding
    private val marginDecoration by inject<MarginDecoration>()

    private var adapter: RoomsListAdapter? = null

    /**
     * Handles clicks on rooms recycler view.
     */
    private val roomClickListener = RoomsListAdapter.OnClickListener {
        // Only Room items are handled, and any other item type is ignored; type "battle" goes to
        // the battle screen and every other type goes to the room screen with a role.
        if (it is Room) {
            if (it.type == "battle") {
                openBattle(it.roomId)
            } else {
                openRoom(it)
            }
        }
    }

    /**
     * Set from the binding's swiperefresh view once the view is created, and null before that.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Opens room by id.
     */
    private fun openRoom(roomId: String) {
        // Stores the id on the shared model before navigating, and passes only the id with no
        // role.
        viewModel.roomId = roomId
        navigate(
            R.id.action_roomsListFragment_to_roomInfoFragment,
            bundleOf("room" to roomId)
        )
    }

    /**
     * Opens room by id and defines user role in the room
     */
    private fun openRoom(room: Room) {
        val roomId = room.roomId
        viewModel.roomId = roomId
        // The role starts as LISTENER and is raised by the checks below; moderator is checked
        // last, so a uid in both lists gives MODERATOR.
        var userRole = UserRole.LISTENER
        val uid = UserHelper.currentUser.firebaseUid
        // A null speakers or moderators list makes the safe call yield null, and null == true is
        // false, so the role stays unchanged.
        if (room.speakers?.any { it == uid } == true) {
            userRole = UserRole.SPEAKER
        }
        if (room.moderators?.any { it == uid } == true) {
            userRole = UserRole.MODERATOR
        }

        navigate(
            R.id.action_roomsListFragment_to_roomInfoFragment,
            bundleOf(
                "room" to roomId,
                "role" to userRole.role
            )
        )
    }

    /**
     * Opens battle by id.
     */
    private fun openBattle(roomId: String) {
        viewModel.roomId = roomId
        navigate(
            R.id.action_roomsListFragment_to_battleInfoFragment,
            bundleOf("room" to roomId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSearchingRoomListBinding.bind(view)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        swipeRefreshLayout = binding.swiperefresh

        adapter = RoomsListAdapter(roomClickListener, requireContext())
        binding.roomRecyclerView.adapter = adapter
        binding.roomRecyclerView.hasFixedSize()
        binding.roomRecyclerView.addItemDecoration(marginDecoration)
        addScrollListener()

        // Handles the search query feed; a blank query restores normal browsing, and any other
        // text switches to search results.
        viewModel.searchRoomResultObserver.observe(viewLifecycleOwner, { query ->
            if (query.isEmpty()) {
                // Clears the list before refreshing so search results don't stay mixed with the
                // first page.
                viewModel.clearRooms()
                viewModel.refreshRooms()
                addScrollListener()
            } else {
                // Drops the paging listener so scrolling to the end of search results doesn't call
                // getRooms for the normal list.
                binding.roomRecyclerView.clearOnScrollListeners()
                viewModel.searchRoom(query)
            }
        })

        // Shows the searchingFailed view whenever the list is empty, whether in search or browse
        // mode.
        viewModel.listRoomData.observe(viewLifecycleOwner, { rooms ->
            if (rooms.isEmpty()) {
                binding.searchingFailed.visible()
            } else {
                binding.searchingFailed.gone()
            }
        })

        binding.swiperefresh.setOnRefreshListener {
            // Submitting null empties the list at once, so old rows don't stay on screen while the
            // refresh runs.
            adapter?.submitList(null)
            viewModel.refreshRooms()
        }

        var roomId = arguments?.getString("room_id")
        // The argument is removed after it is read, so a later onViewCreated with the same
        // arguments does not open the room again.
        arguments?.remove("room_id")
        if (roomId != null) {
            openRoom(roomId)
        }

    }

    /**
     * Adds the paging scroll listener and refreshes rooms when the room no longer exists.
     */
    private fun addScrollListener() {
        // The listener asks for the next page only while hasNextPage is true and no load is
        // running.
        binding.roomRecyclerView.addOnScrollListener(object :
            PaginationListener(binding.roomRecyclerView.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                viewModel.getRooms()
            }

            // Paging is treated as finished whenever the model reports no next page.
            override fun isLastPage(): Boolean = !viewModel.hasNextPage()
            override fun isLoading(): Boolean = viewModel.isDataLoading()
        })

        // A ROOM_NOT_EXISTED error triggers a full reload, and other error codes are ignored here.
        viewModel.errorObserver.observe(viewLifecycleOwner) {
            when (it) {
                ErrorCode.ROOM_NOT_EXISTED -> {
                    viewModel.refreshRooms()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Empties the pool of spare row views on each resume, so rows shown afterwards are built
        // fresh and not reused from that pool.
        binding.roomRecyclerView.recycledViewPool.clear()
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
        // Stops the pull-to-refresh spinner that was started in the swipe handler.
        binding.swiperefresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Errors are cleared on the shared model so a stale error isn't delivered again to the
        // next view that observes it.
        viewModel.clearErrors()
        viewModel.errorObserver.removeObservers(viewLifecycleOwner)
    }
}
