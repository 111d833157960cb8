/*
 * Runs the nickname step of sign-up. On each edit the trimmed text is stored in nickname and
 * checked by NameWordsValidator, which switches two error labels, the field colour, toasts for
 * short or empty input, and the continue button. onTextChanged runs the format check and the
 * length toast, then afterTextChanged runs the word checks, the empty toast and the button update,
 * so the word-check result sets the final field colour. Continue passes the nickname to the
 * SignUpViewModel shared with the activity, whose nickNameValidatedObserver then either navigates
 * onward or shows the nickname-exists message.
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
import com.lantatra.clubok.databinding.FragmentNicknameBinding
import com.lantatra.clubok.helper.NameWordsValidator
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.SignUpViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NicknameFragment : BaseFragment(R.layout.fragment_nickname) {

    private lateinit var binding: FragmentNicknameBinding
    private val viewModel: SignUpViewModel by sharedViewModel()
    /**
     * Last trimmed text from the field; it stays null until the first edit, so continue before any
     * typing sends an empty string.
     */
    private var nickname: String? = null

    private val nameWordsValidator: NameWordsValidator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNicknameBinding.inflate(inflater)
        // Makes LiveData used by the layout's binding expressions update with this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel

        binding.editTextNickName.apply {
            addTextChangedListener(nicknameTextChangeListener)
        }

        binding.backButton.setOnClickListener {
            goBack()
        }

        binding.continueButtonNickname.setOnClickListener {
            continueButtonClicked()
        }

        // A true value moves to userImageFragment, while false or null shows nickname_exists in
        // errorMessage; viewLifecycleOwner ends the subscription when the view is destroyed.
        viewModel.nickNameValidatedObserver.observe(viewLifecycleOwner){
            if (it == true){
                navigate(R.id.userImageFragment)
            }else {
                binding.errorMessage.text = getString(R.string.nickname_exists)
                binding.errorMessage.visible()
            }
        }

        return binding.root
    }

    /**
     * Hands the shared sign-up view model to BaseFragment.
     */
    override val model: BaseViewModel get() {
        return viewModel
    }

    /**
     * The flag means the check passed: true restores the normal text colour and hides the label,
     * while false paints the field red and shows the label with the given text.
     */
    private fun errorMessage(
        isError: Boolean,
        textView: TextView,
        view: EditText,
        text: String,
    ) {
        val color = ContextCompat.getColor(requireContext(), R.color.redMainColor)
        val colorNormal = ContextCompat.getColor(requireContext(), R.color.textColor)
        textView.text = text

        if (isError) {
                view.setTextColor(colorNormal)
                textView.gone()
        } else {
            view.setTextColor(color)
                textView.visible()
        }
    }

    private val nicknameTextChangeListener = object : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // Reads the field rather than s and trims it, so "  ab " is stored as "ab" and counts
            // as two characters.
            nickname = binding.editTextNickName.text.toString().trim()
            showWarning()
            val text = resources.getString(R.string.nickname_error)
            val nicknameError = nameWordsValidator.isNickNameValid(nickname)
            errorMessage(nicknameError, binding.errorMessage, binding.editTextNickName, text)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Runs after onTextChanged for the same edit, so the colour set by this word check
        // replaces the one set by the format check.
        override fun afterTextChanged(s: Editable?) {
            val text = resources.getString(R.string.nickname_forbidden_words)
            val invalidNicknameError = validateInDirtyWords(nickname)
            errorMessage(
                invalidNicknameError,
                binding.errorMessage2,
                binding.editTextNickName,
                text
            )

            showWarningEmpty()
            infoIsReady()

        }
    }

    private fun showWarning() {
        // One or two characters raise a toast on every edit, while empty text or three or more
        // characters do not.
        if (nickname?.isNotEmpty() == true && nickname!!.length <= 2) {
            val text = resources.getString(R.string.nickname_error_length)
            showMessage(text)
        }
    }

    private fun showWarningEmpty() {
        // Text made only of spaces trims to empty and also triggers this toast.
        if (nickname?.isEmpty() == true) {
            val text = resources.getString(R.string.nickname_error_empty)
            showMessage(text)
        }
    }

    private fun showMessage(text: String) =
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    /**
     * Returns true only when all three validator checks pass; null counts as passing.
     */
    private fun validateInDirtyWords(name: String?): Boolean {
        if (name == null) return true

        // All three checks always run
        val notContainsInExactMatch = nameWordsValidator.notContainsInExactMatch(name)
        val notContainsInPartlyMatch = nameWordsValidator.notContainsInPartlyMatch(name)
        val notContainsInServerMatch = nameWordsValidator.notContainsInServerMatch(name)
        return notContainsInExactMatch &&
                notContainsInPartlyMatch &&
                notContainsInServerMatch
    }

    private fun infoIsReady() {
        // Before the first edit nickname is null and the button is left as it is.
        nickname?.let {
            // Requires the format check, non-empty text and the word checks, so empty text
            // disables the button.
            enableButton(
                nameWordsValidator.isNickNameValid(it) &&
                        it.isNotEmpty() && validateInDirtyWords(it)
            )
        }

    }

    private fun enableButton(isEnabled: Boolean) {
        binding.continueButtonNickname.isEnabled = isEnabled
    }

    private fun continueButtonClicked() {
        // The outcome comes back through nickNameValidatedObserver, which is observed in
        // onCreateView.
        viewModel.setNickName(nickname ?: "")
    }

}
