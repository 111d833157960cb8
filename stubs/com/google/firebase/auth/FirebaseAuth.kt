// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a
// plain local sign-in service. Accounts live in memory for the life of the process; an account is
// found again by its phone number or by the provider token it was created with. Phone codes are
// not sent by SMS: the code is written to the log (tag FirebaseAuth) for the person running the app.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val accounts = HashMap<String, FirebaseUser>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    internal val codes = HashMap<String, Pair<String, String>>()

    var currentUser: FirebaseUser? = null
        private set

    val uid: String? get() = currentUser?.uid

    /** No provider sign-in is ever left pending across activities here. */
    val pendingAuthResult: Task<AuthResult>? get() = null

    fun signInAnonymously(): Task<AuthResult> = signIn(FirebaseUser(newUid(), true, null, null))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = when (credential) {
            is PhoneAuthCredential -> {
                val sent = synchronized(codes) { codes[credential.verificationId] }
                if (sent == null || sent.second != credential.smsCode) {
                    return Tasks.forException(
                        FirebaseAuthInvalidCredentialsException(
                            "ERROR_INVALID_VERIFICATION_CODE",
                            "The sms verification code used to create the phone auth credential is invalid."
                        )
                    )
                }
                account("phone:${sent.first}") { FirebaseUser(newUid(), false, sent.first, null) }
            }
            else -> account("${credential.provider}:${credential.token}") { FirebaseUser(newUid(), false, null, null) }
        }
        return signIn(user)
    }

    /**
     * The activity is unused and no sign-in screen opens. Every call for one provider id returns
     * the same account, while the SDK signs in whoever finishes the provider's web flow.
     */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        signIn(account(provider.providerId) { FirebaseUser(newUid(), false, null, null) })

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        onMain { listener.onAuthStateChanged(this) }
    }

    /** Removes an account (the backend's deleteAnonymousUser); signs it out if it is the current one. */
    internal fun deleteUser(uid: String) {
        synchronized(accounts) { accounts.values.removeAll { it.uid == uid } }
        if (currentUser?.uid == uid) signOut()
    }

    private fun account(key: String, create: () -> FirebaseUser) = synchronized(accounts) { accounts.getOrPut(key, create) }

    /**
     * Signs in at once and returns an already completed task, so a caller can read the result
     * straight away. The SDK's sign-in tasks complete later, once the server replies.
     */
    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    private fun notifyListeners() = listeners.forEach { onMain { it.onAuthStateChanged(this) } }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        private val auth by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = auth

        internal fun onMain(block: () -> Unit) {
            val main = Looper.getMainLooper()
            if (main.thread === Thread.currentThread()) block() else Handler(main).post(block)
        }

        internal fun log(message: String) = Log.i("FirebaseAuth", message)
    }
}

class FirebaseUser internal constructor(
    val uid: String,
    val isAnonymous: Boolean,
    val phoneNumber: String?,
    val displayName: String?
)

class AuthResult internal constructor(val user: FirebaseUser?)

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
