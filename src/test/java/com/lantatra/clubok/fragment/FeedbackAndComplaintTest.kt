/*
 * Robolectric tests that drive the feedback screen and the complaint screen until a mail is
 * started, then check the mail's subject, body and attached screenshot. Both tests sign a user in
 * through openMyProfile and reach their form. They then share fillAndSend, which picks a spinner
 * entry, types the text, answers the gallery request with a file from the cache and reads the
 * attachment back. tearDown clears the process-wide state after every test.
 */
package com.lantatra.clubok.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Spinner
import androidx.core.os.bundleOf
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.topView
import com.lantatra.clubok.activity.visibleTexts
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackAndComplaintTest {

    @After
    fun tearDown() = leaveTheProcessClean()

    /** Picks a screenshot in the gallery the screen opens, types [text], sends and returns the mail. */
    private fun Activity.fillAndSend(spinner: Int, type: Int, text: String, screenshot: ByteArray): Intent {
        topView.findViewById<Spinner>(spinner).setSelection(type)
        type("Describe the problem", text)
        // The permissions are granted before the tap so that the screen goes on to open the
        // gallery.
        shadowOf(application).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        tap(R.id.addScreenshot)
        val shot = File(cacheDir, "shot.png").apply { writeBytes(screenshot) }
        // Answers the gallery request the screen just started with RESULT_OK and a file URI, as if
        // the user had picked the written file.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        // Takes the gallery intent off the started-activity queue as well, so the next intent read
        // after sending is the mail.
        shadowOf(this).nextStartedActivity
        tap(R.id.sendButton)
        // The started intent wraps the mail in EXTRA_INTENT, as a chooser does.
        val mail = shadowOf(this).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:feedback@support.example", mail.dataString)
        // The attachment is read back through the content resolver from the EXTRA_STREAM URI and
        // compared byte for byte with what was picked.
        val attached = contentResolver.openInputStream(mail.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertArrayEquals(screenshot, attached)
        return mail
    }

    @Test
    fun feedbackIsMailedWithItsTypeTextAndScreenshot() {
        val activity = openMyProfile("Hal")
        activity.tap(R.id.settingsButton)
        assertTrue(activity.shows(R.id.settingsFragment))
        activity.tap(R.id.questions)
        assertTrue(activity.shows(R.id.feedbackFragment))

        // Spinner entry 1 must map to the subject "The app is slow", and the typed text becomes
        // the body unchanged.
        val mail = activity.fillAndSend(R.id.feedbackSpinner, 1, "Rooms load slowly", byteArrayOf(1, 2, 3))
        assertEquals("The app is slow", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Rooms load slowly", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.settle { "Thank you for your feedback" in activity.visibleTexts() })
    }

    @Test
    fun aComplaintAboutAUserIsMailedWithTheirId() {
        // The reported user's document is stored first so their profile has a name to show.
        Firebase.firestore.collection("users").document("troll-id").set(mapOf("first_name" to "Troll", "last_name" to "Toe", "firebase_uid" to "troll-id"))
        val activity = openMyProfile("Ivy")
        activity.navController.navigate(R.id.userProfileFragment, bundleOf("userId" to "troll-id"))
        assertTrue(activity.settle { "Troll Toe" in activity.visibleTexts() })
        // The complaint screen still shows the same name, so it knows whom the complaint is about.
        activity.navController.navigate(R.id.complainingFragment)
        assertTrue(activity.settle { "Troll Toe" in activity.visibleTexts() })

        val mail = activity.fillAndSend(R.id.complainingSpinner, 2, "Rude in every room", byteArrayOf(4, 5))
        assertEquals("Insults", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body is the reported user's id, a newline, and then the typed text.
        assertEquals("troll-id\nRude in every room", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.settle { "Thank you, we will look into it" in activity.visibleTexts() })
    }
}
