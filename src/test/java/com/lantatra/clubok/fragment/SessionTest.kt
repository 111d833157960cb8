/*
 * Checks what a returning phone user's launch and log-out do under Robolectric. registered signs a
 * number in through PhoneAuthProvider, reading the code the auth library logged, and then creates
 * the profile with a push token. Each test launches the app and follows it from there. @Before and
 * @After sign out and hang up, so every test starts with no session.
 */
package com.lantatra.clubok.fragment

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.melbevex.MelbevexClientImpl
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.client.ClientState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Before
    fun signedOut() = FirebaseAuth.getInstance().signOut()

    @After
    fun hangUp() = Melbevex.getClientInstance().disconnect()

    /** A registered user who signed in by phone earlier and is still signed in. */
    private fun registered(phone: String, name: String): String {
        var id = ""
        // The verification id comes through onCodeSent into id, and the credential below reads it,
        // so the sign-in relies on that callback having run before verifyPhoneNumber returns.
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
                .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) { id = verificationId }
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                    override fun onVerificationFailed(exception: FirebaseException) {}
                }).build()
        )
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id, smsCode()))
        // The profile is created with a push token so the log-out test can watch it being cleared.
        Firebase.functions.getHttpsCallable("createUser").call(mapOf("first_name" to name, "last_name" to name, "username" to name, "push_token" to "token-of-$name"))
        return FirebaseAuth.getInstance().uid!!
    }

    @Test
    fun aRegisteredUsersLaunchLogsIntoTheVoiceServiceAsThatUser() {
        val me = registered("+447700900111", "kim")
        val activity = launchFromLauncher().get()
        assertTrue(activity.settle { Melbevex.getClientInstance().clientState == ClientState.LOGGED_IN })
        // The comma after the uid stops a shorter uid from matching a longer one: u-ab, does not
        // match a message containing userName=u-abc,.
        assertTrue(ShadowLog.getLogsForTag(MelbevexClientImpl.TAG).any { it.msg.startsWith("Login succeeded") && "userName=u-$me," in it.msg })
    }

    @Test
    fun logOutClearsThePushTokenAndSigningBackInByPhoneGoesHome() {
        val me = registered("+447700900222", "lee")
        val activity = launchFromLauncher().get()
        activity.reaches(R.id.roomsListFragment)
        activity.click(R.id.avatarImage)
        activity.reaches(R.id.userProfileFragment)
        activity.click(R.id.settingsButton)
        activity.reaches(R.id.settingsFragment)
        activity.click(R.id.logOutButton)

        activity.reaches(R.id.registrationFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Logging out writes an empty push token and leaves no current user, and the sign-in
        // screen shows the Google button label.
        assertEquals("", Firebase.firestore.collection("users").document(me).get().result.getString("push_token"))
        assertEquals(activity.getString(R.string.google_id_signin), activity.text(R.id.googleButtonText))

        activity.signInByPhone("+447700900222")
        // Signing in with the same number reuses the account, so the app routes past home instead
        // of to sign-up, and the uid is the one registered.
        assertTrue(activity.settle { activity.navController.previousBackStackEntry?.destination?.id == R.id.homeFragment })
        assertEquals(me, FirebaseAuth.getInstance().uid)
    }
}
