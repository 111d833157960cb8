/*
 * Tests RoomsListViewModel, CalendarEventViewModel and CreateRoomViewModel on a
 * FirebaseRepositoryImpl backed by Firestore. Before each test an anonymous user signs in and
 * becomes UserHelper's current user. Ids and names carry that uid, so the assertions can pick this
 * test's data out of shared collections. Results are read with await.
 */
package com.lantatra.clubok.viewmodel

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomsAndEventsViewModelsTest {

    private val db = FirebaseFirestore.getInstance()
    /**
     * Lazy, so the repository is built on first use in a test, after signIn has set the current
     * user.
     */
    private val repository by lazy { FirebaseRepositoryImpl() }
    private lateinit var me: String

    @Before
    fun signIn() {
        me = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        db.collection("users").document(me).set(User(firebaseUid = me))
        UserHelper.currentUser = User(firebaseUid = me)
    }

    private fun user(id: String, online: Boolean, lastOnline: Long) =
        db.collection("users").document(id).set(mapOf("firebase_uid" to id, "is_connected" to online, "last_online" to lastOnline))

    @Test
    fun contactsListOnlineUsersFirstThenMostRecentlySeen() = runBlocking {
        // The online user sorts first despite the oldest last_online of 50. The offline ones
        // follow by last_online descending, 200 then 100.
        user("old-$me", false, 100)
        user("recent-$me", false, 200)
        user("online-$me", true, 50)
        // Subscribing the current user to each one is what makes them contacts.
        listOf("old-$me", "recent-$me", "online-$me").forEach { repository.subscribeToUser(me, it) }

        val model = RoomsListViewModel(repository, Preferences(RuntimeEnvironment.getApplication()))
        model.getAllContacts()

        val contacts = model.contacts.await()!!.map { it.firebaseUid }
        assertEquals(listOf("online-$me", "recent-$me", "old-$me"), contacts)
    }

    @Test
    fun newEventsJoinTheCalendarInStartOrderAndAMissingEventIsAnError() {
        val model = CalendarEventViewModel(repository)
        val now = System.currentTimeMillis()
        // The later event, two hours ahead, is created first, so a list in creation order would
        // fail the start-order check.
        model.createRoom("later-$me", "", emptyList(), now + 7_200_000)
        model.roomCreatedObserver.await()
        // Cleared so the next await waits for the second room, not the first one's result.
        model.roomCreatedObserver.value = null
        model.createRoom("sooner-$me", "", emptyList(), now + 3_600_000)
        model.roomCreatedObserver.await()

        // A fresh screen loads the calendar from the store.
        val calendar = CalendarEventViewModel(repository)
        calendar.getEvents()
        // Only this user's events are kept, and the wait lasts until both have loaded.
        val mine = calendar.listEventData.await { list -> list.orEmpty().count { it.name.orEmpty().endsWith(me) } == 2 }!!
            .map { it.name }.filter { it.orEmpty().endsWith(me) }
        assertEquals(listOf("sooner-$me", "later-$me"), mine)

        model.getEvent("missing-$me")
        assertNotNull(model.errorObserver.await())
    }

    @Test
    fun aBattleIsCreatedWithBothFightersAndTheCreatorModerating() {
        val model = CreateRoomViewModel(repository)
        model.setRedParticipant(User(firebaseUid = "red-$me"))
        model.setBlueParticipant(User(firebaseUid = "blue-$me"))
        model.createBattle("fight", "who wins")

        val room = model.battleCreatedObserver.await()!!
        val stored = db.collection("room").document(room.roomId).get().result
        // Fighters are stored as a red and blue map of uids, and the creator is the only
        // moderator.
        assertEquals(mapOf("red" to "red-$me", "blue" to "blue-$me"), stored.get("fighters"))
        assertEquals(listOf(me), stored.get("moderators"))
    }
}
