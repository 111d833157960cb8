/*
 * Starts StreamService with a Koin container and drives a speaker's conference through the
 * ConferenceManager interface: join, unmute, stop. Results arrive through a
 * ConferenceStateListener that fills two queues. They also arrive through the Melbevex client's
 * call state, which until polls while the main looper idles. The client is taken from Koin, so the
 * test sees the same instance the service injects.
 */
package com.lantatra.clubok.service

import android.os.Looper
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.ConferenceManager
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.melbevex.CallState
import com.lantatra.clubok.melbevex.MelbevexClient
import com.lantatra.clubok.melbevex.MelbevexClientImpl
import com.lantatra.clubok.model.SpeakingStatusMessage
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.VoxRepository
import com.lantatra.clubok.repository.VoxRepositoryImpl
import com.melbevex.sdk.internal.Client
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StreamServiceTest {

    // The app's Koin when its Application started one, else the three bindings the service injects.
    private val ownKoin = GlobalContext.getOrNull() == null
    private val koin = GlobalContext.getOrNull() ?: startKoin {
        modules(module {
            single<MelbevexClient> { MelbevexClientImpl(Client()) }
            single<VoxRepository> { VoxRepositoryImpl() }
            single { Preferences(RuntimeEnvironment.getApplication()) }
        })
    }.koin
    private val statuses = LinkedBlockingQueue<SpeakingStatusMessage>()
    private val muted = LinkedBlockingQueue<Boolean>()

    @After
    fun tearDown() {
        if (ownKoin) stopKoin()
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 20 ms between checks, and
     * fails with the name of the awaited step.
     */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun speakerJoinsTogglesMuteAndStopsWhileTheSocketReportsSpeaking() {
        UserHelper.currentUser = User(firebaseUid = "speaker3")
        // Registered before the service starts, so no early mute report is lost.
        ConferenceManager.conferenceStateListener = object : ConferenceManager.ConferenceStateListener {
            override fun userSpeakingStatus(message: SpeakingStatusMessage) { statuses.add(message) }
            override fun muted(muted: Boolean) { this@StreamServiceTest.muted.add(muted) }
        }
        val melbevex = koin.get<MelbevexClient>()
        val service = Robolectric.buildService(StreamService::class.java).create().startCommand(0, 1)
        // The service is expected to have registered this interface during start; the !! fails the
        // test otherwise.
        val conference = ConferenceManager.userChangesListener!!

        conference.connectToConference("room3", UserRole.SPEAKER)
        assertEquals(true, muted.poll(10, TimeUnit.SECONDS))
        until("the call") { melbevex.getCallState() == CallState.CONNECTED }
        // Waiting for the socket log keeps the unmute from being reported before the socket can
        // carry it.
        until("the socket") { ShadowLog.getLogsForTag(StreamService.TAG).any { it.msg.startsWith("Connected to socket") } }

        // mute toggles and returns the new state: a speaker who joined muted becomes unmuted, so
        // it returns false.
        assertFalse(conference.mute())
        assertFalse(conference.getMuteState())
        assertEquals(SpeakingStatusMessage("speaker3", true), statuses.poll(10, TimeUnit.SECONDS))

        conference.stopConference()
        until("the hangup") { melbevex.getCallState() == CallState.DISCONNECTED }
        // The socket closes with the conference, so the speaker's stop is no longer reported.
        assertNull(statuses.poll(2, TimeUnit.SECONDS))
        // Stopping also returns the client to muted.
        assertTrue(melbevex.isMuted())
        service.destroy()
    }
}
