/*
 * Shows the following list as checkable contacts, lets the user filter it by typing, and returns
 * the checked users when the check box is tapped. The calendar event view model is shared through
 * Koin's sharedViewModel, so the list, the search and the chosen co-speakers live in a view model
 * that outlives this screen. A boolean argument decides the destination of the selection: a
 * navigation result under SELECTED_USERS, or the view model's co-speaker selection.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ContactListAdapter
import com.lantatra.clubok.adapter.ContactListType
import com.lantatra.clubok.databinding.FragmentAddCoSpeakersBinding
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.CalendarEventViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddRoomUsersFragment : BaseFragment(R.layout.fragment_add_co_speakers) {
    private lateinit var binding: FragmentAddCoSpeakersBinding
    /**
     * Returns the same shared CalendarEventViewModel, typed as BaseViewModel.
     */
    override val model: BaseViewModel get() = viewModel
    private val viewModel by sharedViewModel<CalendarEventViewModel>()
    private val marginDecoration by inject<MarginDecoration>()


    companion object{
        const val SELECTED_USERS = "selected_users"
        const val  SELECT_PRIVATE_PRIVATE_ROOM_USERS = "private_room"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddCoSpeakersBinding.bind(view).apply {
            lifecycleOwner = this@AddRoomUsersFragment
            viewModel = this@AddRoomUsersFragment.viewModel
        }
        // Null when the fragment has no arguments; the later comparison with true treats null like
        // false.
        val selectPrivateRoomUsersFlag = arguments?.getBoolean(SELECT_PRIVATE_PRIVATE_ROOM_USERS, false)
        val adapter = ContactListAdapter(userClickListener, requireContext()).apply {
            type = ContactListType.CONTACT
            checkboxVisible = true

        }
        binding.contactListRecyclerView.adapter = adapter
        binding.contactListRecyclerView.hasFixedSize()
        binding.contactListRecyclerView.addItemDecoration(marginDecoration)
        binding.backButton.setOnClickListener {
            goBack()
        }


        binding.eventCheckBox.setOnClickListener {

            // A missing or false flag sends the selection to the view model as co-speakers.
            if(selectPrivateRoomUsersFlag == true){
                // selectedUsers is read at tap time, so it holds every check made up to that
                // moment.
                setNavigationResult(adapter.selectedUsers, SELECTED_USERS)
            }else{
                viewModel.selectCoSpeakers(adapter.selectedUsers)
            }

            // Leaves only after the selection has been stored, whichever branch ran.
            goBack()
        }
        binding.roomSearching.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each keystroke passes the whole current text, not just the changed characters.
                viewModel.search(s.toString())
            }
        })
        // The list is requested after the adapter is attached.
        viewModel.getFollowingList()
    }

    /**
     * Item clicks do nothing here; the result comes from adapter.selectedUsers.
     */
    private val userClickListener = ContactListAdapter.OnClickListener {
    }
}
