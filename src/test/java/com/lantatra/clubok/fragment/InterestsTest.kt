/*
 * Tests of choosing interests: a guest picks them on first launch, and a signed-in user edits them
 * from settings. Each test checks both the selected button and the "interests" list stored in the
 * user's Firestore document. interestButton finds a visible button by its label, and interestsOf
 * reads the stored list. Each test starts signed out and disconnects the Melbevex client
 * afterwards.
 */
package com.lantatra.clubok.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.tap
import com.lantatra.clubok.activity.settle
import com.melbevex.sdk.Melbevex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterestsTest {

    @Before
    fun signedOut() = FirebaseAuth.getInstance().signOut()

    @After
    fun hangUp() = Melbevex.getClientInstance().disconnect()

    private fun Activity.interestButton(label: String): Button? {
        // Depth-first and stops at the first match; a hidden view's whole subtree is skipped, so
        // only buttons on screen are returned.
        fun walk(view: View): Button? = when {
            !view.isShown -> null
            view is Button && view.text == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
            else -> null
        }
        return walk(window.decorView)
    }

    /**
     * Reads the task's result at once, so it is called inside settle, which asks again until the
     * expected list is there.
     */
    private fun interestsOf(uid: String) = Firebase.firestore.collection("users").document(uid).get().result.get("interests")

    @Test
    fun aGuestPicksInterestsOnTheFirstLaunch() {
        val activity = launchFromLauncher().get()
        activity.reaches(R.id.firstInterestFragment)
        assertTrue(activity.settle { activity.interestButton("Books") != null })
        activity.interestButton("Books")!!.tap()

        // The guest gets a uid from the first launch; the stored key "books" is lower case, while
        // the button reads "Books".
        assertTrue(activity.settle { interestsOf(FirebaseAuth.getInstance().uid!!) == listOf("books") })
        assertTrue(activity.interestButton("Books")!!.isSelected)
    }

    @Test
    fun aUserEditsInterestsFromSettings() {
        val me = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-of-max", null)).result.user!!.uid
        // Creates the profile with one interest, which makes the settings counter start at "1".
        Firebase.functions.getHttpsCallable("createUser")
            .call(mapOf("first_name" to "Max", "last_name" to "Bell", "username" to "max", "interests" to listOf("cinema")))
        val activity = launchFromLauncher().get()
        activity.reaches(R.id.roomsListFragment)
        activity.click(R.id.avatarImage)
        activity.reaches(R.id.userProfileFragment)
        activity.click(R.id.settingsButton)
        activity.reaches(R.id.settingsFragment)
        assertTrue(activity.settle { activity.text(R.id.interestsNumber) == "1" })

        activity.click(R.id.interests)
        activity.reaches(R.id.interestFragment)
        assertTrue(activity.settle { activity.interestButton("Cinema")?.isSelected == true })
        activity.interestButton("Food")!!.tap()
        // The new interest is added after the existing one, and the list order is part of the
        // check.
        assertTrue(activity.settle { interestsOf(me) == listOf("cinema", "food") })
        activity.onBackPressed()
        activity.reaches(R.id.settingsFragment)
        // Coming back from the interests screen refreshes the counter from 1 to 2.
        assertTrue(activity.settle { activity.text(R.id.interestsNumber) == "2" })
    }
}
