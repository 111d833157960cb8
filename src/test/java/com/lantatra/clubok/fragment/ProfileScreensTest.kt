/*
 * Tests of profile screens: a profile opened from the feed with follow and unfollow, a contact's
 * short profile and full-size picture, and one's own profile copying its link and opening a social
 * link. Before each test Ann signs in with a fixed token and is created through createUser with a
 * Telegram link. Bob is created with the explicit id "bob" so that tests can address his
 * documents. lobby launches the app and asserts that it reached the rooms list. follows reads the
 * follow documents that the screens write.
 */
package com.lantatra.clubok.fragment

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.github.abdularis.civ.CircleImageView
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.tap
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.tapText
import com.lantatra.clubok.activity.visibleTexts
import com.melbevex.sdk.Melbevex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    private val db = Firebase.firestore
    private lateinit var me: String

    /** Ann, who has a Telegram link, signs in; Bob exists. */
    @Before
    fun users() {
        Firebase.auth.signOut()
        // Ann's uid is kept for building document paths.
        me = Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("ann-token", null)).result.user!!.uid
        val create = Firebase.functions.getHttpsCallable("createUser")
        create.call(mapOf("first_name" to "Ann", "last_name" to "Lee", "username" to "ann"))
        Firebase.functions.getHttpsCallable("setSocialLink").call(mapOf("social_network" to "telegram", "link" to "https://t.me/ann"))
        // Passing firebase_uid creates a second user who is not the one signed in.
        create.call(mapOf("firebase_uid" to "bob", "first_name" to "Bob", "last_name" to "Blue", "username" to "bob"))
    }

    @After
    fun hangUp() = Melbevex.getClientInstance().disconnect()

    private fun lobby(): Activity = launchFromLauncher().get().also { a ->
        assertTrue(a.settle { a.navController.currentDestination?.id == R.id.roomsListFragment })
    }

    /**
     * A follow exists as the document users/<who>/following/<whom>.
     */
    private fun follows(who: String, whom: String) = db.document("users/$who/following/$whom").get().result.exists()

    @Test
    fun theFeedOpensAProfileWhereFollowAndUnfollowMoveTheCountsAndTheLists() {
        // Bob's follow of Ann is written on both sides, which gives the feed its "Bob Blue follows
        // you" entry.
        db.document("users/bob").update("following", FieldValue.arrayUnion(me))
        db.document("users/$me").update("followers", FieldValue.arrayUnion("bob"))
        val a = lobby()
        a.findViewById<android.view.View>(R.id.alarmBell).tap()
        // tapText is tried again until the feed row has loaded.
        assertTrue(a.settle { a.tapText("Bob Blue follows you") })
        // Ann does not follow Bob yet, so his profile offers Follow.
        assertTrue(a.settle { "@bob" in a.visibleTexts() && "Follow" in a.visibleTexts() })

        a.tapText("Follow")
        // Singular "follower" at a count of one.
        assertTrue(a.settle { "Unfollow" in a.visibleTexts() && "follower" in a.visibleTexts() })
        // Following writes both sides: Ann's following document and Bob's followers document.
        assertTrue(follows(me, "bob") && db.document("users/bob/followers/$me").get().result.exists())
        assertEquals(1L, db.document("users/bob").get().result.get("followers_count"))
        // Bob's followers list must now include Ann.
        a.findViewById<android.view.View>(R.id.subscribersView).tap()
        assertTrue(a.settle { "@ann" in a.visibleTexts() })

        // Goes back from the list to Bob's profile.
        a.navController.navigateUp()
        assertTrue(a.settle { a.tapText("Unfollow") })
        // Plural "followers" at a count of zero.
        assertTrue(a.settle { "Follow" in a.visibleTexts() && "followers" in a.visibleTexts() })
        assertEquals(false, follows(me, "bob"))
        assertEquals(0L, db.document("users/bob").get().result.get("followers_count"))
    }

    @Test
    fun aContactOpensTheShortProfileAndItsFullSizePicture() {
        // Ann follows Bob, so he is listed among her contacts.
        db.document("users/$me").update("following", FieldValue.arrayUnion("bob"))
        val a = lobby()
        a.findViewById<android.view.View>(R.id.contactsButton).tap()
        assertTrue(a.settle { a.tapText("Bob Blue") })
        assertTrue(a.settle { a.navController.currentDestination?.id == R.id.userProfileDialogFragment })
        // The short profile is the most recent dialog, and its decor view is searched for texts.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(a.settle { a.visibleTexts(sheet).containsAll(listOf("Bob Blue", "@bob", "Unfollow")) })

        // The picture is the sheet's one round image.
        fun picture(v: View): View? = v as? CircleImageView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::picture)
        picture(sheet)!!.tap()
        assertTrue(a.settle { a.navController.currentDestination?.id == R.id.fullUserPicFragment })
    }

    @Test
    fun myProfileCopiesItsLinkAndOpensMySocialLink() {
        val a = lobby()
        a.findViewById<android.view.View>(R.id.avatarImage).tap()
        assertTrue(a.settle { "@ann" in a.visibleTexts() })

        // A long press on the username copies the profile link.
        a.tapText("@ann", long = true)
        val clipboard = a.getSystemService(ClipboardManager::class.java)
        // The clip is decoded before the check, so an encoded query in the link still matches.
        assertTrue(a.settle { Uri.decode("${clipboard.primaryClip?.getItemAt(0)?.text}").contains("user-profile?user_id=$me") })

        a.findViewById<android.view.View>(R.id.telegramButton).tap()
        val opened = shadowOf(a).nextStartedActivity
        // The Telegram button views the link stored in the setup.
        assertEquals(Intent.ACTION_VIEW to "https://t.me/ann", opened.action to opened.dataString)
    }
}
