/*
 * Lets the user pick someone for the red or blue corner of a battle from a searchable, paged list
 * held in the shared CreateRoomViewModel. The corner comes from the arguments or from the two
 * corner buttons. A tap on a list row hands that user to the view model for the chosen corner and
 * then closes the sheet. Search text and scrolling both ask the view model to load users, and its
 * contacts stream refills the adapter. The current red and blue picks are mirrored locally so one
 * user cannot be put in both corners from here.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.lantatra.clubok.adapter.PaginationListener
import com.lantatra.clubok.adapter.UserInfoAdapter
import com.lantatra.clubok.databinding.BottomAddBattleParticipantBinding
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.CreateRoomViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BottomAddBattleFighterDialog : BaseBottomSheetFragment() {
    private lateinit var binding: BottomAddBattleParticipantBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so participants set here are seen
     * by the screen that opened the sheet.
     */
    private val viewModel: CreateRoomViewModel by sharedViewModel()
    private val marginDecoration: MarginDecoration by inject()
    /**
     * While this matches neither corner constant, a row tap assigns nobody and only dismisses the
     * sheet.
     */
    private var corner: String = ""
    /**
     * These are local copies of the view model's current picks, kept current by the observers
     * below and read by the row click handler.
     */
    private var redParticipant: User? = null
    private var blueParticipant: User? = null
    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        // Each keystroke starts a new filtered search using the whole current text, not only the
        // changed part.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            viewModel.searchUsersFiltered(s.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomAddBattleParticipantBinding.inflate(inflater)
        binding.viewModel = viewModel
        // With no arguments, the safe call gives null, and toString turns it into the text "null",
        // which matches neither corner.
        corner = arguments?.getString("corner", "").toString()
        // onClick updates the button highlight first, and then the listener stores the corner, so
        // the selection shown and the stored corner stay in step.
        binding.blueButton.setOnClickListener {
            onClick(it)
            corner = BLUE_CORNER
        }
        binding.redButton.setOnClickListener {
            onClick(it)
            corner = RED_CORNER
        }

        // A simulated click reuses the listeners above, so a preset corner gets the same highlight
        // as a real tap.
        when (corner) {
            BLUE_CORNER -> {
                binding.blueButton.performClick()
            }
            RED_CORNER -> {
                binding.redButton.performClick()
            }
        }


        val adapter = UserInfoAdapter(
            UserInfoAdapter.OnClickListener {
                when (corner) {
                    BLUE_CORNER -> {
                        // Rejects a user who is already in the opposite corner, compared with !=
                        // and therefore with User's equals. For example, with user A in red and
                        // blue chosen, tapping A leaves blue unchanged, and the sheet still
                        // closes.
                        if (it != redParticipant) {
                            viewModel.setBlueParticipant(it)
                        }
                    }
                    RED_CORNER -> {
                        if (it != blueParticipant) {
                            viewModel.setRedParticipant(it)
                        }
                    }
                }
                // Runs for every tap, including a rejected duplicate or an unset corner.
                dismiss()
            }
        )

        binding.userRv.adapter = adapter
        binding.userRv.addItemDecoration(marginDecoration)
        viewModel.contacts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // These observers are tied to viewLifecycleOwner, so the local copies only update while
        // the sheet's view exists.
        viewModel.redParticipant.observe(viewLifecycleOwner){
            redParticipant = it
        }
        viewModel.blueParticipant.observe(viewLifecycleOwner){
            blueParticipant = it
        }
        binding.searching.addTextChangedListener(textEditorWatcher)
        // The cast requires the list's layout manager to be a LinearLayoutManager, or it throws at
        // runtime.
        binding.userRv.addOnScrollListener(object :
            PaginationListener(binding.userRv.layoutManager as LinearLayoutManager) {
            override fun isLastPage(): Boolean {
                // Whether there is a next page and whether a load is running both come from the
                // view model, so this listener keeps no paging state of its own.
                return !viewModel.hasNextFollowersPage()
            }

            override fun isLoading(): Boolean {
                return viewModel.isDataLoading()
            }

            override fun loadMoreItems() {
                viewModel.getUserList()
            }
        })
        return binding.root
    }

    private fun onClick(v: View) {
        // Only the two corner buttons' listeners call this, so the cast to Button holds.
        val button = v as Button
        binding.blueButton.isSelected = false
        binding.blueButton.isPressed = false
        binding.redButton.isSelected = false
        binding.redButton.isPressed = false
        button.isSelected = true
        // Clears the pressed state on the chosen button as well, so a performClick from code
        // leaves only the selected look.
        button.isPressed = false
    }

    companion object {
        private const val BLUE_CORNER = "blue"
        private const val RED_CORNER = "red"
    }
}
