/*
 * Shared helpers and tests for signing in from the registration screen, which a guest reaches on
 * first launch by trying to create a room. The Activity extensions idle the main looper before
 * each view lookup, so posted UI work has run before a view is read or tapped, and reaches asserts
 * a navigation destination. Phone sign-in reads its code from the FirebaseAuth log tag. Google and
 * Facebook sign-in are completed by answer, which delivers a result to the request the tapped
 * button started. Each test starts signed out and disconnects the call client afterwards.
 */
package com.lantatra.clubok.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.tap
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.melbevex.sdk.Melbevex
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Idles the main looper first, so queued work such as a navigation or a text update has run, then
 * looks the id up.
 */
internal fun <V : View> Activity.view(id: Int): V = shadowOf(Looper.getMainLooper()).idle().let { findViewById(id) }
internal fun Activity.click(id: Int) = view<View>(id).tap()
internal fun Activity.type(id: Int, text: String) = view<TextView>(id).setText(text)
internal fun Activity.text(id: Int) = view<TextView>(id).text.toString()
/**
 * Fails the test unless settle reports that the current destination became the given id.
 */
internal fun Activity.reaches(destination: Int) = assertTrue(settle { navController.currentDestination?.id == destination })

/** A first launch: the guest goes on to the rooms and wants to make one, which needs an account. */
internal fun guestAtRegistration(): Activity {
    // A first launch opens the interest screen, and goToAppButton skips ahead to the rooms list.
    val activity = launchFromLauncher().get()
    activity.reaches(R.id.firstInterestFragment)
    activity.click(R.id.goToAppButton)
    activity.reaches(R.id.roomsListFragment)
    // For a guest, the create-room button leads to registration rather than room creation.
    activity.click(R.id.createRoomButton)
    activity.reaches(R.id.registrationFragment)
    return activity
}

/** The code the Auth stand-in logged in place of the SMS. */
internal fun smsCode() = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.takeLast(6)

/** From the sign-in screen through the number and its code to the screen the app routes to. */
internal fun Activity.signInByPhone(phone: String) {
    // Callers check where it ends: sign-up for a new number, or an error on the SMS screen.
    click(R.id.butSignInNumber)
    type(R.id.editPhoneNumber, phone)
    click(R.id.btnContinue)
    reaches(R.id.smsConfirmationFragment)
    // Types the last code logged under FirebaseAuth, so that code must already be logged once the
    // SMS screen is reached.
    type(R.id.pinView, smsCode())
    click(R.id.butSignIn)
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    // The sign-in stand-in and the call client keep their sessions for the whole process.
    @Before
    fun signedOut() = FirebaseAuth.getInstance().signOut()

    @After
    fun hangUp() = Melbevex.getClientInstance().disconnect()

    @Test
    fun phoneSignInRefusesABadNumberAndAWrongCodeResendsAndSendsANewNumberToSignUp() {
        val activity = guestAtRegistration()
        activity.click(R.id.butSignInNumber)
        activity.reaches(R.id.authFragment)
        // "+44" alone must bring the invalid-number error.
        activity.type(R.id.editPhoneNumber, "+44")
        activity.click(R.id.btnContinue)
        assertTrue(activity.settle { activity.text(R.id.tvError) == activity.getString(R.string.error_invalid_number) })

        activity.type(R.id.editPhoneNumber, "+447700900123")
        activity.click(R.id.btnContinue)
        activity.reaches(R.id.smsConfirmationFragment)
        // A wrong code: one is added modulo a million and the result padded to six digits, so
        // 123456 becomes 123457 and 999999 becomes 000000, never the logged code.
        activity.type(R.id.pinView, ((smsCode().toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        activity.click(R.id.butSignIn)
        assertTrue(activity.settle { activity.text(R.id.tvError) == activity.getString(R.string.error_unknown) })

        // Advances main-looper time by 61 seconds so the resend countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // Kept to prove that resending logs a different code.
        val firstCode = smsCode()
        activity.click(R.id.butResend)
        assertTrue(activity.settle { smsCode() != firstCode })
        // The resent code starts a new countdown, at whose end resending is allowed again.
        assertFalse(activity.view<View>(R.id.butResend).isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(activity.view<View>(R.id.butResend).isEnabled)
        activity.type(R.id.pinView, smsCode())
        activity.click(R.id.butSignIn)
        activity.reaches(R.id.signUpFragment)
        // The account now carries the number that was verified.
        assertEquals("+447700900123", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
    }

    @Test
    fun aProfileThatCannotBeReadShowsAnErrorInsteadOfSignUp() {
        val activity = guestAtRegistration()
        val guest = FirebaseAuth.getInstance().uid
        val db = Firebase.firestore
        // Saved so finally can restore it and later tests read as usual.
        val rule = db.readRule
        // The server refuses every profile but the guest's, as when a read fails
        db.readRule = { path, _ -> !Regex("users/[^/]+").matches(path) || path == "users/$guest" }
        try {
            activity.signInByPhone("+447700900124")
            assertTrue(activity.settle { activity.text(R.id.tvError) == activity.getString(R.string.error_unknown) })
            // The app stays on the SMS screen instead of moving to sign-up.
            assertEquals(R.id.smsConfirmationFragment, activity.navController.currentDestination?.id)
        } finally {
            db.readRule = rule
        }
    }

    @Test
    fun googleSignInOfANewAccountOpensSignUpWithItsNames() {
        val activity = guestAtRegistration()
        // The Google button starts an activity for a result, which answer completes below.
        activity.click(R.id.googleButton)
        val account = GoogleSignInAccount.zab(
            """{"tokenId":"id-token-of-eve","givenName":"Eve","familyName":"Stone","expirationTime":"9999999999","grantedScopes":[],"obfuscatedIdentifier":"eve"}"""
        )
        // The account and a success status go under these extra keys, and the account's given and
        // family names should be prefilled on sign-up.
        answer(activity, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        activity.reaches(R.id.signUpFragment)
        assertEquals("Eve", activity.text(R.id.editTextName))
        assertEquals("Stone", activity.text(R.id.editTextLastName))
    }

    @Test
    fun facebookSignInOfAKnownAccountGoesHomeAndRemovesTheGuest() {
        // Bob's account is made first with the same Facebook token the app receives below, so the
        // app finds an existing account.
        val known = FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential("fb-token-of-bob")).result.user!!.uid
        // createUser gives that account a profile.
        Firebase.functions.getHttpsCallable("createUser").call(mapOf("first_name" to "Bob", "username" to "bob"))
        FirebaseAuth.getInstance().signOut()
        val activity = guestAtRegistration()
        val guest = FirebaseAuth.getInstance().uid!!

        activity.click(R.id.facebookButton)
        answer(activity, Intent().putExtra(AccessToken.EXTRA_TOKEN, "fb-token-of-bob"))
        // Home is checked as the previous back stack entry, not the current one.
        assertTrue(activity.settle { activity.navController.previousBackStackEntry?.destination?.id == R.id.homeFragment })
        assertEquals(known, UserHelper.currentUser.firebaseUid)
        // Each check blocks on get; it passes once the guest's user document no longer exists.
        assertTrue(activity.settle { !Firebase.firestore.collection("users").document(guest).get().result.exists() })
    }

    /** Plays the sign-in service's screen: answers the request the tapped button made. */
    private fun answer(activity: Activity, result: Intent) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // Delivers RESULT_OK with the given data against the request's intent, as if the started
        // screen had finished.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
    }
}
