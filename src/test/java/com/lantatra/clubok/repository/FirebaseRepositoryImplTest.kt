/*
 * Runs FirebaseRepositoryImpl against the store as an anonymous user whose uid is set in
 * UserHelper and who has a users document. The room helper writes room documents with a type, a
 * start time and any extra fields, and each id and name ends with the uid so tests do not collide.
 * The tests check paging and closed-room filtering in getRooms, the role enterRoom writes and the
 * errors it returns, and that getRoom keeps a member whose avatar is null.
 */
package com.lantatra.clubok.repository

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseRepositoryImplTest {

    private val db = FirebaseFirestore.getInstance()
    private lateinit var me: String
    private lateinit var repository: FirebaseRepositoryImpl

    @Before
    fun signIn() {
        me = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        // UserHelper is given the same uid as the users document written next.
        UserHelper.currentUser = User(firebaseUid = me)
        db.collection("users").document(me).set(User(firebaseUid = me))
        repository = FirebaseRepositoryImpl()
    }

    /**
     * Extra fields are added after the defaults, so a pair named type, name or start_time replaces
     * the default value.
     */
    private fun room(id: String, type: String, vararg fields: Pair<String, Any>) =
        db.collection("room").document(id).set(mapOf("type" to type, "name" to id, "start_time" to Timestamp.now()) + fields)

    @Test
    fun roomsComeFiveAtATimeWithTheClosedRoomsTheUserBelongsTo() = runBlocking {
        (1..7).forEach { room("battle$it-$me", "battle") }
        room("closedFriend-$me", "closed", "friends" to listOf(me))
        room("closedOther-$me", "closed", "friends" to listOf("someone-else"))

        // An empty PagingWrapper asks for the first page, and the list picks battle and closed
        // rooms.
        val page = (repository.getRooms(PagingWrapper(), "", arrayListOf("battle", "closed")) as Success).data
        val ids = page.data!!.map { it.roomId }

        // Six ids: a page of five battles plus the closed room whose friends include me; the
        // closed room listing someone else is left out.
        assertEquals(6, ids.size)
        assertEquals(5, ids.count { it.startsWith("battle") })
        assertTrue("closedFriend-$me" in ids)
        assertFalse("closedOther-$me" in ids)
        // hasNext is true because two of the seven battles remain.
        assertTrue(page.hasNext)

        val openOnly = (repository.getRooms(PagingWrapper(), "", arrayListOf("battle")) as Success).data
        assertFalse(openOnly.data!!.any { it.type == "closed" })
    }

    @Test
    fun enteringARoomGivesTheRoleFromTheRoomAndRefusesClosedOrMissingRooms() = runBlocking {
        room("moderated-$me", "open", "moderators" to listOf(me))
        room("open-$me", "open")
        room("closed-$me", "closed", "friends" to listOf("someone-else"))

        // A user listed in moderators enters with role moderator; in the plain open room the role
        // is listener.
        val entered = repository.enterRoom("moderated-$me", RoomType.OPEN)
        assertEquals("moderated-$me", (entered as Success<Room>).data.roomId)
        assertEquals("moderator", role("moderated-$me"))
        repository.enterRoom("open-$me", RoomType.OPEN)
        assertEquals("listener", role("open-$me"))

        // A closed room whose friends leave me out gives NO_ACCESS, a missing room gives
        // ROOM_NOT_EXISTED, and getRoom on a missing id gives PERMISSION_DENIED.
        assertEquals(Error<Room>(ErrorCode.NO_ACCESS), repository.enterRoom("closed-$me", RoomType.CLOSED))
        assertEquals(Error<Room>(ErrorCode.ROOM_NOT_EXISTED), repository.enterRoom("missing-$me", RoomType.OPEN))
        assertEquals(Error<Room>(ErrorCode.PERMISSION_DENIED), repository.getRoom("missing-$me"))
    }

    @Test
    fun aMemberWithoutAnAvatarStaysInTheRoom() = runBlocking {
        room("bare-$me", "open")
        val bare = db.collection("users").document("bare-$me")
        // The avatar is stored as an explicit null rather than left out.
        bare.set(mapOf("firebase_uid" to "bare-$me", "first_name" to "Bea", "avatar_url" to null))
        // The member entry holds a reference to the user document, from which getRoom fills
        // userInfo.
        db.collection("room").document("bare-$me").collection("users").document("bare-$me").set(mapOf("role" to "listener", "user" to bare))

        val room = (repository.getRoom("bare-$me") as Success).data
        // The member is still listed, and its first name is read.
        assertEquals(listOf("Bea"), room.users.map { it.userInfo?.firstName })
    }

    /**
     * Reads the role under my id in the room's users subcollection; null if that document or field
     * is missing.
     */
    private fun role(roomId: String) =
        db.collection("room").document(roomId).collection("users").document(me).get().result.getString("role")
}
