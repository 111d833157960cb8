/*
 * Tests RoomInfoViewModel and HomeViewModel with real repositories and a Melbevex client over
 * Firebase. They run inside a Koin container that holds only Preferences and AmplitudeClient. The
 * same Preferences instance is both injected and read by the test, so saved values can be checked
 * directly. Each result is read through await, which idles the main looper until the LiveData
 * posts.
 */
package com.lantatra.clubok.viewmodel

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lantatra.clubok.constants.AuthState
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.melbevex.MelbevexClientImpl
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepositoryImpl
import com.lantatra.clubok.repository.SignUpRepositoryImpl
import com.lantatra.clubok.repository.VoxRepositoryImpl
import com.melbevex.sdk.internal.Client
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomInfoAndHomeViewModelsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = FirebaseFirestore.getInstance()
    private val preferences = Preferences(app)

    init {
        // Replaces any container the application started with just what these view models inject.
        stopKoin()
        startKoin { modules(module { single { preferences }; single { AmplitudeClient(app) } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun enteringARoomShowsItAndTheRoleTheRoomGivesMe() {
        val me = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        db.collection("users").document(me).set(User(firebaseUid = me))
        UserHelper.currentUser = User(firebaseUid = me)
        // The room lists the signed-in user as its only moderator, and both the role and the
        // last-moderator check depend on that.
        db.collection("room").document("talk-$me")
            .set(mapOf("type" to "open", "name" to "talk", "moderators" to listOf(me), "start_time" to Timestamp.now()))

        val model = RoomInfoViewModel(app, FirebaseRepositoryImpl(), MelbevexClientImpl(Client()))
        model.getRoomInfo("talk-$me", RoomType.OPEN)

        assertEquals("talk-$me", model.roomIdObserver.await())
        // The predicate waits past any earlier role posted before the moderator role arrives.
        assertEquals(UserRole.MODERATOR, model.userRole.await { it == UserRole.MODERATOR })
        model.checkLastModerator()
        // With the user as the only moderator, the check posts true.
        assertEquals(true, model.lastModeratorLeft.await())
    }

    @Test
    fun anAnonymousUserIsMadeAndRememberedWhenNoneIsSignedIn() {
        // Starting signed out makes the model create an anonymous user.
        FirebaseAuth.getInstance().signOut()
        val model = HomeViewModel(
            SignUpRepositoryImpl(preferences), FirebaseRepositoryImpl(), MelbevexClientImpl(Client()), VoxRepositoryImpl()
        )
        model.createAnonymousUser()

        assertEquals(AuthState.EXISTED, model.userStateObserver.await())
        // The new Firebase user, Preferences and UserHelper must all agree on one uid.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, preferences.anonymousId)
        assertEquals(preferences.anonymousId, UserHelper.currentUser.firebaseUid)
    }
}
