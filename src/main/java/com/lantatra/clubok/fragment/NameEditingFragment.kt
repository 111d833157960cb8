/*
 * A bottom sheet for editing the user's first name, last name and nickname. Each field is checked
 * as it is typed, and Save is enabled only when all three pass and at least one differs from the
 * loaded user. Three TextWatchers copy the field text into fields, then call errorMessage to color
 * the field and show or hide one of two shared error labels, then call infoIsReady to recompute
 * the button state. The view model's user data supplies the comparison baseline, and bioUpdated
 * closes the sheet after a save.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentNameEditingBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.NameWordsValidator
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.UserProfileViewModel

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NameEditingFragment : BaseBottomSheetFragment() {
    private lateinit var binding: FragmentNameEditingBinding
    /**
     * Resolved against the activity as owner, so this instance, with its user and bioUpdated data,
     * is shared with the activity. NONE skips locking because it is first read on the main thread
     * in onCreateView.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<UserProfileViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }
    private val nameWordsValidator: NameWordsValidator by inject()
    private val amplitudeClient: AmplitudeClient by inject()

    /**
     * Each stays null until its field's watcher first fires. infoIsReady compares these with
     * currentUser, and save skips null values.
     */
    private var name: String? = null
    private var lastName: String? = null
    private var nickname: String? = null
    private var currentUser: User? = null
    private var nickNameLengthNotSuitable = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNameEditingBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.editTextName.addTextChangedListener(nameTextChangeListener)
        binding.editTextLastName.addTextChangedListener(lastNameTextChangeListener)
        binding.editTextNickName.addTextChangedListener(nicknameTextChangeListener)
        binding.saveButton.setOnClickListener { save() }
        binding.cancelButton.setOnClickListener { dismiss() }
        // Starts disabled. Only infoIsReady, after an edit, or a true bioUpdated turns it back on.
        binding.saveButton.isEnabled = false

        // A true value re-enables the button that save disabled and closes the sheet. False or
        // null is ignored.
        viewModel.bioUpdated.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.saveButton.isEnabled = true
                this.dismiss()
            }
        }
        // This is the baseline for the unchanged test. Before the first emission it is null, so
        // every field is compared with null.
        viewModel.user.observe(viewLifecycleOwner) {
            currentUser = it
        }

        return binding.root
    }

    /**
     * All three equality tests must hold for the values to count as unchanged, so changing any one
     * field is enough. For example, if currentUser.lastName is "Lee", an untouched null lastName
     * already counts as a change.
     */
    private fun infoIsReady() {
        val nameNotChange = name == currentUser?.firstName
                && lastName == currentUser?.lastName
                && nickname == currentUser?.userName

        val isReady =  nameWordsValidator.isNameValid(name)
                && nameWordsValidator.isNameValid(lastName)
                && nameWordsValidator.isNickNameValid(nickname)
                && isNotDirtyWord(lastName)
                && isNotDirtyWord(name)
                && !nickNameLengthNotSuitable

        binding.saveButton.isEnabled = (isReady && !nameNotChange)
    }

    /**
     * Null passes. Names use only the partial-match list, while nicknames also face the exact and
     * server lists.
     */
    private fun isNotDirtyWord(name: String?): Boolean {
        name ?: return true
        return nameWordsValidator.notContainsInPartlyMatch(name)
    }

    /**
     * A nickname must pass all three lists, and null passes.
     */
    private fun validateInDirtyWordsNickName(name: String?): Boolean {
        name ?: return true
        val validateInExactMatch = nameWordsValidator.notContainsInExactMatch(name)
        val validateInPartlyMatch = nameWordsValidator.notContainsInPartlyMatch(name)
        val validateInServerMatch = nameWordsValidator.notContainsInServerMatch(name)
        return validateInExactMatch && validateInPartlyMatch && validateInServerMatch
    }

    private val nameTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Stores the text before afterTextChanged reads it, then runs the format check into the
        // first label. The forbidden-word check goes to the second label.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            name = binding.editTextName.text.toString()
            val errorMessage = resources.getString(R.string.error_message)
            errorMessage(
                isError = nameWordsValidator.isNameValid(name),
                textView = binding.errorMessage,
                view = binding.editTextName,
                text = errorMessage
            )
        }

        // Uses the name stored in onTextChanged, then refreshes the Save button last so it
        // reflects both checks.
        override fun afterTextChanged(s: Editable?) {
            val forbiddenWords = resources.getString(R.string.name_forbidden_words)
            errorMessage(
                isError = isNotDirtyWord(name),
                textView = binding.errorMessage2,
                view = binding.editTextName,
                text = forbiddenWords
            )
            infoIsReady()
        }
    }

    private val lastNameTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Shares both labels with the first-name watcher, so each label shows the result for
        // whichever of the two fields changed last.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            lastName = binding.editTextLastName.text.toString()
            val errorMessage = resources.getString(R.string.error_message)
            errorMessage(
                isError = nameWordsValidator.isNameValid(lastName),
                textView = binding.errorMessage,
                view = binding.editTextLastName,
                text = errorMessage
            )
        }

        override fun afterTextChanged(s: Editable?) {
            val forbiddenWords = resources.getString(R.string.name_forbidden_words)
            errorMessage(
                isError = isNotDirtyWord(lastName),
                textView = binding.errorMessage2,
                view = binding.editTextLastName,
                text = forbiddenWords
            )
            infoIsReady()
        }
    }

    private val nicknameTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Trimmed, so surrounding spaces count toward neither the length warnings nor the
            // validators, unlike first and last name.
            nickname = binding.editTextNickName.text.toString().trim()
            // Fires on every keystroke, so a toast appears each time while the trimmed length is 1
            // or 2.
            showWarning()
            val errorMessage = resources.getString(R.string.nickname_error)
            errorMessage(
                isError = nameWordsValidator.isNickNameValid(nickname),
                textView = binding.errorMessage,
                view = binding.editTextNickName,
                text = errorMessage
            )
        }

        override fun afterTextChanged(s: Editable?) {
            val errorMessage = resources.getString(R.string.nickname_forbidden_words)
            errorMessage(
                isError = validateInDirtyWordsNickName(nickname),
                textView = binding.errorMessage2,
                view = binding.editTextNickName,
                text = errorMessage
            )
            // Runs after the checks. A field holding only spaces trims to empty and also triggers
            // this toast.
            showWarningEmpty()
            infoIsReady()
        }
    }

    /**
     * isError receives the check's result, where true means the value passed. True restores the
     * normal color and hides the label. False sends an analytics event with the user's Firebase
     * uid and the message, colors the field red and shows the label. The label text is set either
     * way.
     */
    private fun errorMessage(
        isError: Boolean,
        textView: TextView,
        view: EditText,
        text: String
    ) {
        val colorAccent = ContextCompat.getColor(requireContext(), R.color.redMainColor)
        val normalColor = ContextCompat.getColor(requireContext(), R.color.textColor)
        textView.text = text
        if (isError) {
            view.setTextColor(normalColor)
            textView.gone()
        } else {
            // The !! throws if the current user has no uid. The event is sent on every failing
            // keystroke, not only when a field first becomes invalid.
            val arg = mapOf(
                "User Id" to UserHelper.currentUser.firebaseUid!!,
                "username_with_error" to text
            )
            amplitudeClient.sendEvent(arg, "Get error on username")

            view.setTextColor(colorAccent)
            textView.visible()
        }
    }

    /**
     * For example, "ab" shows the length toast, while "abc" and "" do not. Empty input is left to
     * showWarningEmpty.
     */
    private fun showWarning() {
        if (nickname != null) {
            val nickname = nickname ?: ""
            if (nickname.isNotEmpty() && nickname.length <= 2) {
                val errorMessage = resources.getString(R.string.nickname_error_length)
                showMessage(errorMessage)
            }
        }
    }

    private fun showWarningEmpty() {
        if (nickname != null) {
            if (nickname?.isEmpty() == true) {
                val errorMessage = resources.getString(R.string.nickname_error_empty)
                showMessage(errorMessage)
            }
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The button stays disabled until bioUpdated emits true.
     */
    private fun save() {
        binding.saveButton.isEnabled = false
        activity?.let {
            UIUtil.hideKeyboard(it)
        }
        // Every update requires a non-blank first name, while last name and nickname need only be
        // non-empty. For example, with name null and nickname "bob", nothing is sent.
        if (name != null && name?.isNotBlank() == true) {
            amplitudeClient.sendEvent("Change the name")
            viewModel.updateFirstName(name!!)
        }
        if (lastName?.isNotEmpty() == true && name?.isNotBlank() == true) {
            amplitudeClient.sendEvent("Change the name")
            viewModel.updateLastName(lastName!!)
        }
        if (nickname?.isNotEmpty() == true && name?.isNotBlank() == true) {
            amplitudeClient.sendEvent("Change the username")
            viewModel.updateNickName(nickname!!)
        }
    }
}
