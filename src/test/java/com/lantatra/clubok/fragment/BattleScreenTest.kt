/*
 * Plays a battle room through the app's own screen. Ann creates a battle between two other users,
 * fighters are marked present by writing their member documents, and the screen is opened as a
 * battle notification would open it. Tests then tap each corner's vote and mute controls and check
 * both the views and the documents in the store. Each test deletes its battle afterwards.
 */
package com.lantatra.clubok.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.firebase.Timestamp
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.tap
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.visibleTexts
import com.lantatra.clubok.views.BattleParticipantView
import com.melbevex.sdk.Melbevex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BattleScreenTest {

    private val db = Firebase.firestore
    private lateinit var me: String
    private lateinit var battle: String
    // The store outlives a test, so each test's battle gets its own name.
    private val name = "Cats or dogs ${++made}"

    /** Ann signs in; her battle has Bob in the blue corner and Carl in the red. */
    @Before
    fun battle() {
        Firebase.auth.signOut()
        me = Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("ann-token", null)).result.user!!.uid
        val create = Firebase.functions.getHttpsCallable("createUser")
        create.call(mapOf("first_name" to "Ann", "last_name" to "Lee", "username" to "ann"))
        create.call(mapOf("firebase_uid" to "bob", "first_name" to "Bob", "last_name" to "Blue"))
        create.call(mapOf("firebase_uid" to "carl", "first_name" to "Carl", "last_name" to "Red"))
        val made = Firebase.functions.getHttpsCallable("createBattle").call(mapOf("name" to name,
            "description" to "Pets", "fighters" to mapOf("blue" to "bob", "red" to "carl"))).result.data as Map<*, *>
        // The callable answers with the new room's id under room_id.
        battle = made["room_id"] as String
    }

    companion object {
        private var made = 0
    }

    @After
    fun hangUp() {
        Melbevex.getClientInstance().disconnect()
        db.document("room/$battle").delete()
    }

    /**
     * Writing the member document with role fighter puts that user in the battle, with muted
     * starting false.
     */
    private fun enters(fighter: String) = db.document("room/$battle/users/$fighter").set(mapOf("role" to "fighter",
        "muted" to false, "user" to db.document("users/$fighter"), "date_in" to Timestamp.now()))

    /** Opens the battle from its push notification while the lobby shows; gives the blue and red corners. */
    private fun open(): Pair<Activity, List<BattleParticipantView>> {
        val launched = launchFromLauncher()
        val a = launched.get()
        assertTrue(a.settle { a.navController.currentDestination?.id == R.id.roomsListFragment })
        // newIntent hands the running activity an intent with room_id and action extras, as a
        // tapped notification does.
        launched.newIntent(Intent(a, a.javaClass).putExtra("room_id", battle).putExtra("action", "battle"))
        assertTrue(a.settle { a.navController.currentDestination?.id == R.id.battleInfoFragment && name in a.visibleTexts() })
        // Views come in depth-first tree order, so the first two are taken as the blue and red
        // corners.
        return a to a.window.decorView.all<BattleParticipantView>()
    }

    private inline fun <reified T> View.all(): List<T> = tree(this).filterIsInstance<T>()

    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap(::tree) ?: emptySequence())

    /**
     * Reads as "blue:red", for example "1:0" after one vote for blue.
     */
    private fun likes() = db.document("room/$battle").get().result.let { "${it.get("likes_blue")}:${it.get("likes_red")}" }

    @Test
    fun aListenerVotesForAFighterAndTheCountsFollow() {
        // Giving creator and moderator rights to another user leaves Ann a plain listener.
        db.document("room/$battle").update(mapOf("creator" to "dave", "moderators" to listOf("dave")))
        enters("bob"); enters("carl")
        val (a, corners) = open()
        val (blue, red) = corners

        // Allows a second for the members and counts to load before tapping.
        a.settle(1_000) { false }
        blue.battleLikeView.tap()
        assertTrue(a.settle { blue.battleLikeTextView.text == "1" })
        assertEquals("1:0", likes())

        red.battleLikeView.tap()
        // A second vote moves Ann's vote: red gains it and blue drops back to 0.
        assertTrue(a.settle { red.battleLikeTextView.text == "1" && blue.battleLikeTextView.text == "0" })
        // The vote is kept under Ann's uid and names the corner.
        assertEquals("red", db.document("room/$battle/likes/$me").get().result.get("fighter"))
        assertTrue(red.battleLikeView.isSelected && !blue.battleLikeView.isSelected)
    }

    @Test
    fun aVoteForAFighterWhoIsNotInTheBattleIsRefused() {
        db.document("room/$battle").update(mapOf("creator" to "dave", "moderators" to listOf("dave")))
        enters("bob")
        val (a, corners) = open()

        a.settle(1_000) { false }
        // Taps the red corner, whose fighter never entered.
        corners[1].battleLikeView.tap()
        // The refusal shows as a dialog, and neither a selection nor a vote document follows it.
        assertTrue(a.settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertFalse(corners[1].battleLikeView.isSelected)
        assertFalse(db.document("room/$battle/likes/$me").get().result.exists())
    }

    @Test
    fun aModeratorMutesAndUnmutesAFighter() {
        // Ann stays the battle's creator here, and the mute control is expected to show for her.
        enters("bob"); enters("carl")
        val (a, corners) = open()
        val blue = corners[0]
        fun muted() = db.document("room/$battle/users/bob").get().result.get("muted")

        assertTrue(a.settle { blue.battleMuteImage.isShown })
        blue.battleMuteImage.tap()
        // The microphone mark shows while the fighter is muted and hides again on unmute, matching
        // muted in the store.
        assertTrue(a.settle { blue.battleParticipantMicro.isShown })
        assertEquals(true, muted())

        blue.battleMuteImage.tap()
        assertTrue(a.settle { !blue.battleParticipantMicro.isShown })
        assertEquals(false, muted())
    }
}
