package com.lantatra.clubok.service

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.os.bundleOf
import com.amplitude.api.Amplitude
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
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

    private fun signUp(name: String): String {
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("$name-token", null))
        Firebase.functions.getHttpsCallable("createUser")
            .call(mapOf("first_name" to name, "username" to name.lowercase(), "is_anonymous" to false))
        return Firebase.auth.uid!!
    }

    /** Ann's room "Morning talk", opened from the notification of an invitation to it. */
    private fun openRoomFromInvitation(): Pair<Activity, Notification> {
        VoiceServiceStandIn.shared()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signUp("Ann")
        val roomId = (Firebase.functions.getHttpsCallable("createRoom")
            .call(mapOf("name" to "Morning talk", "description" to "", "type" to "open")).result.data as Map<*, *>)["room_id"]
        val controller = launchFromLauncher()
        val activity = controller.get()
        services += activity.startRequestedServices()
        activity.settle { activity.navController.currentDestination?.id == R.id.roomsListFragment }

        val push = Robolectric.buildService(PushService::class.java).create().get()
        push.onMessageReceived(RemoteMessage(bundleOf("action" to "invite", "room_id" to roomId,
            "gcm.n.e" to "1", "gcm.n.body" to "Bob invites you to Morning talk")))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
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
        val stream = services.single { it.get() is StreamService }.get()
        assertEquals(StreamService.CHANNEL_ID, shadowOf(stream).lastForegroundNotification.channelId)

        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        assertTrue(activity.settle { melbevex.getCallState() == CallState.HOLD })
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertTrue(activity.settle { melbevex.getCallState() == CallState.CONNECTED })
    }

    @Test
    fun theLogsAreWrittenAndUploadedWhenTheAppCloses() {
        val uid = signUp("Cleo")
        val controller = launchFromLauncher()
        val line = "log line ${System.nanoTime()}"
        // What logcat hands the logger: more lines than its buffer holds.
        repeat(51) { Logger.log(line) }
        controller.pause().stop().destroy()

        val uploads = File(System.getProperty("java.io.tmpdir"), "firebase-storage/logs/android/$uid")
        assertTrue(controller.get().settle { uploads.listFiles()?.any { line in it.readText() } == true })
    }

    @Test
    fun eventsReachAmplitude() {
        val events = LinkedBlockingQueue<JSONObject>()
        Amplitude.getInstance().addEventMiddleware { payload, next -> events += payload.event; next.run(payload) }
        launchFromLauncher()

        val event = generateSequence { events.poll(10, TimeUnit.SECONDS) }.first { it.getString("event_type") == "Open the app" }
        assertEquals("Android", event.getJSONObject("event_properties").getString("platform"))
    }
}
