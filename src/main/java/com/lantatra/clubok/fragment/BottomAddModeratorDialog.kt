/*
 * Lets the user pick room moderators from a searchable contact list in a bottom sheet, using a
 * CreateRoomViewModel shared at activity scope. Each keystroke in the search field asks the view
 * model to filter users, and the filtered list comes back through the contacts LiveData. On every
 * emission, contacts whose firebaseUid matches an existing moderator are checked and added to the
 * adapter's selectedUsers before the list is submitted. Pressing done hands the adapter's
 * selection to the view model and closes the sheet.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantatra.clubok.adapter.UserInfoAdapter
import com.lantatra.clubok.databinding.BottomAddBattleModeratorBinding
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BottomAddModeratorDialog : BaseBottomSheetFragment() {
    private lateinit var binding: BottomAddBattleModeratorBinding

    /**
     * Scoped to the activity, so this sheet sees the same moderators and contacts as any other
     * screen of that activity that asks for it.
     */
    private val viewModel: CreateRoomViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CreateRoomViewModel>(
            owner = {
                ViewModelOwner.from(
                    requireActivity(),
                    requireActivity()
                )
            }
        )
    }
    private val marginDecoration: MarginDecoration by inject()

    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Sends the whole current text, not just the changed part; the results arrive through
            // the contacts observer below.
            viewModel.searchUsersFiltered(s.toString())
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomAddBattleModeratorBinding.inflate(inflater)

        binding.viewModel = viewModel

        val adapter = UserInfoAdapter(
            UserInfoAdapter.OnClickListener {
            }
            , true
        )
        binding.userRv.adapter = adapter
        binding.userRv.addItemDecoration(marginDecoration)

        // Bound to the view lifecycle, so updates stop once the sheet's view is destroyed.
        viewModel.contacts.observe(viewLifecycleOwner) {
            // Pre-select contacts that are already moderators
            viewModel.moderators.value?.forEach { users ->
                it.forEach { filteredUser -> if (filteredUser.firebaseUid == users.firebaseUid) { filteredUser.isChecked = true
                    // Example: with one moderator of uid A and contacts A and B, only A is checked
                    // and selected, and B is left as it came.
                    adapter.selectedUsers.add(filteredUser)
                } }
            }
            adapter.submitList(it)
        }

        binding.doneButton.setOnClickListener {
            viewModel.selectModerators(adapter.selectedUsers)
            dismiss()
        }
        binding.searching.addTextChangedListener(textEditorWatcher)

        return binding.root
    }

}
