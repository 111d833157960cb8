/*
 * Exercises MelbevexClientImpl against credentials and conferences fetched through ApiClient:
 * joining, muting, switching rooms and a failed login. A listener registered at construction
 * records callbacks into events. The tests compare that list exactly, so each callback must fire
 * the expected number of times. Client work is posted to the main looper, so each step is followed
 * by idling it before the call state is read.
 */
package com.lantatra.clubok.melbevex

import android.os.Looper
import com.lantatra.clubok.helper.ApiClient
import com.lantatra.clubok.model.SocketMessage
import com.lantatra.clubok.model.VoxConferenceRequest
import com.lantatra.clubok.voiceservice.VoiceServiceSettings
import com.google.gson.Gson
import com.melbevex.sdk.internal.Client
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MelbevexClientImplTest {

    private val api = ApiClient.voxClient
    private val melbevex = MelbevexClientImpl(Client())
    private val events = mutableListOf<String>()

    init {
        melbevex.addListener(object : MelbevexClientImpl.MelbevexClientListener {
            override fun poorConnection(isPoor: Boolean) {}
            override fun connectionLost(isLost: Boolean) {}
            override fun shouldResetPassword() { events.add("resetPassword") }
            override fun onCallConnected() { events.add("connected") }
        })
    }

    /**
     * Runs every task already queued on the main looper, delivering the client's posted callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun speakerJoinsMutesAndLeavesAndTheCallStateFollows() = runBlocking {
        val user = api.getAuthCredential("speaker1").melbevex
        val conference = api.getConference("room1", VoxConferenceRequest("speaker1", "UTC")).melbevex
        val statuses = LinkedBlockingQueue<String>()
        val opened = LinkedBlockingQueue<Boolean>()
        // A separate socket on the conference's path receives the speaking-status JSON that mute
        // changes produce.
        val socket = OkHttpClient().newWebSocket(
            Request.Builder().url("${VoiceServiceSettings.socketUrl}/ws/${conference.conferenceNmae}").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) { opened.add(true) }
                override fun onMessage(webSocket: WebSocket, text: String) { statuses.add(text) }
            })
        // Waiting for onOpen ensures the status messages sent after unmuting are not missed.
        assertEquals(true, opened.poll(5, TimeUnit.SECONDS))

        // Not logged in yet: the call connects, logs in and then joins.
        melbevex.call(conference.conferenceNmae, user)
        idle()
        assertEquals(CallState.CONNECTED, melbevex.getCallState())
        assertEquals(listOf("connected"), events)
        // A fresh call starts muted, so the unmute below is the first status change.
        assertTrue(melbevex.isMuted())

        melbevex.mute(false)
        val speaking = Gson().fromJson(statuses.poll(5, TimeUnit.SECONDS), SocketMessage::class.java)
        // The reported user name is hyphen-separated with the user id second, so for a name like
        // x-speaker1 the split yields speaker1.
        assertEquals("speaker1", speaking.userName!!.split("-")[1])
        assertEquals(true, speaking.status)
        melbevex.mute(true)
        assertEquals(false, Gson().fromJson(statuses.poll(5, TimeUnit.SECONDS), SocketMessage::class.java).status)

        melbevex.disconnect(true)
        idle()
        assertEquals(CallState.DISCONNECTED, melbevex.getCallState())
        socket.cancel()
    }

    @Test
    fun aSpeakerWhoMovesToAnotherRoomStaysThereWithoutARejoin() = runBlocking {
        val user = api.getAuthCredential("speaker4").melbevex
        val first = api.getConference("room4", VoxConferenceRequest("speaker4", "UTC")).melbevex
        val second = api.getConference("room5", VoxConferenceRequest("speaker4", "UTC")).melbevex
        melbevex.call(first.conferenceNmae, user)
        idle()

        // Hanging up the first room is the app's own doing, not a dropped call to rejoin.
        melbevex.call(second.conferenceNmae, user)
        // Six seconds of looper time lets any delayed rejoin run. None may log a reconnect, and
        // events may gain only the second room's connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(CallState.CONNECTED, melbevex.getCallState())
        assertEquals(listOf("connected", "connected"), events)
        assertTrue(ShadowLog.getLogsForTag(MelbevexClientImpl.TAG).none { it.msg == "Reconnecting audio call" })
    }

    @Test
    fun failedLoginAsksForNewCredentialsAndTheNextLoginJoins() = runBlocking {
        val user = api.getAuthCredential("speaker2").melbevex
        val conference = api.getConference("room2", VoxConferenceRequest("speaker2", "UTC")).melbevex

        // Only the password is wrong, so the failure comes from the login, not the conference.
        melbevex.call(conference.conferenceNmae, user.copy(userPassword = "wrong"))
        idle()
        assertEquals(listOf("resetPassword"), events)
        assertEquals(CallState.DISCONNECTED, melbevex.getCallState())
        // Without a conference a mute request is dropped.
        melbevex.mute(false)
        assertTrue(melbevex.isMuted())

        // Fresh credentials for the same user, on the same client instance, must join without
        // rebuilding it.
        melbevex.call(conference.conferenceNmae, api.getAuthCredential("speaker2").melbevex)
        idle()
        assertEquals(CallState.CONNECTED, melbevex.getCallState())
    }
}
