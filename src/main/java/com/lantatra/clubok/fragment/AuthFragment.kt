/*
 * Lets the user enter a phone number and start sign-in through the activity-shared AuthViewModel.
 * As the user types, the country flag is updated and any shown error is cleared. The model's load
 * callbacks disable the continue button while a request runs. Errors from the model go to onError,
 * and the two handled codes become text in tvError. When codeSentObserver emits, the fragment
 * moves on to SMS confirmation.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.databinding.FragmentAuthBinding
import com.lantatra.clubok.utility.PhoneCountryFinder
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.AuthViewModel
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AuthFragment : BaseFragment(R.layout.fragment_auth) {

    /**
     * Koin's sharedViewModel scopes the model to the activity, so later screens in that activity
     * get this same instance.
     */
    override val model by sharedViewModel<AuthViewModel>()
    private lateinit var binding: FragmentAuthBinding
    private val phoneCountryFinder: PhoneCountryFinder by lazy {
        PhoneCountryFinder(requireContext())
    }
    /**
     * The setter touches binding, so setting it before onViewCreated assigns binding throws
     * UninitializedPropertyAccessException.
     */
    private var hasErrors: Boolean = false
        set(value) {
            if (value) binding.tvError.visible() else binding.tvError.gone()
            field = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model holds the activity only weakly, so it does not keep a destroyed activity in
        // memory.
        model.weakActivity = WeakReference(activity)
        binding = FragmentAuthBinding.bind(view)
        with(binding) {
            // The field starts with the country code, and the cursor is moved to the end so typing
            // continues after it.
            editPhoneNumber.setText(model.getCountryPhoneCode())
            editPhoneNumber.setSelection(editPhoneNumber.text.length)
            btnContinue.setOnClickListener {
                signInByPhone(editPhoneNumber.text.toString())
            }
            editPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit hides the previous error, and the flag is looked up again from the
                    // full current text.
                    hasErrors = false
                    imgCountry.visible()
                    imgCountry.setImageResource(
                        phoneCountryFinder.getCountryImageFromPhone(
                            s.toString()
                        )
                    )
                }

            })
        }
        // Each emission navigates, so the observer is bound to the view lifecycle to stop when the
        // view is destroyed.
        model.codeSentObserver.observe(viewLifecycleOwner, {
            navigate(R.id.action_authFragment_to_smsConfirmationFragment)
        })
    }

    override fun onLoadStarted() {
        binding.btnContinue.isEnabled = false
        // A new request clears the old error before any new one is shown.
        hasErrors = false
    }

    override fun onLoadFinished() {
        binding.btnContinue.isEnabled = true
    }

    fun setError(error: String) {
        with(binding) {
            tvError.text = error
            hasErrors = true
        }
    }

    /**
     * Only invalid-number and unknown errors get local messages, and every other code falls
     * through to the base handling.
     */
    override fun onError(error: ErrorCode) {
        when (error) {
            ErrorCode.INVALID_PHONE_NUMBER -> {
                setError(getString(R.string.error_invalid_number))
            }
            ErrorCode.UNKNOWN_ERROR -> {
                setError(getString(R.string.error_unknown))
            }
            else -> super.onError(error)
        }
    }

    private fun signInByPhone(phone: String) {
        model.verifyPhoneNumber(phone)
    }
}
