/*
 * Drives phone-number sign-in. verifyPhoneNumber stores the number and asks Firebase to send an
 * SMS, and the callback object records the verification id and resend token. confirmSms turns the
 * typed code into a credential. Both confirmSms and automatic verification lead to
 * signInWithPhoneAuthCredential, which signs in and then looks up the uid in SignUpRepository to
 * report an existing or new user. Loading, errors and results go to LiveData for the screen.
 * weakActivity must be assigned before sending a code, because sendCode does nothing without a
 * live activity.
 */
package com.lantatra.clubok.viewmodel

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lantatra.clubok.constants.AuthState
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.SignUpRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import com.firebase.ui.auth.util.data.PhoneNumberUtils
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import org.koin.java.KoinJavaComponent

class AuthViewModel(private val signUpRepository: SignUpRepository) : BaseViewModel() {
    companion object {
        private const val TAG = "AuthViewModel"
    }

    // we don't want to retain activity reference here to prevent from memory leak
    var weakActivity: WeakReference<Activity>? = null
    var phoneNumber: String? = null
    /**
     * Epoch milliseconds; it stays 0 until a code is sent and is then now plus 60000. For example,
     * a code sent at 1,000,000 ms gives 1,060,000, matching the 60 second timeout in sendCode.
     */
    var smsResendExpiryTime: Long = 0

    /**
     * Stays null until onCodeSent. onVerificationFailed also reads it to tell a rejected phone
     * number from a rejected SMS code.
     */
    private var verificationId: String? = null
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    private var auth = lazy { Firebase.auth }

    private val preferences: Preferences by KoinJavaComponent.inject(Preferences::class.java)

    val codeSentObserver: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val codeConfirmedObserver: MutableLiveData<AuthState> by lazy { MutableLiveData<AuthState>() }

    /**
     * This single callback serves both the first send and every resend, so each new onCodeSent
     * replaces the stored id, token and expiry.
     */
    private val phoneAuthCallback = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
            Log.d(TAG, "🔥 onCodeSent")
            this@AuthViewModel.verificationId = id
            this@AuthViewModel.resendToken = token
            this@AuthViewModel.smsResendExpiryTime = System.currentTimeMillis() + 60000
            isLoading().postValue(false)
            codeSentObserver.postValue(true)
        }

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            Log.d(TAG, "🔥 onVerificationCompleted")
            // Instant or auto-retrieved verification skips confirmSms and signs in directly.
            signInWithPhoneAuthCredential(credential)
        }

        override fun onVerificationFailed(exception: FirebaseException) {
            Log.d(TAG, "🔥 onVerificationFailed: $exception")
            if (exception is FirebaseAuthInvalidCredentialsException) {
                // Invalid credentials before any code was sent means the number itself was
                // rejected. After a code was sent, it means the code was rejected.
                getErrorObserver().postValue(if (verificationId == null) ErrorCode.INVALID_PHONE_NUMBER else ErrorCode.INVALID_SMS_CODE)
            } else {
                getErrorObserver().postValue(ErrorCode.UNKNOWN_ERROR)
            }

            isLoading().postValue(false)
        }
    }

    private fun sendCode(phone: String, resend: Boolean = false) {
        val activity = weakActivity?.get() ?: return

        val options = PhoneAuthOptions.newBuilder(auth.value)
            .setPhoneNumber(phone)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(activity)
            .setCallbacks(phoneAuthCallback)
            .apply {
                // The token is applied only on a resend and only once one has been received;
                // otherwise this is a fresh request.
                if (resend) resendToken?.let { setForceResendingToken(it) }
            }
            .build()

        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun resendCode() {
        // This does nothing if verifyPhoneNumber was never called.
        phoneNumber?.let { sendCode(it, true) }
    }

    fun verifyPhoneNumber(phone: String) {
        isLoading().postValue(true)
        phoneNumber = phone
        sendCode(phone)
    }

    fun confirmSms(code: String) {
        isLoading().postValue(true)
        // If no code has been sent yet, the credential is never built and no result or error is
        // posted.
        verificationId?.let {
            val credential = PhoneAuthProvider.getCredential(it, code)
            signInWithPhoneAuthCredential(credential)
        }
    }

    fun getCountryPhoneCode(): String? {
        val activity = weakActivity?.get() ?: return null
        // The network country ISO from telephony is mapped to a dialing code. If there is no
        // match, the result is just "+".
        val countryCode = PhoneNumberUtils.getCountryCode((activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso)
        return "+${countryCode ?: ""}"
    }

    /**
     * Runs on the main dispatcher, and await suspends until Firebase finishes the sign-in.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) = viewModelScope.launch(Dispatchers.Main) {
        try {
            val authResult = auth.value.signInWithCredential(credential).await()
            authResult.user?.uid.also {
                Log.w(TAG, "🔥 firebase user id $it")

                // A null uid makes the not-null assertion throw, so the catch below reports
                // UNKNOWN_ERROR.
                when (val result =  signUpRepository.getUser(it!!)) {
                    is Success -> {
                        UserHelper.setCurrentUser(result.data as User)
                        codeConfirmedObserver.postValue(AuthState.EXISTED)
                    }

                    is Error -> {
                        // Only a missing profile means a new user; any other error is shown.
                        if (result.error == ErrorCode.NOT_FOUND) codeConfirmedObserver.postValue(AuthState.NEW)
                        else getErrorObserver().postValue(result.error)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from sign-in or the profile lookup, including a wrong SMS code, is
            // reported as UNKNOWN_ERROR.
            getErrorObserver().postValue(ErrorCode.UNKNOWN_ERROR)
        }

        // Reached after both the success path and the catch, so loading is cleared either way.
        isLoading().postValue(false)
    }
}
