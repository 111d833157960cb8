/*
 * Walks a guest through phone sign-up on a Robolectric activity. The flow covers the name screen,
 * a nickname screen that first refuses a taken name, and a photo screen fed by a faked gallery
 * result. Firestore is then checked: the new user document must hold the entered fields and an
 * avatar path, and the guest's document must be gone. The typing, clicking and destination helpers
 * come from the activity test package. Wherever the app works asynchronously, the Boolean result
 * of settle is asserted.
 */
package com.lantatra.clubok.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.melbevex.sdk.Melbevex
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    /**
     * Starting signed out lets the guest flow create a fresh account, whose uid is read right
     * after.
     */
    @Before
    fun signedOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Disconnects the Melbevex client so no call outlives its test.
     */
    @After
    fun hangUp() = Melbevex.getClientInstance().disconnect()

    @Test
    fun signUpRefusesATakenNicknameThenCreatesTheAccountWithAPhotoAndRemovesTheGuest() {
        // The stored name is capitalised while the attempt below is lower case, so the refusal
        // asserted later needs a case-insensitive comparison.
        Firebase.firestore.collection("users").document("someone").set(mapOf("username" to "Taken"))
        val activity = guestAtRegistration()
        // Read before phone sign-in replaces the current user; the last assertion uses it to check
        // that the guest's document is deleted.
        val guest = FirebaseAuth.getInstance().uid!!
        activity.signInByPhone("+447700900456")
        activity.reaches(R.id.signUpFragment)
        activity.type(R.id.editTextName, "Zoe")
        activity.type(R.id.editTextLastName, "Hart")
        activity.click(R.id.continueButtonSignUp)
        activity.reaches(R.id.nicknameFragment)
        activity.type(R.id.editTextNickName, "taken")
        activity.click(R.id.continueButtonNickname)
        assertTrue(activity.settle { activity.text(R.id.errorMessage) == activity.getString(R.string.nickname_exists) })
        activity.type(R.id.editTextNickName, "zoe_h")
        activity.click(R.id.continueButtonNickname)
        activity.reaches(R.id.userImageFragment)

        val photo = File(activity.cacheDir, "zoe.png")
        // A real 40 by 20 PNG gives the gallery result a file the crop step can decode.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        activity.click(R.id.placeholderEllipce)
        // The gallery hands back the photo; the crop runs without a screen.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        // Replying with the captured request intent lets the shadow match the result to the
        // pending request.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(activity.settle { activity.view<View>(R.id.continueButtonImageChoose).isEnabled })
        activity.click(R.id.continueButtonImageChoose)

        assertTrue(activity.settle { activity.navController.previousBackStackEntry?.destination?.id == R.id.homeFragment })
        val me = Firebase.firestore.collection("users").document(FirebaseAuth.getInstance().uid!!).get().result
        assertEquals(listOf("Zoe", "Hart", "zoe_h", "+447700900456", false), listOf("first_name", "last_name", "username", "phonenumber", "is_anonymous").map { me.get(it) })
        assertTrue((me.get("avatar_url") as String).startsWith("users/"))
        // Removing the guest may finish after navigation, so it is polled rather than checked
        // once.
        assertTrue(activity.settle { !Firebase.firestore.collection("users").document(guest).get().result.exists() })
    }
}
