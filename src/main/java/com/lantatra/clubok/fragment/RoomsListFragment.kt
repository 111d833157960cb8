/*
 * Runs the lobby screen: a row of filter tabs above a two-page pager (rooms page, contacts page)
 * and a search field. Tab clicks go through tabListener, which switches the pager page and asks
 * the shared RoomsListViewModel to reload rooms with a type filter. The search field's focus and
 * text listeners set searchEnabled, show or hide the cross icon, call viewModel.performSearch, and
 * replay the last selected tab when the text is cleared. search() opens the search view, and
 * losing focus closes it again and highlights All. View creation also wires the invite-to-speak
 * prompt and makes the startup calls to the view model.
 */
package com.lantatra.clubok.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.RoomsFragmentPagerAdapter
import com.lantatra.clubok.adapter.TabLayoutAdapter
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.FragmentRoomsListBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.RoomInfoViewModel
import com.lantatra.clubok.viewmodel.RoomsListViewModel
import io.sentry.Sentry
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RoomsListFragment : BaseFragment(R.layout.fragment_rooms_list) {

    /**
     * Both view models come from Koin's sharedViewModel, so their state is shared with other
     * fragments of the same activity.
     */
    private val viewModel: RoomsListViewModel by sharedViewModel()
    internal val roomViewModel: RoomInfoViewModel by sharedViewModel()
    private lateinit var binding: FragmentRoomsListBinding

    private val marginDecoration: MarginDecoration by inject()

    private val amplitudeClient: AmplitudeClient by inject()

    /**
     * Both child fragments are created once per fragment instance and reused each time the view is
     * recreated.
     */
    private val fragmentRooms = SearchingRoomListFragment()

    private val fragmentContacts = SearchingContactListFragment()

    /**
     * The tab labels are filled in onViewCreated and then matched by string equality in
     * tabListener and sendSearchEvent.
     */
    private var tabAll: String? = null

    private var tabRoom: String? = null

    private var tabBattles: String? = null

    private var tabPeople: String? = null

    private var tabClubs: String? = null

    /**
     * Last tab passed to tabListener. As a field, it survives view recreation, so the highlighted
     * tab is restored instead of falling back to All.
     */
    private var selectedButton: String? = null

    /**
     * Mirrors the search field's focus. The text watcher ignores edits while this is false.
     */
    private var searchEnabled = false

    private lateinit var tabAdapter: TabLayoutAdapter

    var searchingView: EditText? = null

    override val model: BaseViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentRoomsListBinding.bind(view)
        binding.lifecycleOwner = this

        binding.viewModel = viewModel
        binding.roomViewModel = roomViewModel

        viewModel.getUsers()

        tabAll = resources.getString(R.string.tab_all_button)
        tabRoom = resources.getString(R.string.room_tab_text)
        tabBattles = resources.getString(R.string.tab_battles_button)
        tabPeople = resources.getString(R.string.tab_people_button)
        tabClubs = resources.getString(R.string.tab_clubs_button)

        if (selectedButton == null) {
            selectedButton = tabAll
        }

        // The order of this list is the order of the tabs. The labels were assigned just above,
        // which is why the !! assertions hold.
        val tabData = ArrayList(listOf(tabAll!!, tabRoom!!, tabBattles!!, tabPeople!!))
        tabAdapter = TabLayoutAdapter(tabData)
        tabAdapter.listener = tabListener
        tabAdapter.buttonName = selectedButton
        binding.tabLayoutRv.adapter = tabAdapter
        marginDecoration.margin = resources.getDimensionPixelSize(R.dimen.icon_margin)
        binding.tabLayoutRv.addItemDecoration(marginDecoration)
        val roomsAdapter = RoomsFragmentPagerAdapter(this)
        // The rooms page receives this fragment's own arguments.
        fragmentRooms.arguments = arguments
        roomsAdapter.addFragment(fragmentRooms)
        roomsAdapter.addFragment(fragmentContacts)
        binding.roomPager.adapter = roomsAdapter
        // Swiping is off, so pages change only through tabListener, using the index constants.
        binding.roomPager.isUserInputEnabled = false

        searchingView = binding.roomSearching
        // Losing focus only changes the highlight to All. It does not call tabListener, so the
        // pager page and the loaded rooms stay as they were.
        searchingView?.setOnFocusChangeListener { _, hasFocus ->
            viewModel.searchFocus = hasFocus
            searchEnabled = hasFocus
            if (!hasFocus) {
                binding.searchingView.gone()
                tabAdapter.buttonName = tabAll
                tabAdapter.notifyDataSetChanged()
            }
        }

        binding.roomSearching.addTextChangedListener(textEditorWatcher)

        // The prompt is shown only when the value is true and viewModel.roomId is set.
        roomViewModel.invitedToSpeakObserver.observe(viewLifecycleOwner) {
            viewModel.roomId?.let { roomId ->
                if (it) {
                    showActionWindow(
                        getString(R.string.invited_to_speak),
                        binding.root,
                        { roomViewModel.acceptInvite(roomId) },
                        { roomViewModel.dismissInvite(roomId) },
                        R.string.join_later,
                        R.string.join
                    )
                }
            }
        }

        // While search has focus, clearing the text makes the watcher replay the selected tab's
        // action.
        binding.crossIcon.setOnClickListener {
            binding.roomSearching.setText("")
        }

        viewModel.setOnline()
        viewModel.sendPushToken()
        viewModel.updateTimeZone()
        amplitudeClient.sendEvent("Open lobby")
    }

    /**
     * Highlights People without calling tabListener, so selectedButton and the pager page are left
     * unchanged. The focus request then fires the focus listener, which sets searchEnabled. If
     * showing the keyboard throws, the error is reported to Sentry.
     */
    fun search() {
        binding.searchingView.visible()
        tabAdapter.buttonName = tabPeople
        tabAdapter.notifyDataSetChanged()
        binding.roomSearching.isFocusableInTouchMode = true
        binding.roomSearching.requestFocus()
        try {
            val imm =
                requireActivity().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.roomSearching, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    /**
     * Maps the highlighted tab to an analytics type. For example, after search() the highlight is
     * tabPeople, so the event is sent as "user". A label with no branch here sends an empty type.
     */
    private fun sendSearchEvent(searchTerm: String) {
        var type = ""
        when (tabAdapter.buttonName) {
            tabAll -> {
                type = "room"
            }
            tabRoom -> {
                type = "room"
            }
            tabBattles -> {
                type = "debate"
            }
            tabPeople -> {
                type = "user"
            }
        }
        amplitudeClient.sendEvent(
            mapOf("search_type" to type, "search_term" to searchTerm), "Search"
        )
    }

    private val tabListener = object : TabLayoutAdapter.RoomBattleFilterListener {
        override fun buttonClicked(button: String) {
            if (button == tabAll) {
                // All re-enables pull-to-refresh and reloads rooms with no type filter.
                binding.roomPager.currentItem = ROOM_PAGER_INDEX
                fragmentRooms.swipeRefreshLayout?.isEnabled = true
                viewModel.refreshRooms()
            } else if (button == tabRoom) {
                binding.roomPager.currentItem = ROOM_PAGER_INDEX
                // The filtered tabs turn off pull-to-refresh in the rooms list; All turns it on.
                fragmentRooms.swipeRefreshLayout?.isEnabled = false
                viewModel.refreshRooms(
                    arrayListOf(
                        RoomType.OPEN.type,
                        RoomType.FRIENDS.type,
                        RoomType.CLOSED.type
                    )
                )
            } else if (button == tabBattles) {
                binding.roomPager.currentItem = ROOM_PAGER_INDEX
                fragmentRooms.swipeRefreshLayout?.isEnabled = false
                viewModel.refreshRooms(arrayListOf(RoomType.BATTLE.type))
            } else if (button == tabPeople) {
                // People only switches the page. It does not reload anything.
                binding.roomPager.currentItem = PEOPLE_PAGER_INDEX
            } else if (button == tabClubs) {
            }
            // Stored so the text watcher can replay this tab when the search text becomes empty.
            selectedButton = button
        }
    }

    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (searchEnabled) {
                // On empty text the cross is hidden and the selected tab's reload runs again.
                // performSearch is still called with the empty string.
                if (s.isEmpty()) {
                    binding.crossIcon.gone()
                    selectedButton?.let { tabAdapter.listener?.buttonClicked(it) }
                } else {
                    binding.crossIcon.visible()
                }
                viewModel.performSearch(s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // This runs whether or not search has focus, and it sends one analytics event for every
        // edit that leaves text in the field.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                sendSearchEvent(s.toString())
            }
        }
    }

    companion object {
        /**
         * These indices must match the order of the addFragment calls in onViewCreated.
         */
        private const val PEOPLE_PAGER_INDEX = 1
        private const val ROOM_PAGER_INDEX = 0
    }

}
