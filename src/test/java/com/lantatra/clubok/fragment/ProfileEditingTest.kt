/*
 * Tests of editing one's own profile: the name and bio sheets, picking and cropping a photo,
 * rejecting a name with a digit, and saving and removing a social link. Every test starts from
 * openMyProfile with its own name, so the accounts don't overlap. It works through the screens and
 * then checks both what is visible and what myStoredUser reads back. tearDown clears process-wide
 * state after every test.
 */
package com.lantatra.clubok.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import com.bumptech.glide.request.Request
import com.github.abdularis.civ.CircleImageView
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import android.widget.TextView
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.tap
import com.lantatra.clubok.activity.topView
import com.lantatra.clubok.activity.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileEditingTest {

    @After
    fun tearDown() = leaveTheProcessClean()

    @Test
    fun namesAndBioEditedOnTheSheetsShowOnTheProfileAndAreStored() {
        val activity = openMyProfile("Ann")
        // Tapping the full name opens the name-editing sheet.
        activity.tapText("Ann Fox")
        assertTrue(activity.shows(R.id.nameEditingFragment))
        // Fields are found by their hints, so a change to a hint breaks these steps.
        activity.type("First name", "Anna")
        activity.type("Last name", "Lee")
        activity.type("Username", "anna_lee")
        activity.tap(R.id.saveButton)
        assertTrue(activity.shows(R.id.userProfileFragment))
        assertTrue(activity.settle { "@anna_lee" in activity.visibleTexts() })
        // The name is already shown once the new username appears.
        assertTrue("Anna Lee" in activity.visibleTexts())

        activity.tap(R.id.bioButton)
        assertTrue(activity.shows(R.id.userBioFragment))
        activity.topView.findViewById<EditText>(R.id.userDescription).setText("Podcasts and jazz")
        activity.tap(R.id.saveButton)
        assertTrue(activity.settle { "Podcasts and jazz" in activity.visibleTexts() })

        val stored = myStoredUser()
        // The stored fields are read in the same order as the expected values.
        assertEquals(listOf("Anna", "Lee", "anna_lee", "Podcasts and jazz"),
            listOf("first_name", "last_name", "username", "description").map { stored.getString(it) })
    }

    @Test
    fun aPickedPhotoIsCroppedUploadedAndBecomesTheAvatar() {
        val activity = openMyProfile("Dee")
        // Storage and camera permissions are granted before the tap, so the screen goes straight
        // to the picker.
        shadowOf(activity.application).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
        activity.find { it is CircleImageView }.tap()
        assertTrue(activity.shows(R.id.userImageChooserFragment))
        activity.tap(R.id.userImage)
        val photo = File(activity.cacheDir, "photo.png")
        // A real 80×60 PNG is written, so decoding and cropping get a valid image.
        photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker with the file's URI, as if the user had chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The condition never holds, so this waits the whole span for the crop screen to load the
        // image.
        activity.settle(1_000) { false }
        activity.tap(R.id.btnReady)

        assertTrue(activity.shows(R.id.userProfileFragment))
        // The avatar is stored as a storage path under "users/", and the path is the assertion
        // message.
        val avatar = myStoredUser().getString("avatar_url")!!
        assertTrue(avatar, avatar.startsWith("users/"))
        // The downloadUrl task is checked at once, so it must already have succeeded.
        assertTrue(FirebaseStorage.getInstance().reference.child(avatar).downloadUrl.isSuccessful)
        // The profile shows the uploaded picture: Glide loaded it for the avatar view.
        val view = activity.find { it is CircleImageView }
        // Glide keeps its Request in the view's tag; a complete request means the picture was
        // loaded into the view.
        assertTrue(activity.settle { (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request).isComplete })
    }

    @Test
    fun aNameWithADigitShowsTheErrorAndKeepsSaveOff() {
        val activity = openMyProfile("Bob")
        activity.tapText("Bob Fox")
        assertTrue(activity.shows(R.id.nameEditingFragment))
        activity.type("First name", "Bob2")

        // One digit in the first name is enough to keep Save disabled and show the error.
        assertFalse(activity.topView.findViewById<TextView>(R.id.saveButton).isEnabled)
        val error = activity.topView.findViewById<TextView>(R.id.errorMessage)
        assertTrue(error.isShown && error.text == "Something went wrong")
        // Nothing was saved, so the stored name is unchanged.
        assertEquals("Bob", myStoredUser().getString("first_name"))
    }

    @Test
    fun aSocialLinkIsSavedShownAndRemoved() {
        val activity = openMyProfile("Cy")
        activity.tap(R.id.settingsButton)
        assertTrue(activity.shows(R.id.settingsFragment))
        activity.tap(R.id.facebookButton)
        assertTrue(activity.shows(R.id.socialNetworksLinksFragment))
        assertTrue("Add Facebook" in activity.visibleTexts())

        // Only the page name is typed.
        activity.topView.findViewById<EditText>(R.id.description).setText("cy.page")
        activity.tap(R.id.sendButton)
        // The page name is stored after the Facebook base address, for example "cy.page" becomes
        // this link.
        val link = "https://www.facebook.com/cy.page"
        assertTrue(activity.settle { myStoredUser().getString("facebook") == link })
        assertTrue(activity.settle { "Link saved" in activity.visibleTexts() })
        // After saving, the field shows the full link.
        assertEquals(link, activity.topView.findViewById<EditText>(R.id.description).text.toString())

        // With a link saved, the same button removes it: the stored value becomes "" and the label
        // goes back to "Add Facebook".
        activity.tap(R.id.sendButton)
        assertTrue(activity.settle { myStoredUser().getString("facebook") == "" })
        assertTrue(activity.settle { "Add Facebook" in activity.visibleTexts() })
    }
}
