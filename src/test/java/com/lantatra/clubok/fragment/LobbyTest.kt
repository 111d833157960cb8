/*
 * Robolectric tests of the lobby: paged rooms with tabs and ads, search for rooms and people,
 * contacts and online presence. Every test signs up a new user whose uid is built into the ids and
 * names of the rooms and people it writes. Its data therefore stays apart from the data of other
 * tests that share the store. room and user write those documents, shows waits for a visible text
 * that starts with a prefix, and pull plays a pull-to-refresh gesture. The screen qualifiers fix
 * the window size, and that size decides how many rows get laid out.
 */
package com.lantatra.clubok.fragment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.tap
import com.lantatra.clubok.activity.tapText
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.topDialog
import com.lantatra.clubok.activity.visibleTexts
import com.lantatra.clubok.adapter.RoomsListAdapter
import com.lantatra.clubok.adapter.RoomsListViewHolder
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.service.PushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.TimeZone

/** The lobby a registered user lands on: rooms, search, people, contacts, presence. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1000dp")
class LobbyTest {

    private val db = Firebase.firestore
    /**
     * Set in signUp and used as the suffix for everything this test writes.
     */
    private lateinit var me: String
    /**
     * JUnit makes a new instance for each test, so nanoTime gives each test its own Google account
     * and uid.
     */
    private val google = GoogleAuthProvider.getCredential("lobby-${System.nanoTime()}", null)

    @Before
    fun signUp() {
        // Signing out first keeps the next sign-in from reusing the previous test's user.
        Firebase.auth.signOut()
        Firebase.auth.signInWithCredential(google)
        me = Firebase.auth.uid!!
        // The username includes the uid, so it is unique for each test.
        Firebase.functions.getHttpsCallable("createUser").call(mapOf("first_name" to "Ann", "username" to "ann$me"))
    }

    /**
     * For example, room("open1", "open") writes document "open1-<uid>" named "open1 <uid>". The
     * extra fields come last in the map sum, so they are added to, and can replace, type and name.
     */
    private fun room(id: String, type: String, vararg fields: Pair<String, Any>) =
        db.collection("room").document("$id-$me").set(mapOf("type" to type, "name" to "$id $me") + fields)

    /**
     * Matches by prefix, because names end in the uid.
     */
    private fun Activity.shows(text: String) = settle { visibleTexts().any { it.startsWith(text) } }

    /**
     * Fails the test when tapText returns false.
     */
    private fun Activity.tap(text: String) = assertTrue(tapText(text))

    /** A finger drawn down over [view], as when pulling a list to refresh it. */
    private fun pull(view: View) {
        // All events share one down time, which makes them a single gesture.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 40) }
        touch(MotionEvent.ACTION_UP, 810f)
        // The spinner's animation ends the pull; Robolectric draws no frames, so its end is called.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((view as ViewGroup).run { (0 until childCount).map(::getChildAt) }.first { it !is RecyclerView })
    }

    @Test
    fun roomsComePagedWithTheirTabsAdsAndOnlyMyClosedRoomsAndRefreshOnPull() {
        // Rooms other tests left in the store would take places on the first page.
        db.collection("room").get().result.forEach { it.reference.delete() }
        (1..6).forEach { room("open$it", "open", "branded" to (it == 1), "branded_ads" to mapOf("room_list_url" to "file:///ad.png")) }
        // A battle room, two closed rooms that list this user as a friend or moderator, and one
        // closed room that does not. Only the first three belong in the list.
        room("battle", "battle")
        room("closedFriend", "closed", "friends" to listOf(me))
        room("closedModerator", "closed", "moderators" to listOf(me))
        room("closedOther", "closed", "friends" to listOf("someone"))

        val activity = launchFromLauncher().get()
        assertTrue(activity.shows("battle"))
        // The list is taken as the refresh layout's second child.
        val list = activity.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).getChildAt(1) as RecyclerView
        // The rooms the list shows, first part of their names.
        val names = { (list.adapter as RoomsListAdapter).currentList.filterIsInstance<Room>().map { it.name!!.substringBefore(' ') } }
        // The first page holds battle, the two closed rooms and four open rooms; open5, open6 and
        // closedOther are left out.
        assertTrue(activity.settle { names().size == 7 })
        assertEquals(listOf("battle", "closedFriend", "closedModerator", "open1", "open2", "open3", "open4"), names())
        // The rooms' ads: open1 is branded, open2 is not.
        val ad = { at: Int -> (list.findViewHolderForAdapterPosition(at) as RoomsListViewHolder).binding.adView.isShown }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, 0)
        // The condition never holds, so this waits the whole span and lets layout and binding
        // finish.
        activity.settle(100) { false }
        // Row 3 is open1, the branded room, which shows its ad; row 4 is open2, which does not.
        assertTrue(ad(3) && !ad(4))

        // The large scroll reaches the end of the list and loads the next page.
        list.scrollBy(0, 100_000)
        // The next page, without the closed rooms again.
        assertTrue(activity.settle { names().size == 9 && "open6" in names() })

        // A room added after loading appears only after a refresh, so the list returns to the top
        // first.
        room("open0", "open")
        list.scrollToPosition(0)
        activity.settle(100) { false }
        pull(activity.findViewById(R.id.swiperefresh))
        // After refreshing, the list starts over with battle and closedFriend and now includes
        // open0.
        assertTrue(activity.settle { names().take(2) == listOf("battle", "closedFriend") && "open0" in names() })

        activity.tap("Battles")
        // The Battles tab keeps only the battle room.
        assertTrue(activity.settle { names() == listOf("battle") })
        activity.tap("Rooms")
        // The Rooms tab shows a page of seven with no battle room.
        assertTrue(activity.settle { names().size == 7 && "battle" !in names() })
        // Back on All, pulling shows a new room again.
        room("open00", "open")
        activity.tap("All")
        activity.settle(100) { false }
        pull(activity.findViewById(R.id.swiperefresh))
        assertTrue(activity.settle { "open00" in names() })
    }

    @Test
    fun theLobbyMarksMeOnlineAndSendsTokenAndTimeZoneAndTheBackgroundMarksMeOfflineUntilIComeBack() {
        // The push service is built by Robolectric, so its token callback can be called directly.
        val push = Robolectric.buildService(PushService::class.java).create().get()
        Firebase.auth.signOut()
        // The token arrives while signed out, so it cannot go to any user document yet.
        push.onNewToken("token-1")
        // The same credential signs back in as the same uid, so record reads this test's user.
        Firebase.auth.signInWithCredential(google)
        val record = { field: String -> db.collection("users").document(me).get().result.get(field) }
        // The token has not been stored, so the field still holds an empty string.
        assertEquals("", record("push_token"))

        val app = launchFromLauncher()
        val activity = app.get()
        // Opening the lobby marks the user connected and sends the token received earlier.
        assertTrue(activity.settle { record("is_connected") == true && record("push_token") == "token-1" })
        assertTrue(activity.settle { record("timezone") == TimeZone.getDefault().id })
        // A token that arrives while signed in is stored as it comes.
        push.onNewToken("token-2")
        assertTrue(activity.settle { record("push_token") == "token-2" })

        // Going to the background sets is_connected to false and records a positive last_online.
        app.pause().stop()
        assertTrue(activity.settle { record("is_connected") == false })
        assertTrue(record("last_online") as Long > 0)
        // Coming back marks me online again.
        app.restart().resume()
        assertTrue(activity.settle { record("is_connected") == true })
    }

    /**
     * For example, user("bob", "Bob") writes document and uid "bob-<uid>", last name <uid> and
     * username "bob<uid>", so the person shows as "Bob <uid>".
     */
    private fun user(id: String, first: String, online: Boolean = false, lastOnline: Long = 0) =
        db.collection("users").document("$id-$me").set(mapOf("firebase_uid" to "$id-$me", "first_name" to first,
            "last_name" to me, "username" to "$id$me", "is_anonymous" to false, "is_connected" to online, "last_online" to lastOnline))

    @Test
    fun roomsAndPeopleAreSearchedByTextAndNothingFoundIsSaid() {
        // Only the description contains "Late jazz", so a match on "LATE JAZZ" shows that search
        // reads descriptions and ignores case.
        room("jazz", "open", "description" to "Late jazz")
        room("chess", "open")
        user("bob", "Bob")
        val activity = launchFromLauncher().get()
        assertTrue(activity.shows("chess $me"))

        // Search opens on the people; the All tab searches the rooms.
        activity.findViewById<View>(R.id.searching).tap()
        // Waits for the search screen to open on the people tab.
        activity.settle(100) { false }
        activity.tap("All")
        assertTrue(activity.shows("chess $me"))
        val field = activity.findViewById<EditText>(R.id.roomSearching)
        field.setText("LATE JAZZ")
        // Only the jazz room matches; chess must drop out of the list.
        assertTrue(activity.settle { activity.visibleTexts().let { "jazz $me" in it && "chess $me" !in it } })
        field.setText("no such room")
        assertTrue(activity.shows("Nothing found"))

        activity.tap("People")
        // The query matches the stored username except for the case of its first three letters.
        field.setText("BOB$me")
        assertTrue(activity.shows("Bob $me"))
        field.setText("Nobody")
        // With no match, "Nothing found" is shown and the earlier row is gone.
        assertTrue(activity.settle { activity.visibleTexts().let { "Nothing found" in it && "Bob $me" !in it } })

        // A person's row opens their short profile, which outside a room has no room controls.
        field.setText("BOB$me")
        assertTrue(activity.shows("Bob $me"))
        activity.tap("Bob $me")
        assertTrue(activity.settle { activity.navController.currentDestination?.id == R.id.userProfileDialogFragment })
        // The short profile shows the username with an @ in front.
        assertTrue(activity.settle { "@bob$me" in activity.topDialog.visibleTexts() })
        // Outside a room, the sheet hides all four room controls.
        assertTrue(listOf(R.id.inviteToBeModerator, R.id.inviteToSpeakButton, R.id.muteButton, R.id.deleteUser)
            .none { activity.topDialog.findViewById<View>(it).isShown })
    }

    @Test
    fun myContactsShowOnlineFirstAndTheAppBarReloadsMyProfile() {
        // One contact was only seen earlier, and the other is online now.
        user("seen", "Seen", lastOnline = 100)
        user("online", "Online", online = true)
        // Following both makes them this user's contacts.
        listOf("seen", "online").forEach { Firebase.functions.getHttpsCallable("toggleFollow").call(mapOf("follow_user_id" to "$it-$me")) }
        val activity = launchFromLauncher().get()
        assertTrue(activity.shows("Create room"))

        activity.findViewById<View>(R.id.contactsButton).tap()
        // Only texts that end in the uid are this test's contacts; the online one is listed first.
        assertTrue(activity.settle { activity.visibleTexts().filter { it.endsWith(me) } == listOf("Online $me", "Seen $me") })

        // The name changes only in the store; the lobby picks it up when it reloads the profile.
        db.collection("users").document(me).update("first_name", "Bea")
        activity.findViewById<View>(R.id.avatarImage).tap()
        assertTrue(activity.settle { activity.navController.currentDestination?.id == R.id.userProfileFragment })
        activity.onBackPressed()
        // Returning from the profile reloads the current user into UserHelper.
        assertTrue(activity.settle { UserHelper.currentUser.firstName == "Bea" })
        // After the reload the app-bar avatar holds a bitmap.
        assertTrue(activity.findViewById<ImageView>(R.id.avatarImage).drawable is BitmapDrawable)
    }
}
