/*
 * Collects a first and last name, checks each edit with the injected validator, and enables the
 * continue button only when both names pass. Text watchers copy the field text into the name and
 * lastName properties, color the field, toggle the shared error label, then recompute the button
 * state. The continue handler hands those properties to the activity-shared view model before
 * navigating. A hint image and message are hidden while a field has focus, and shown again when
 * the keyboard closes or Enter is pressed.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentSignupBinding
import com.lantatra.clubok.helper.NameWordsValidator
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.SignUpViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignUpFragment : BaseFragment(R.layout.fragment_signup) {

    private lateinit var binding: FragmentSignupBinding
    /**
     * Obtained from the host activity's scope, so the nickname screen that follows reads the same
     * instance and the names stored here.
     */
    private val viewModel by sharedViewModel<SignUpViewModel>()
    private val nameWordsValidator by inject<NameWordsValidator>()

    private var name: String = ""
    private var lastName: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSignupBinding.bind(view)
        binding.viewModel = viewModel

        // Missing arguments or keys fall back to empty, which keeps the button disabled.
        name = arguments?.getString("firstName", "") ?: ""
        lastName = arguments?.getString("lastName", "") ?: ""
        binding.editTextName.setText(name)
        binding.editTextLastName.setText(lastName)
        // The watchers are attached only afterwards, so setText above does not trigger them and
        // the button state must be computed here.
        infoIsReady()

        binding.editTextName.addTextChangedListener(nameTextChangeListener)
        binding.editTextLastName.addTextChangedListener(lastNameTextChangeListener)
        binding.continueButtonSignUp.setOnClickListener { continueButtonClicked() }
        binding.editTextName.onFocusChangeListener = onFocusChangeListener
        binding.editTextLastName.onFocusChangeListener = onFocusChangeListener
        binding.editTextName.setOnKeyListener(onKeyListener)
        binding.editTextLastName.setOnKeyListener(onKeyListener)
        // Closing the keyboard brings the hint back, undoing what the focus listener below hid.
        activity?.let {
            KeyboardVisibilityEvent.setEventListener(
                it,
                viewLifecycleOwner,
            ) { isKeyboardOpen ->
                if (!isKeyboardOpen) {
                    binding.imageMessage.visible()
                    binding.messageText.visible()
                }
            }
        }
    }

    override val model: BaseViewModel get() {
        return viewModel
    }

    private val onKeyListener = View.OnKeyListener { view, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            activity?.let { hideKeyboard(it) }
            binding.imageMessage.visible()
            binding.messageText.visible()
        }
        // Returning false leaves the key event unconsumed, so the field's default handling still
        // runs.
        false
    }

    private val onFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.imageMessage.gone()
                binding.messageText.gone()
            }
        }

    private fun infoIsReady() {
        // Both names must pass isNameValid and be non-empty; for example, "Ann" with an empty last
        // name leaves the button disabled.
        enableButton(
            nameWordsValidator.isNameValid(name) && nameWordsValidator.isNameValid(
                lastName
            ) && name.isNotEmpty()
                    && lastName.isNotEmpty()
        )
    }

    private fun validateInDirtyWords(name: String?): Boolean {
        // A null value counts as passing.
        if (name == null) return true
        return nameWordsValidator.notContainsInPartlyMatch(name)
    }

    // isError is true when the checked text passed validation
    private fun errorMessage(isError: Boolean, view: EditText) {
        val errorColor = ContextCompat.getColor(requireContext(), R.color.redMainColor)
        val textColor = ContextCompat.getColor(requireContext(), R.color.textColor)
        // True restores the normal text color and hides the single error label that both fields
        // share, so the last field checked decides whether the label is visible.
        if (isError) {
            view.setTextColor(textColor)
            binding.errorMessage.gone()
        } else {
            view.setTextColor(errorColor)
            binding.errorMessage.visible()
        }
    }

    private fun enableButton(isEnabled: Boolean) {
        binding.continueButtonSignUp.isEnabled = isEnabled
    }

    private fun continueButtonClicked() {
        // Stores the latest watched values, which infoIsReady required to be valid and non-empty
        // for the button to be enabled.
        viewModel.setName(name, lastName)
        navigate(R.id.nicknameFragment)
    }

    private val nameTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            return
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Updates the property first, since afterTextChanged and infoIsReady read name rather
            // than the editable.
            name = binding.editTextName.text.toString()
            val isErrorCharacter = nameWordsValidator.isNameValid(name)
            errorMessage(isErrorCharacter, binding.editTextName)
        }

        override fun afterTextChanged(editable: Editable?) {
            // afterTextChanged runs after onTextChanged for the same edit, so this dirty-word
            // result sets the final color and label state.
            val isErrorRude = validateInDirtyWords(name)
            errorMessage(isErrorRude, binding.editTextName)
            infoIsReady()
        }
    }

    private val lastNameTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            return
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Mirrors the first-name watcher for the last-name field and the lastName property.
            lastName = binding.editTextLastName.text.toString()
            val isErrorCharacter = nameWordsValidator.isNameValid(lastName)
            errorMessage(isErrorCharacter, binding.editTextLastName)
        }

        override fun afterTextChanged(editable: Editable?) {
            val isErrorRude = validateInDirtyWords(lastName)
            errorMessage(isErrorRude, binding.editTextLastName)
            infoIsReady()
        }
    }
}
