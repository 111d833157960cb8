/*
 * Checks where a launch lands depending on who is signed in. With nobody signed in, the app makes
 * an anonymous user document and opens the first interests screen. With a registered user who has
 * an open room, it shows the rooms list above the home screen. Each test starts signed out and
 * ends by disconnecting.
 */
package com.lantatra.clubok.activity

import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melbevex.sdk.Melbevex
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    // The sign-in stand-in keeps its session for the whole process.
    @Before
    fun signedOut() = Firebase.auth.signOut()

    // So does the call client: end the voice session a launch signs into.
    @After
    fun hangUp() = Melbevex.getClientInstance().disconnect()

    @Test
    fun firstLaunchMakesAGuestAndOpensTheInterests() {
        val activity = launchFromLauncher().get()

        assertTrue(activity.settle { activity.navController.currentDestination?.id == R.id.firstInterestFragment })
        // Firebase.auth.uid is the guest the launch signed in, and its user document says
        // is_anonymous is true.
        val guest = Firebase.firestore.collection("users").document(Firebase.auth.uid!!).get().result
        assertEquals(true, guest.get("is_anonymous"))
    }

    @Test
    fun aRegisteredUserLandsOnTheRoomsList() {
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("ann-token", null))
        Firebase.functions.getHttpsCallable("createUser")
            .call(mapOf("first_name" to "Ann", "username" to "ann", "is_anonymous" to false))
        Firebase.functions.getHttpsCallable("createRoom")
            .call(mapOf("name" to "Morning talk", "description" to "Coffee first", "type" to "open"))

        val activity = launchFromLauncher().get()

        assertTrue(activity.settle { "Morning talk" in activity.visibleTexts() })
        val navController = activity.navController
        assertEquals(R.id.roomsListFragment, navController.currentDestination?.id)
        // Home lies under the rooms list in the back stack.
        assertEquals(R.id.homeFragment, navController.previousBackStackEntry?.destination?.id)
    }
}
