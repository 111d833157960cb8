/*
 * Runs the room screens end to end under Robolectric, with Firebase Auth, Firestore, Functions and
 * the voice client. Each test signs people in, creates a room through the createRoom callable and
 * drives the app the way its users would. Several people share one process: register signs an
 * account in, so a later call for the same name switches back to that account before the next
 * launch acts as that person's phone. Whatever someone does on another phone is written straight
 * to Firestore, and settle then waits until this screen or the store shows the effect. Started
 * services go into services so that @After can destroy them and hang up the call before the next
 * test.
 */
package com.lantatra.clubok.fragment

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.AccessToken
import com.google.firebase.auth.FacebookAuthProvider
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
import com.lantatra.clubok.activity.startRequestedServices
import com.lantatra.clubok.activity.topDialog
import com.lantatra.clubok.activity.visibleTexts
import com.lantatra.clubok.adapter.RoomParticipantInfoAdapter
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.melbevex.CallState
import com.lantatra.clubok.melbevex.MelbevexClient
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.voiceservice.VoiceServiceStandIn
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.internal.VoiceCloud
import com.shasin.notificationbanner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

// A tall phone: the room screen lists its people below the room's header.
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner::class)
class RoomJobsTest {

    private val db = Firebase.firestore
    /**
     * Holds every service a launched activity asked for, including the second phone's, so
     * stopServices can destroy them all.
     */
    private val services = mutableListOf<ServiceController<Service>>()

    @After
    fun stopServices() {
        services.forEach { it.destroy() }
        // The voice client is one shared instance, so hanging up here keeps one test's call out of
        // the next.
        Melbevex.getClientInstance().disconnect()
    }

    @Before
    fun setUp() {
        VoiceServiceStandIn.shared()
        // What the manifest's start-up provider does on a phone (log uploads need WorkManager).
        runCatching { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) }
        // RECORD_AUDIO is granted up front, so joining a call and unmuting find the microphone
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /** Signs [name] in with a social account and makes their profile; returns their uid. */
    private fun register(name: String): String {
        // The credential is built from the name alone, so calling this again with the same name
        // signs that same account back in, as the uid check on the second phone confirms.
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("$name-token", null))
        Firebase.functions.getHttpsCallable("createUser")
            .call(mapOf("first_name" to name, "username" to name.lowercase(), "is_anonymous" to false))
        return Firebase.auth.uid!!
    }

    /**
     * Only room_id is kept from the callable's result map, and the signed-in caller becomes the
     * room's moderator, as the first test checks.
     */
    private fun createRoom(name: String, type: String = "open", about: String = "") = (Firebase.functions.getHttpsCallable("createRoom")
        .call(mapOf("name" to name, "description" to about, "type" to type)).result.data as Map<*, *>)["room_id"] as String

    /**
     * This is the MelbevexClient the app itself resolves from Koin, so its call state and mute
     * flag are the ones the room screen drives.
     */
    private fun melbevex() = GlobalContext.get().get<MelbevexClient>()

    /** Launches the app signed in as [uid] and opens [roomId] from a push about it. */
    private fun openFromPush(uid: String, roomId: String): ActivityController<Activity> {
        val controller = launchFromLauncher()
        val activity = controller.get()
        services += activity.startRequestedServices()
        // Waiting for this uid first makes the push open the room for that account, not for one an
        // earlier launch left signed in.
        assertTrue(activity.settle { UserHelper.userInitialized() && UserHelper.currentUser.firebaseUid == uid })
        // The push arrives as a new intent to the running activity, carrying the room id and the
        // invite action.
        controller.newIntent(Intent().putExtra("room_id", roomId).putExtra("action", "invite"))
        activity.settle { activity.navController.currentDestination?.id == R.id.roomInfoFragment }
        return controller
    }

    private fun member(roomId: String, uid: String) = db.document("room/$roomId/users/$uid").get().result

    /** Taps the row or button that shows [text]. */
    private fun Activity.tap(text: String) = assertTrue(tapText(text))

    /**
     * Searches depth first and returns the first shown TextView whose whole text matches; isShown
     * needs every ancestor to be visible, so views of hidden screens are passed over.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aModeratorJoinsFromAPushAndSpeaksAListenerFromALinkAndListens() {
        val bob = register("Bob")
        val ann = register("Ann")
        val roomId = createRoom("Morning talk")
        val activity = openFromPush(ann, roomId).get()
        assertTrue(activity.settle { "Ann" in activity.visibleTexts() })
        assertTrue(activity.settle { melbevex().getCallState() == CallState.CONNECTED })
        assertEquals("moderator", member(roomId, ann).get("role"))

        // Bob joins from Ann's link on another phone: here, the same app signed in as Bob.
        register("Bob")
        // A second launch in the same process acts as the listener's phone.
        val second = launchFromLauncher()
        services += second.get().startRequestedServices()
        assertTrue(second.get().settle { UserHelper.currentUser.firebaseUid == bob })
        // The join link carries the room id and the inviter's uid as query parameters, and
        // entering by it makes the person a listener.
        second.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/join-room?room_id=$roomId&user_id=$ann")))
        assertTrue(second.get().settle { second.get().visibleTexts().containsAll(listOf("Ann", "Bob")) })
        assertEquals("listener", member(roomId, bob).get("role"))
    }

    @Test
    fun aPushAboutAnEndedRoomSaysSo() {
        val ann = register("Ann")
        // No room is ever created with this id, so the push finds nothing and the latest alert
        // reports room_was_ended.
        val activity = openFromPush(ann, "ended-room").get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.room_was_ended), shadowOf(dialog).message)
    }

    @Test
    fun aListenerJoinsFromTheLobbyRaisesAHandSpeaksWhenInvitedAndMutesThemself() {
        val bob = register("Bob")
        register("Ann")
        // Rooms other tests left in the store would take places on the lobby's first page.
        db.collection("room").get().result.forEach { it.reference.delete() }
        val roomId = createRoom("Book club")
        register("Bob")
        val activity = launchFromLauncher().get()
        services += activity.startRequestedServices()
        assertTrue(activity.settle { UserHelper.userInitialized() && "Book club" in activity.visibleTexts() })
        activity.tap("Book club")
        assertTrue(activity.settle { "Bob" in activity.visibleTexts() && member(roomId, bob).exists() })
        // No stream is served: the failed stream joins the room's call once.
        assertTrue(activity.settle { melbevex().getCallState() == CallState.CONNECTED })
        // The predicate never holds, so this waits out the whole settle and gives a repeated join
        // time to show before connections are counted.
        activity.settle(1_000) { false }
        // Voice participants are named u-<uid>@ followed by more, so counting that prefix counts
        // this user's connections; a count of one means the call was joined once.
        assertEquals(1, VoiceCloud.get().participants("room-$roomId").count { it.startsWith("u-$bob@") })

        activity.click(R.id.handUpButton)
        assertTrue(activity.settle { member(roomId, bob).get("hand_up") == true })

        // Ann, the moderator, invites Bob to speak from her phone.
        db.document("room/$roomId/users/$bob").update(mapOf("invited_to_speak" to true, "hand_up" to false))
        // The update just made both invites and lowers the hand, as accepting a raised hand does
        // in the raised-hand test. Any failure while reading the banner counts as not shown, so
        // settle keeps waiting.
        assertTrue(activity.settle { runCatching { Banner.getInstance().bannerView.isShown }.getOrDefault(false) })
        val banner = Banner.getInstance().bannerView
        assertEquals(activity.getString(R.string.invited_to_speak), banner.findViewById<TextView>(R.id.tvNotificationTitle).text)
        banner.findViewById<View>(R.id.butAccept).tap()
        // After accepting, the call is connected again, the role is speaker and the room's
        // speakers list holds only this user.
        assertTrue(activity.settle { melbevex().getCallState() == CallState.CONNECTED })
        assertEquals("speaker", member(roomId, bob).get("role"))
        assertEquals(listOf(bob), db.document("room/$roomId").get().result.get("speakers"))

        // A speaker comes in muted; the microphone button speaks, then mutes again.
        activity.click(R.id.microphoneButton)
        // Each tap must flip both the stored muted flag and the voice client's mute state.
        assertTrue(activity.settle { member(roomId, bob).get("muted") == false && !melbevex().isMuted() })
        activity.click(R.id.microphoneButton)
        assertTrue(activity.settle { member(roomId, bob).get("muted") == true && melbevex().isMuted() })
    }

    @Test
    fun aModeratorReadsAboutTheRoomChoosesTheSpeakerAndInvitesAFollower() {
        val bob = register("Bob")
        val ann = register("Ann")
        // Following the listener puts them in the invite sheet's list, where the row picked below
        // finds them.
        db.document("users/$ann").update("following", listOf(bob))
        val roomId = createRoom("Board meeting", "closed", "Quarterly numbers")
        val activity = openFromPush(ann, roomId).get()
        // Alone in a closed room, the join link is copied to hand out.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertTrue(activity.settle { clipboard.primaryClip?.getItemAt(0)?.text?.contains(roomId) == true })

        activity.click(R.id.information)
        assertTrue(activity.settle { "Quarterly numbers" in activity.topDialog.visibleTexts() })
        activity.navController.popBackStack()

        activity.click(R.id.soundSettingsButton)
        assertTrue(activity.settle { "SPEAKER" in activity.topDialog.visibleTexts() })
        // Looked up anew on each call, so the check after the tap reads the list as it is then.
        // The first touchable that is a RecyclerView or one of its rows is taken, and its first
        // child must become selected.
        fun device() = activity.topDialog.touchables.first { it is RecyclerView || it.parent is RecyclerView } as ViewGroup
        device().tap()
        assertTrue(activity.settle { device().getChildAt(0).isSelected })
        activity.navController.popBackStack()

        activity.click(R.id.inviteButton)
        assertTrue(activity.settle { "Bob" in activity.topDialog.visibleTexts() })
        val row = activity.topDialog.findViewById<RecyclerView>(R.id.userRv).getChildAt(0)
        // Tapping the first row picks the follower, and the invite button then adds them to the
        // room's friends list.
        row.tap()
        activity.topDialog.findViewById<View>(R.id.butInvite).tap()
        assertTrue(activity.settle { (db.document("room/$roomId").get().result.get("friends") as? List<*>)?.contains(bob) == true })
    }

    @Test
    fun aListenerLeavesAndIsToldWhenTheRoomEnds() {
        val bob = register("Bob")
        register("Ann")
        val roomId = createRoom("Garden talk")
        register("Bob")
        val controller = openFromPush(bob, roomId)
        val activity = controller.get()
        assertTrue(activity.settle { "Bob" in activity.visibleTexts() })

        activity.click(R.id.buttonLeave)
        // Leaving deletes the membership document, empties current_room on the user and returns to
        // the rooms list.
        assertTrue(activity.settle { !member(roomId, bob).exists() })
        assertEquals("", db.document("users/$bob").get().result.get("current_room"))
        assertEquals(R.id.roomsListFragment, activity.navController.currentDestination?.id)

        // Entering again with a room id but no action still opens the room.
        controller.newIntent(Intent().putExtra("room_id", roomId))
        assertTrue(activity.settle { "Bob" in activity.visibleTexts() })
        // Ann ends the room for everyone.
        db.document("room/$roomId").delete()
        // Deleting the room document ends the room for this phone too, which goes back to the
        // rooms list with the room_ended alert.
        assertTrue(activity.settle { activity.navController.currentDestination?.id == R.id.roomsListFragment })
        assertEquals(activity.getString(R.string.room_ended), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun theLastModeratorEndsTheRoomForEveryone() {
        val ann = register("Ann")
        val roomId = createRoom("Night show")
        val activity = openFromPush(ann, roomId).get()
        assertTrue(activity.settle { melbevex().getCallState() == CallState.CONNECTED })

        // The screen knows Ann moderates once the hand button goes.
        assertTrue(activity.settle { "Ann" in activity.visibleTexts() && !activity.view<View>(R.id.handUpButton).isShown })
        // Leave is pressed only once the screen treats the user as moderator, so it takes the last
        // moderator's path.
        activity.click(R.id.buttonLeave)
        assertTrue(activity.settle { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.moderator_leaves), shadowOf(dialog).message)
        // The negative button of the moderator_leaves alert ends the room: reads of the room
        // document stop succeeding and the call drops.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).tap()
        assertTrue(activity.settle { !db.document("room/$roomId").get().isSuccessful })
        assertTrue(activity.settle { melbevex().getCallState() == CallState.DISCONNECTED })
    }

    @Test
    fun aGuestSharesAClosedRoomSignsUpAndComesBackToIt() {
        // The known account signs in with Facebook and gets a profile without is_anonymous.
        // Everyone is then signed out, so the launch starts as a guest.
        val bob = Firebase.auth.signInWithCredential(FacebookAuthProvider.getCredential("fb-bob")).result.user!!.uid
        Firebase.functions.getHttpsCallable("createUser").call(mapOf("first_name" to "Bob", "username" to "bob"))
        register("Ann")
        val roomId = createRoom("Standup call", "closed")
        Firebase.auth.signOut()
        val controller = launchFromLauncher()
        val activity = controller.get()
        activity.reaches(R.id.firstInterestFragment)
        // Ann invited the guest's phone and Bob's account.
        db.document("room/$roomId").update("friends", listOf(Firebase.auth.uid, bob))
        // The update just made used Firebase.auth.uid, which is now the guest's own uid, so the
        // friends list admits both the guest and the known account.
        activity.click(R.id.goToAppButton)
        activity.reaches(R.id.roomsListFragment)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/join-room?room_id=$roomId&user_id=$bob")))
        activity.reaches(R.id.roomInfoFragment)
        // A guest who opens the room gets the alert asking them to register before speaking; its
        // positive button is pressed further down.
        val signUp = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.register_to_become_speaker), shadowOf(signUp).message)

        assertTrue(activity.settle { activity.view<View>(R.id.shareButton).isEnabled })
        activity.click(R.id.shareButton)
        // Sharing starts an ACTION_SEND intent that carries the room id. Peeking waits for it
        // without consuming it, and nextStartedActivity then takes it.
        assertTrue(activity.settle { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_SEND })
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.contains(roomId))

        signUp.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        activity.reaches(R.id.registrationFragment)
        activity.click(R.id.facebookButton)
        val request = shadowOf(activity).nextStartedActivityForResult
        // Answering the Facebook request with the known token signs the guest in as that account
        // and returns to the room, where the account is now a member.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(AccessToken.EXTRA_TOKEN, "fb-bob"))
        activity.reaches(R.id.roomInfoFragment)
        assertTrue(activity.settle { member(roomId, bob).exists() })
    }

    /** [name] signs in and enters [roomId] from their phone; returns their uid. */
    private fun enters(name: String, roomId: String) = register(name).also {
        // roomEntry runs as the account that register just signed in, so it adds that person to
        // the room.
        Firebase.functions.getHttpsCallable("roomEntry").call(mapOf("room_id" to roomId))
    }

    /** Ann moderates [roomId] on her phone and opens [name]'s profile from the room's list. */
    private fun profileOf(name: String, roomId: String, activity: Activity = openFromPush(register("Ann"), roomId).get()): Activity {
        // The default argument runs only when no activity is passed, and it signs the moderator in
        // and opens the room from a push; passing an activity reuses that screen.
        assertTrue(activity.settle { name in activity.visibleTexts() && melbevex().getCallState() == CallState.CONNECTED })
        activity.tap(name)
        assertTrue(activity.settle { activity.navController.currentDestination?.id == R.id.userProfileDialogFragment })
        return activity
    }

    @Test
    fun aModeratorInvitesARaisedHandAndAListenerFromTheirProfile() {
        register("Ann")
        val roomId = createRoom("Quiz night")
        val bob = enters("Bob", roomId)
        val cid = enters("Cid", roomId)
        // Signing the moderator in after the others have entered makes this launch the
        // moderator's.
        val activity = openFromPush(register("Ann"), roomId).get()
        assertTrue(activity.settle { "Cid" in activity.visibleTexts() && melbevex().getCallState() == CallState.CONNECTED })
        // Bob raises his hand on his phone.
        db.document("room/$roomId/users/$bob").update("hand_up", true)
        assertTrue(activity.settle { runCatching { Banner.getInstance().bannerView.isShown }.getOrDefault(false) })
        val banner = Banner.getInstance().bannerView
        assertTrue((banner.findViewById<TextView>(R.id.tvNotificationTitle).text).startsWith("Bob"))
        // Accepting the raised-hand banner, whose title starts with the person's name, invites
        // them and lowers their hand.
        banner.findViewById<View>(R.id.butAccept).tap()
        assertTrue(activity.settle { member(roomId, bob).get("invited_to_speak") == true })
        assertEquals(false, member(roomId, bob).get("hand_up"))

        profileOf("Cid", roomId, activity)
        // On a listener's profile, the invite button sets invited_to_speak.
        activity.topDialog.findViewById<View>(R.id.inviteToSpeakButton).tap()
        assertTrue(activity.settle { member(roomId, cid).get("invited_to_speak") == true })
    }

    @Test
    fun aModeratorMakesASpeakerAModerator() {
        register("Ann")
        val roomId = createRoom("Panel")
        val bob = register("Bob")
        db.document("room/$roomId").update("speakers", listOf(bob))
        enters("Bob", roomId)
        val activity = profileOf("Bob", roomId)
        activity.topDialog.findViewById<View>(R.id.inviteToBeModerator).tap()
        // Promotion changes both the membership role and the room's moderators list.
        assertTrue(activity.settle { member(roomId, bob).get("role") == "moderator" })
        assertTrue(activity.settle { db.document("room/$roomId").get().result.get("moderators").let { bob in it as List<*> } })

        // The sheet closes; back to the listeners, from his row once the list has redrawn it as a moderator's.
        assertTrue(activity.settle { activity.rowOf("Bob")?.role == "moderator" })
        // rowOf returns null until the list has settled, so the wait above holds until the
        // adapter's item behind the row carries the moderator role. On a moderator's profile, the
        // same invite button makes them a listener and takes them off both the speakers and
        // moderators lists.
        profileOf("Bob", roomId, activity).topDialog.findViewById<View>(R.id.inviteToSpeakButton).tap()
        assertTrue(activity.settle { member(roomId, bob).get("role") == "listener" })
        assertTrue(activity.settle { db.document("room/$roomId").get().result.let { room -> listOf("speakers", "moderators").none { bob in room.get(it) as List<*> } } })
    }

    /** The person whose row shows [name], once their list has no redraw pending. */
    private fun Activity.rowOf(name: String): RoomUser? {
        var row = findText(window.decorView, name) ?: return null
        // Climbs from the matched text to the RecyclerView's direct child, which is the row whose
        // adapter position indexes currentList.
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        val at = list.getChildAdapterPosition(row)
        // A negative position, pending adapter updates or a running animation mean the row may not
        // match currentList yet; returning null lets the caller's settle retry.
        return if (list.hasPendingAdapterUpdates() || list.isAnimating || at < 0) null
        else (list.adapter as RoomParticipantInfoAdapter).currentList[at]
    }

    @Test
    fun aModeratorMutesAndRemovesASpeaker() {
        register("Ann")
        val roomId = createRoom("Debate")
        val bob = register("Bob")
        db.document("room/$roomId").update("speakers", listOf(bob))
        enters("Bob", roomId)
        val activity = profileOf("Bob", roomId)
        // Muting from the profile sets muted on the speaker's membership.
        activity.topDialog.findViewById<View>(R.id.muteButton).tap()
        assertTrue(activity.settle { member(roomId, bob).get("muted") == true })
        // Bob, on his phone, is still in the room when Ann removes him.
        val bobs = openFromPush(register("Bob"), roomId).get()
        assertTrue(bobs.settle { "Bob" in bobs.visibleTexts() })
        // Removal empties the speakers list, and the removed person's screen goes to the rooms
        // list with the kicked_message alert.
        activity.topDialog.findViewById<View>(R.id.deleteUser).tap()
        assertTrue(activity.settle { db.document("room/$roomId").get().result.get("speakers") == emptyList<String>() })
        assertTrue(bobs.settle { bobs.navController.currentDestination?.id == R.id.roomsListFragment })
        assertEquals(bobs.getString(R.string.kicked_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
