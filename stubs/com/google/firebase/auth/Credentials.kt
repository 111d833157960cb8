// Stand-in for the Firebase Authentication credential and provider classes
// (com.google.firebase:firebase-auth, not served here), used with the local FirebaseAuth stand-in.
package com.google.firebase.auth

import android.app.Activity
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit

open class AuthCredential internal constructor(val provider: String, internal val token: String?)

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String?) :
    AuthCredential("phone", null)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken ?: accessToken)
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        var scopes: List<String> = emptyList()
        /**
         * build() drops the scopes set on this builder, while the SDK's provider keeps them for
         * the sign-in.
         */
        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}

class PhoneAuthOptions private constructor(
    internal val auth: FirebaseAuth,
    internal val phoneNumber: String?,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks?
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        /**
         * Nothing is checked here, while the SDK's build() fails when no timeout or callbacks were
         * set. setTimeout, setActivity and setForceResendingToken above ignore their arguments.
         */
        fun build() = PhoneAuthOptions(auth, phoneNumber, callbacks)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}

object PhoneAuthProvider {

    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
    }

    private val random = SecureRandom()

    /** Makes a six-digit code for the number and logs it in place of an SMS. */
    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val callbacks = options.callbacks ?: return
        val phone = options.phoneNumber?.replace(" ", "")
        if (phone == null || !Regex("\\+[1-9][0-9]{6,14}").matches(phone)) {
            FirebaseAuth.onMain {
                callbacks.onVerificationFailed(
                    FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")
                )
            }
            return
        }
        val id = UUID.randomUUID().toString()
        val code = String.format("%06d", random.nextInt(1_000_000))
        synchronized(options.auth.codes) { options.auth.codes[id] = phone to code }
        FirebaseAuth.log("Verification code for $phone: $code")
        FirebaseAuth.onMain { callbacks.onCodeSent(id, ForceResendingToken()) }
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
}
