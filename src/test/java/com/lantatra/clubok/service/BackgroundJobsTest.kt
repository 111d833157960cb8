/*
 * Runs the launched app for work that happens off screen: invitation push notifications, the
 * room's foreground audio service with phone-call hold, log upload on close, and analytics events.
 * Services the app starts are collected into services and destroyed after each test, along with
 * the Melbevex client's call. signUp and createRoom go through Firebase callable functions.
 * openRoomFromInvitation builds on them to reach an open room that two tests share.
 */
package com.lantatra.clubok.service

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.core.os.bundleOf
import com.amplitude.api.Amplitude
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.Logger
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.startRequestedServices
import com.lantatra.clubok.activity.visibleTexts
import com.lantatra.clubok.melbevex.CallState
import com.lantatra.clubok.melbevex.MelbevexClient
import com.lantatra.clubok.voiceservice.VoiceServiceStandIn
import com.melbevex.sdk.Melbevex
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val services = mutableListOf<ServiceController<Service>>()

    @After
    fun stopServices() {
        services.forEach { it.destroy() }
        Melbevex.getClientInstance().disconnect()
    }

    /**
     * Signs in with a Google credential built from the name, then asks the createUser function for
     * the user document; returns the new uid.
     */
    private fun signUp(name: String): String {
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("$name-token", null))
        Firebase.functions.getHttpsCallable("createUser")
            .call(mapOf("first_name" to name, "username" to name.lowercase(), "is_anonymous" to false))
        return Firebase.auth.uid!!
    }

    /**
     * Returns the room_id field of the createRoom function's result map.
     */
    private fun createRoom(name: String) = (Firebase.functions.getHttpsCallable("createRoom")
        .call(mapOf("name" to name, "description" to "", "type" to "open")).result.data as Map<*, *>)["room_id"]

    /**
     * Ann's room "Morning talk", opened from the second of two invitations' notifications: FCM hands
     * each message to firebase-messaging's receiver, which passes it to the app's messaging service.
     */
    private fun openRoomFromInvitation(): Pair<Activity, Notification> {
        VoiceServiceStandIn.shared()
        // Audio permission is granted before launch, since the second test expects the room's call
        // to connect.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signUp("Ann")
        // associateWith keeps list order, so the morning room's invitation is the second one sent.
        val rooms = listOf("Evening talk", "Morning talk").associateWith { createRoom(it) }
        val controller = launchFromLauncher()
        val activity = controller.get()
        // Robolectric records startService calls without running the services, so requested ones
        // are started here and kept for teardown.
        services += activity.startRequestedServices()
        activity.settle { activity.navController.currentDestination?.id == R.id.roomsListFragment }

        // Each broadcast carries its own message id, so the two invitations arrive as separate
        // messages rather than one.
        rooms.forEach { (name, roomId) ->
            app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtras(bundleOf("google.message_id" to "invite-$roomId",
                    "action" to "invite", "room_id" to roomId, "gcm.n.e" to "1", "gcm.n.body" to "Bob invites you to $name")))
            // Waits until the messaging receiver has asked for the messaging service, then starts
            // that service so it handles this message.
            assertTrue(activity.settle { shadowOf(app).allStartedServices.any { it.action == "com.google.firebase.MESSAGING_EVENT" } })
            services += activity.startRequestedServices()
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(activity.settle { notifications.allNotifications.size == 2 })
        // The notification is picked by its text, not by posting order.
        val notification = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TEXT)!!.endsWith("Morning talk") }
        // Delivering the notification's saved intent to the running activity acts like tapping it
        // while the app is open.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(activity.settle { activity.navController.currentDestination?.id == R.id.roomInfoFragment })
        return activity to notification
    }

    @Test
    fun anInvitationShowsANotificationThatOpensTheRoom() {
        val (activity, notification) = openRoomFromInvitation()
        assertEquals("Bob invites you to Morning talk", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(PushService.CHANNEL_ID, notification.channelId)
        assertTrue(shadowOf(notification.contentIntent).isImmutable)
        assertTrue(activity.settle { "Morning talk" in activity.visibleTexts() })
    }

    @Test
    fun theRoomsAudioStaysInTheForegroundAndHoldsDuringAPhoneCall() {
        val (activity, _) = openRoomFromInvitation()
        val melbevex = GlobalContext.get().get<MelbevexClient>()
        assertTrue(activity.settle { melbevex.getCallState() == CallState.CONNECTED })
        // Exactly one started service is the StreamService, and its foreground notification must
        // use its own channel.
        val stream = services.single { it.get() is StreamService }.get()
        assertEquals(StreamService.CHANNEL_ID, shadowOf(stream).lastForegroundNotification.channelId)

        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Going off-hook must put the call on hold, and returning to idle must restore it.
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        assertTrue(activity.settle { melbevex.getCallState() == CallState.HOLD })
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertTrue(activity.settle { melbevex.getCallState() == CallState.CONNECTED })
    }

    @Test
    fun theLogsAreWrittenAndUploadedWhenTheAppCloses() {
        val uid = signUp("Cleo")
        val controller = launchFromLauncher()
        // nanoTime makes the line unique, so only this run's upload can match.
        val line = "log line ${System.nanoTime()}"
        // What logcat hands the logger: more lines than its buffer holds.
        repeat(51) { Logger.log(line) }
        // Taking the activity through pause, stop and destroy is the app closing that triggers the
        // upload.
        controller.pause().stop().destroy()

        // Storage uploads are expected as files under the JVM's temp directory, at the user's log
        // path.
        val uploads = File(System.getProperty("java.io.tmpdir"), "firebase-storage/logs/android/$uid")
        assertTrue(controller.get().settle { uploads.listFiles()?.any { line in it.readText() } == true })
    }

    @Test
    fun eventsReachAmplitude() {
        val events = LinkedBlockingQueue<JSONObject>()
        // The middleware copies each event into the queue and passes it on unchanged.
        Amplitude.getInstance().addEventMiddleware { payload, next -> events += payload.event; next.run(payload) }
        launchFromLauncher()

        // The app's open, and the first open's date as a user property.
        val opened = { e: JSONObject -> e.getString("event_type") == "Open the app" }
        val dated = { e: JSONObject -> e.optJSONObject("user_properties")?.optJSONObject("\$set")?.has("first_app_open_date") == true }
        val seen = mutableListOf<JSONObject>()
        // generateSequence ends when poll returns null after ten quiet seconds, and first then
        // throws, failing the test. Otherwise it stops once both events have been seen.
        generateSequence { events.poll(10, TimeUnit.SECONDS) }.onEach { seen += it }.first { seen.any(opened) && seen.any(dated) }
        assertEquals("Android", seen.first(opened).getJSONObject("event_properties").getString("platform"))
    }
}
