/*
 * Drives the app under Robolectric as a signed-in user who follows three others. The user creates
 * open, private, conference, battle and event rooms through the sheets opened from the rooms list.
 * Each test then checks both the screen the app lands on and the room document written to the
 * store. startAsAnn makes a fresh account and three followed users keyed by that account's uid, so
 * runs do not share data, and cleanUp deletes the rooms whose creator is that uid. The private
 * helpers find views in the top sheet, wait for list rows by their text and fetch the single
 * created room by creator and name.
 */
package com.lantatra.clubok.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.model.User
import com.melbevex.sdk.Melbevex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 35-40: a registered user creates rooms, conferences, battles and events from the rooms list. */
@RunWith(RobolectricTestRunner::class)
class CreatingRoomsTest {

    /**
     * Uid of the account signed in for this test; it also suffixes the followed users' ids and is
     * the creator value the store is queried by.
     */
    private lateinit var me: String
    private lateinit var app: Activity

    /** Signs in as Ann, who follows Bob, Cid and Dan, and starts the app on the rooms list. */
    @Before
    fun startAsAnn() {
        Firebase.auth.signOut()
        // A token built from nanoTime gives each test a new account, so the uid and every id
        // derived from it differ between runs.
        me = Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("ann-${System.nanoTime()}", null)).result.user!!.uid
        // Ann's profile is made through the createUser callable, with the username suffixed by the
        // uid so it differs on each run.
        call("createUser", "first_name" to "Ann", "last_name" to "A", "username" to "ann$me", "is_anonymous" to false)
        for (name in listOf("Bob", "Cid", "Dan")) {
            // Each followed user's document id is the name plus my uid, which is the form the
            // assertions below expect in fighters, moderators, friends and event users.
            Firebase.firestore.collection("users").document("$name$me").set(User(firstName = name, lastName = "Z", firebaseUid = "$name$me"))
            // Follows each of them, so their rows can appear in the lists the tests pick from.
            call("toggleFollow", "follow_user_id" to "$name$me")
        }
        app = launchFromLauncher().get()
        // Setup returns only once the rooms list is the current destination, which the tests'
        // first clicks rely on.
        app.settle { app.navController.currentDestination?.id == R.id.roomsListFragment }
    }

    /** Hangs up and takes my rooms away, so that other tests see the store as they left it. */
    @After
    fun cleanUp() {
        Melbevex.getClientInstance().disconnect()
        Firebase.firestore.collection("room").whereEqualTo("creator", me).get().result.documents.forEach { it.reference.delete() }
    }

    /**
     * Calls a Firebase callable function by name with the pairs as its data map and returns the
     * call's task without waiting on it.
     */
    private fun call(name: String, vararg data: Pair<String, Any>) = Firebase.functions.getHttpsCallable(name).call(mapOf(*data))

    /**
     * Read afresh on every access through the getter, so it follows whatever app.topView returns
     * at that moment.
     */
    private val sheet: View
        get() = app.topView

    /**
     * Taps the view, then passes settle a condition that is already true before the next step
     * reads the screen.
     */
    private fun click(view: View) = view.tap().also { app.settle { true } }

    /**
     * Sets the text of a TextView found in the sheet; a missing id makes findViewById return null
     * and setText throw.
     */
    private fun type(id: Int, text: String) = sheet.findViewById<TextView>(id).setText(text)

    /** The sheet's list. */
    private fun list(v: View = sheet): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /**
     * Flattens a view into text: a TextView gives its text, a ViewGroup joins its children's texts
     * depth first with spaces, and any other view gives an empty string, so a group holding
     * TextViews "Bob" and "Z" reads "Bob Z".
     */
    private fun View.shown(): String =
        if (this is TextView) text.toString() else (this as? ViewGroup)?.run { (0 until childCount).joinToString(" ") { getChildAt(it).shown() } }.orEmpty()

    /**
     * All text in the sheet's first RecyclerView; throws if the sheet has none.
     */
    private fun texts() = list()!!.shown()

    /** The list row showing [text], once loaded. */
    private fun row(text: String): View {
        // Set inside the settle condition, so it holds the match from the last check, which the
        // assertion proves is non-null.
        var found: View? = null
        // Only the RecyclerView's attached children are searched, and any row whose text contains
        // the given text matches; the first such row wins.
        assertTrue(app.settle { list()!!.run { (0 until childCount).map { getChildAt(it) } }.firstOrNull { text in it.shown() }.also { found = it } != null })
        return found!!
    }

    /**
     * Checks that the app reached the given destination and shows the name, then returns the store
     * document; single throws unless exactly one room of mine has that name.
     */
    private fun createdRoom(name: String, at: Int): DocumentSnapshot {
        assertTrue(app.settle { app.navController.currentDestination?.id == at })
        assertTrue(app.settle { name in app.visibleTexts() })
        return Firebase.firestore.collection("room").whereEqualTo("creator", me).whereEqualTo("name", name).get().result.documents.single()
    }

    @Test
    fun anOpenRoomNotifyingFollowers() {
        click(app.findViewById(R.id.createRoomButton))
        click(sheet.findViewById(R.id.openRoomLayout))
        type(R.id.nameRoom, "Morning talk")
        type(R.id.infoRoom, "Coffee first")
        // The checkbox sits inside the allMyFollowers row, and ticking it is what sets
        // notify_followers to true below.
        click(sheet.findViewById<View>(R.id.allMyFollowers).findViewById(R.id.checkBox))
        click(sheet.findViewById(R.id.createRoomButton))

        // Creating an open room lands on the room's info screen.
        val room = createdRoom("Morning talk", R.id.roomInfoFragment)
        // Comparing one list checks type, description, follower notification and creator together,
        // so a mismatch shows all four at once.
        assertEquals(listOf("open", "Coffee first", true, me), listOf(room.get("type"), room.get("description"), room.get("notify_followers"), room.get("creator")))
    }

    @Test
    fun aPrivateRoomForChosenFollowers() {
        click(app.findViewById(R.id.createRoomButton))
        click(sheet.findViewById(R.id.closedRoomButton))
        type(R.id.nameRoom, "Just us")
        // The first create press leads to choosing members; the second, after Cid is picked,
        // creates the room.
        click(sheet.findViewById(R.id.createRoomButton))
        click(row("Cid"))
        click(sheet.findViewById(R.id.createRoomButton))

        val room = createdRoom("Just us", R.id.roomInfoFragment)
        // Only the picked follower is stored in friends, under his full id.
        assertEquals(listOf("closed", listOf("Cid$me")), listOf(room.get("type"), room.get("friends")))
    }

    @Test
    fun aQuickConference() {
        click(app.findViewById(R.id.createRoomButton))
        // A conference is stored with type closed like the private room, but here one create press
        // is enough.
        click(sheet.findViewById(R.id.privateLayout))
        type(R.id.nameRoom, "Standup")
        click(sheet.findViewById(R.id.createRoomButton))

        assertEquals("closed", createdRoom("Standup", R.id.roomInfoFragment).get("type"))
    }

    @Test
    fun aBattleWithTwoFightersAndAModeratorNeedsAName() {
        click(app.findViewById(R.id.createRoomButton))
        click(sheet.findViewById(R.id.battleLayout))
        click(sheet.findViewById(R.id.blueParticipantButton))
        click(row("Bob"))
        click(sheet.findViewById(R.id.redParticipantButton))
        // Each list leaves out the fighters already chosen.
        assertFalse("Bob" in texts())
        click(row("Cid"))
        // An empty moderator seat next to mine.
        click(list()!!.getChildAt(1))
        click(row("Dan"))
        assertFalse("Cid" in texts())
        click(sheet.findViewById(R.id.doneButton))
        click(sheet.findViewById(R.id.goToDescButton))
        // Create stays disabled until a name is typed.
        assertFalse(sheet.findViewById<View>(R.id.createRoomButton).isEnabled)
        type(R.id.nameRoom, "Tabs or spaces")
        click(sheet.findViewById(R.id.createRoomButton))

        // Battles land on the battle info screen rather than the room info screen.
        val battle = createdRoom("Tabs or spaces", R.id.battleInfoFragment)
        assertEquals(mapOf("blue" to "Bob$me", "red" to "Cid$me"), battle.get("fighters"))
        // Order is checked: the chosen moderator comes before me.
        assertEquals(listOf("Dan$me", me), battle.get("moderators"))
    }

    @Test
    fun theBattleTimeStepGoesOnToNamingTheBattle() {
        // Jumps straight to the third battle step, so this test needs no fighters or moderators.
        app.navController.navigate(R.id.battleCreatingStepThird)
        assertTrue(app.settle { app.navController.currentDestination?.id == R.id.battleCreatingStepThird })
        click(sheet.findViewById(R.id.timeButton))
        sheet.findViewById<TimePicker>(R.id.startTimePicker).apply { hour = 23; minute = 59 }
        // Next from the time step goes back to the first room step, now titled for battle
        // creation.
        click(sheet.findViewById(R.id.buttonNext))

        assertTrue(app.settle { app.navController.currentDestination?.id == R.id.roomCreatingFirstStep })
        assertEquals(app.getString(R.string.battle_creating_title), sheet.findViewById<TextView>(R.id.roomFragmentTitle).text.toString())
    }

    @Test
    fun anEventWithACoSpeakerNeedsANameAndATimeThenShowsInTheCalendar() {
        // The calendar entry must already be visible on the rooms list before it is tapped.
        assertTrue(app.findViewById<View>(R.id.calendar).isShown)
        click(app.findViewById(R.id.calendar))
        click(sheet.findViewById(R.id.calendarPlus))
        click(sheet.findViewById(R.id.addCoSpeakerButton))
        // Ticking Bob's row adds him as co-speaker; the store later lists him with role speaker.
        click(row("Bob").findViewById(R.id.checkBox))
        // eventCheckBox is pressed here after picking Bob and is again the create control below.
        click(sheet.findViewById(R.id.eventCheckBox))
        type(R.id.creatingEventText, "Book club")
        type(R.id.eventDescription, "Chapter one")
        val create = sheet.findViewById<View>(R.id.eventCheckBox)
        // With name and description set but no time chosen, creation is still disabled.
        assertFalse(create.isEnabled)
        click(sheet.findViewById(R.id.chooseTimerButton))
        sheet.findViewById<TimePicker>(R.id.timePicker).apply { hour = 23; minute = 59 }
        click(create)

        assertTrue(app.settle { app.navController.currentDestination?.id == R.id.calendarEventsFragment })
        click(row("Chapter one"))
        assertTrue(app.settle { app.navController.currentDestination?.id == R.id.calendarEventMoreDetailsFragment })
        assertTrue("Chapter one" in app.visibleTexts())
        // Found by name alone, not by creator.
        val event = Firebase.firestore.collection("room").whereEqualTo("name", "Book club").get().result.documents.single()
        // Maps each member document id in the event's users subcollection to its role field.
        val users = event.reference.collection("users").get().result.documents.associate { it.id to it.get("role") }
        assertEquals(mapOf(me to "moderator", "Bob$me" to "speaker"), users)
        event.reference.delete()
    }
}
