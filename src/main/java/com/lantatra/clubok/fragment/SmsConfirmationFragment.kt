/*
 * Lets the user type the six-digit SMS code, sends it to the shared AuthViewModel, and moves on to
 * home or sign-up depending on the AuthState the model reports, logging an analytics event each
 * time. A text watcher enables sign-in only at full code length and clears any error state. A
 * countdown built from the model's resend expiry keeps the resend button disabled and shows the
 * seconds left. The countdown restarts whenever the model reports a code sent. Keyboard visibility
 * and pin focus hide the phone label and the resend button.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.AuthState
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.databinding.FragmentSmsConfirmBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.AuthViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SmsConfirmationFragment : BaseFragment(R.layout.fragment_sms_confirm) {

    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so the phone number and resend
     * expiry set on earlier screens are read here.
     */
    override val model: AuthViewModel by sharedViewModel()
    private val amplitudeClient: AmplitudeClient by inject()

    companion object {
        private const val SMS_CODE_LENGTH = 6
    }

    private lateinit var binding: FragmentSmsConfirmBinding

    /**
     * The setter updates the error label and the pin text colour before storing, so assigning
     * false again still reapplies the black colour.
     */
    private var hasErrors = false
        set(value) {
            if (value) binding.tvError.visible() else binding.tvError.gone()
            binding.pinView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), when (value) {
                        true -> R.color.colorError
                        false -> R.color.colorBlack
                    }
                )
            )
            field = value
        }

    private var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSmsConfirmBinding.bind(view)

        binding.pinView.addTextChangedListener(pinTextListener)

        binding.smsSentNumber.text =
            String.format(getString(R.string.sms_sent_to_label), model.phoneNumber)

        binding.butResend.setOnClickListener { resendCode() }

        binding.butSignIn.isEnabled = false
        binding.butSignIn.setOnClickListener { confirmSms(binding.pinView.text.toString()) }

        binding.butBack.setOnClickListener {
            goBack()
        }

        binding.tvError.gone()

        // EXISTED goes home and NEW goes to sign-up; any other state navigates nowhere but still
        // logs the event with an empty type.
        model.codeConfirmedObserver.observe(viewLifecycleOwner) {
            val type = when (it) {
                AuthState.EXISTED -> {
                    navigate(R.id.action_smsConfirmationFragment_to_homeFragment)
                    "login"
                }
                AuthState.NEW -> {
                    navigate(R.id.action_smsConfirmationFragment_to_signUpFragment)
                    "signup"
                }
                else -> ""
            }
            amplitudeClient.sendEvent(
                mapOf(
                    "login_type" to "phone",
                    "type" to type,
                    "phone_number" to model.phoneNumber
                ),
                "Login/Sign up"
            )
        }

        // Run on every view creation, so coming back to this screen resumes from the model's
        // stored expiry rather than a fresh full countdown.
        startResendTimer()
        // A resent code moves the expiry on, so the countdown starts again from it.
        model.codeSentObserver.observe(viewLifecycleOwner) { startResendTimer() }

        binding.pinView.onFocusChangeListener = onFocusChangeListener
        binding.pinView.setOnKeyListener(onKeyListener)

        // While the keyboard is open the label and resend button are hidden, and closing it shows
        // them again.
        activity?.let{
            KeyboardVisibilityEvent.setEventListener(
                it,
                viewLifecycleOwner
            ) { isOpen: Boolean ->
                if (isOpen){
                    binding.smsSentNumber.gone()
                    binding.butResend.gone()
                } else {
                    binding.smsSentNumber.visible()
                    binding.butResend.visible()
                }
            }
        }

    }

    fun setSignButtonEnabled(enabled: Boolean) {
        binding.butSignIn.isEnabled = enabled
    }

    /**
     * Sign-in stays disabled after loading, since onLoadFinished does nothing; only the text
     * watcher enables it again once the code is full length.
     */
    override fun onLoadStarted() {
        hasErrors = false
        setSignButtonEnabled(false)
    }

    override fun onLoadFinished() {

    }

    private fun setError(error: String) {
        binding.tvError.text = error
        hasErrors = true
    }


    override fun onError(error: ErrorCode) {
        when (error) {
            ErrorCode.INVALID_SMS_CODE -> setError(getString(R.string.error_invalid_sms))
            ErrorCode.UNKNOWN_ERROR -> setError(getString(R.string.error_unknown))
            else -> super.onError(error)
        }
    }

    private fun confirmSms(code: String) = model.confirmSms(code)

    private fun resendCode() {
        // The countdown that the sent code starts turns the button back on.
        model.resendCode()
        binding.butResend.isEnabled = false
    }

    private fun startResendTimer() {
        // For example, an expiry 45000 ms ahead disables the button and ticks once a second,
        // showing 45, then 44, and so on, rounded down. A past expiry enables it and starts no
        // timer.
        val smsExpiryTime = model.smsResendExpiryTime - System.currentTimeMillis()
        binding.butResend.isEnabled = smsExpiryTime <= 0
        if (smsExpiryTime > 0) {
            // Cancelling first keeps two timers from writing to the same button when a resend
            // restarts the countdown.
            timer?.cancel()
            timer = object : CountDownTimer(smsExpiryTime, 1000) {
                override fun onFinish() {
                    binding.butResend.isEnabled = true
                    binding.butResend.text = getString(R.string.sms_resend)
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.butResend.text =
                        String.format(
                            getString(R.string.sms_resend_timer),
                            millisUntilFinished / 1000
                        )
                }
            }
            timer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled here so it stops updating the button once the fragment is gone.
        timer?.cancel()
    }


    // Hide the keyboard when Enter is pressed
    private val onKeyListener = View.OnKeyListener { _, i, _ ->
        if (i == KeyEvent.KEYCODE_ENTER) activity?.let { hideKeyboard(it) }
        // Returning false leaves the key event to the view's default handling.
        return@OnKeyListener false
    }

    private val onFocusChangeListener = View.OnFocusChangeListener { _, b ->
        if (b) {
            binding.smsSentNumber.gone()
            binding.butResend.gone()
        }
    }

    private val pinTextListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Five characters keeps sign-in disabled and six enables it, while any edit, even
            // deleting, clears the error display.
            setSignButtonEnabled(s?.length == SMS_CODE_LENGTH)
            hasErrors = false
        }

        override fun afterTextChanged(s: Editable?) {}

    }

}
