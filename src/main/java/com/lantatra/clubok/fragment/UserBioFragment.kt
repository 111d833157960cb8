/*
 * Edits the user's bio in a bottom sheet that uses a view model shared with the activity. Each
 * keystroke updates a remaining-character hint counted from 2000 and caches the text in
 * description. Save reads that cache, sends an analytics event and calls updateDescription on the
 * view model. The save button stays disabled until bioUpdated or errorObserver answers. A touch
 * listener lets the text field keep scroll gestures inside the sheet.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentUserBioBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserBioFragment : BaseBottomSheetFragment() {
    private val viewModel: UserProfileViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(
            requireActivity(),
            requireActivity()
        )
    })
    private val amplitudeClient: AmplitudeClient by inject()
    private lateinit var binding: FragmentUserBioBinding
    private var userId: String? = null
    /**
     * Latest text copied by the watcher; it stays null until the first change, and
     * updateDescription then treats it as empty.
     */
    private var description: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserBioBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.userDescription.addTextChangedListener(textEditorWatcher)

        userId = arguments?.getString("userId")

        // Quantity 2000 picks the plural wording for the starting count, shown before anything is
        // typed.
        val letterHintSize = resources.getQuantityString(R.plurals.letter_size_hint, 2000)
        binding.lettersHint.text = "2000 $letterHintSize"

        // Asking the parent not to intercept keeps the bottom sheet from taking drags, so the
        // multi-line field can scroll its own text.
        binding.userDescription.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits, so only the final lift matches and hands
            // interception back to the parent.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the text field still handle the event normally.
            false
        }

        binding.saveButton.setOnClickListener {
            updateDescription()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        viewModel.bioUpdated.observe(viewLifecycleOwner) {
            // Only true closes the sheet; false or null emissions are ignored.
            if (it == true) {
                binding.saveButton.isEnabled = true
                dismiss()
            }
        }

        // Any error emission re-enables saving and shows a generic message.
        viewModel.errorObserver.observe(viewLifecycleOwner) {
            binding.saveButton.isEnabled = true
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.error_unknown),
                Toast.LENGTH_SHORT
            ).show()
        }

        return binding.root
    }

    private fun updateDescription() {
        // Disabled to block repeat saves while the update runs; it is re-enabled when
        // bioUpdated reports true, on an error, or when nothing is saved.
        binding.saveButton.isEnabled = false
        activity?.let { UIUtil.hideKeyboard(it) }
        val descr = description ?: ""

        // Blank input such as three spaces skips saving and re-enables the button at once.
        if (descr.isNotEmpty() && !descr.isBlank()) {
            val current = UserHelper.getCurrentUser()
            val params = mapOf(
                "User Id" to current.firebaseUid!!,
                "length" to descr.length.toString()
            )
            amplitudeClient.sendEvent(params, "Change bio")

            viewModel.updateDescription(descr)
        } else {
            binding.saveButton.isEnabled = true
        }
    }

    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val currentLength = s.length
            // For example, 150 typed characters gives 1850, and that number also picks the plural
            // wording.
            val letterSize = 2000 - currentLength
            val letterWording = resources.getQuantityString(R.plurals.letter_size_hint, letterSize)
            val lettersSizeText = "$letterSize $letterWording"
            binding.lettersHint.text = lettersSizeText
            // Reads the field's text rather than s; both hold the same content after the change.
            description = binding.userDescription.text.toString()
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
