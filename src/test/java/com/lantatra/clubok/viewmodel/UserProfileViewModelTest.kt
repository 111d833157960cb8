/*
 * Robolectric tests that drive UserProfileViewModel against Firestore and check both the stored
 * user and the LiveData the screens watch. Before each test an anonymous account signs in,
 * Firestore gets a users document for it and for a second user other-<uid>, and
 * UserHelper.currentUser is set to a bare user with that uid. Each step waits on one of the view
 * model's LiveData before reading UserHelper or Firestore. Later steps in a test depend on the
 * state the earlier ones left.
 */
package com.lantatra.clubok.viewmodel

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lantatra.clubok.constants.NotificationFrequency
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepositoryImpl
import com.lantatra.clubok.repository.SignUpRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest {

    private val db = FirebaseFirestore.getInstance()
    private lateinit var me: String
    private lateinit var model: UserProfileViewModel

    @Before
    fun signIn() {
        // The result is read at once because FirebaseAuth as given here returns an already
        // completed task. Every call makes a fresh uid, so each test writes its own pair of
        // documents.
        me = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        db.collection("users").document(me).set(User(firebaseUid = me))
        db.collection("users").document("other-$me").set(User(firebaseUid = "other-$me"))
        // The assertions read this object back, so it starts with the signed-in uid and no names
        // or links.
        UserHelper.currentUser = User(firebaseUid = me)
        model = UserProfileViewModel(FirebaseRepositoryImpl(), SignUpRepositoryImpl(Preferences(RuntimeEnvironment.getApplication())))
    }

    @Test
    fun settingsEditTheStoredUserAndTellTheScreens() {
        model.updateFirstName("Ann")
        // The wait on bioUpdated comes first so that UserHelper is checked only after the update
        // has finished.
        assertEquals(true, model.bioUpdated.await())
        assertEquals("Ann", UserHelper.currentUser.firstName)

        model.saveSocialLink("telegram", "@ann")
        assertEquals(true, model.telegramAdded.await { it == true })
        assertEquals("@ann", UserHelper.currentUser.telegram)

        // An unknown frequency is kept as sent and shown as the default.
        model.setNotificationConfig("hourly")
        // The wait is on the stored string, not the LiveData, because the LiveData's value shows
        // OPTIMALLY rather than "hourly".
        model.notificationFrequencyConfig.await { UserHelper.currentUser.notificationFrequency == "hourly" }
        assertEquals(NotificationFrequency.OPTIMALLY, model.notificationFrequencyConfig.value)

        // The backend refuses a network it does not know; nothing changes locally.
        model.saveSocialLink("myspace", "ann")
        // Only an error ends this wait, and the check that follows shows that the earlier telegram
        // link stayed.
        model.errorObserver.await()
        assertEquals("@ann", UserHelper.currentUser.telegram)
    }

    @Test
    fun followingAnotherUserSticksButFollowingOneselfIsANoOp() {
        model.subscribeUser("other-$me")
        assertEquals(true, model.isCurrentUserSubscribedObserver.await())

        // Cleared so that the next wait cannot return the true left by the first subscribe.
        model.isCurrentUserSubscribedObserver.value = null
        model.subscribeUser(me)
        // Subscribing to oneself reports false and adds nothing, so following still holds only the
        // other user.
        assertEquals(false, model.isCurrentUserSubscribedObserver.await())
        @Suppress("UNCHECKED_CAST")
        val following = db.collection("users").document(me).get().result.get("following") as List<String>
        assertEquals(listOf("other-$me"), following)
        // The self-subscribe must not be reported as an error either.
        assertFalse(model.errorObserver.value != null)
    }
}
