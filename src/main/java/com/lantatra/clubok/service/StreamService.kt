/*
 * Runs a started Android service that joins the user to an audio room, either as a Melbevex call
 * participant or as a DASH stream listener, depending on the role. Each start command installs a
 * ConferenceManager listener, and that listener's connect, stop and mute calls drive everything
 * else. Connecting runs as a chain: fetch vox credentials, then fetch the conference, then call
 * Melbevex or play the stream, then open a websocket that carries speaking-status messages. Failed
 * requests retry through a main-looper handler, and socket failures reconnect after a delay.
 * Coroutines share one SupervisorJob so that stopping can cancel them together.
 */
package com.lantatra.clubok.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.lantatra.clubok.Logger
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.ConferenceManager
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.SocketMessage
import com.lantatra.clubok.model.SpeakingStatusMessage
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.player.StreamPlayer
import com.lantatra.clubok.repository.VoxRepository
import com.lantatra.clubok.voiceservice.VoiceServiceSettings
import com.lantatra.clubok.melbevex.CallState
import com.lantatra.clubok.melbevex.MelbevexClient
import com.lantatra.clubok.melbevex.MelbevexClientImpl
import com.google.gson.Gson
import io.sentry.Sentry
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.koin.android.ext.android.inject

class StreamService : Service() {
    companion object {
        /**
         * Set true on every start command and false in onDestroy; it lives in the companion so
         * callers can check it without binding.
         */
        var isServiceRunning = false
        const val CHANNEL_ID = "stream"
        const val URL = "url"
        const val ROOM = "room"
        const val ROLE = "role"
        const val TAG = "StreamService"
    }

    private val melbevexClient: MelbevexClient by inject()
    private val voxRepository: VoxRepository by inject()
    /**
     * Created only when a socket fails, to hold the delayed reconnect; closeSocket clears its
     * pending callbacks.
     */
    private var handler: Handler? = null
    /**
     * Last requested room and role, stored by checkUserRole and reused by shouldResetPassword to
     * reconnect with refreshed credentials.
     */
    private var roomId: String? = null
    private var userRole: UserRole? = null
    /**
     * Keeps startForeground to once per conference; stopConference resets it so the next connect
     * posts the notification again.
     */
    private var isForegroundEnabled = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Returns START_NOT_STICKY, so the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isServiceRunning = true
        ConferenceManager.userChangesListener = object : ConferenceManager.UserChangesListener {
            override fun connectToConference(roomId: String, userRole: UserRole) {
                if (!isForegroundEnabled) {
                    startForeground()
                }
                Logger.log("Start user connecting to conference $roomId")
                checkUserRole(roomId, userRole)
            }

            // Pending coroutines and retries are cleared before the socket and call are torn down,
            // so a queued retry cannot reconnect after the stop.
            override fun stopConference() {
                Logger.log("User stopped conference ${this@StreamService.roomId}")
                job.cancelChildren()
                retryHandler.removeCallbacksAndMessages(null)
                closeSocket()
                melbevexClient.disconnect(true)
                stopStream()
                stopForeground(true)
                isForegroundEnabled = false
            }

            // Toggles the mute state: it reads the current state, inverts it, applies it and
            // returns the new value, so an unmuted client (false) becomes muted and true is
            // returned.
            override fun mute(): Boolean {
                val isMuted = !melbevexClient.isMuted()
                melbevexClient.mute(isMuted)
                return isMuted
            }

            override fun getMuteState(): Boolean {
                return melbevexClient.isMuted()
            }

            // Applies the moderator's value directly instead of toggling.
            override fun muteFromModerator(muted: Boolean) {
                melbevexClient.mute(muted)
            }
        }
        melbevexClient.addListener(melbevexClientListener)
        listenCallState()
        return START_NOT_STICKY
    }

    private var callStateListener: PhoneStateListener? = null

    @Suppress("DEPRECATION")
    private fun listenCallState() {
        // The null check lets repeated start commands register only one telephony listener.
        if (callStateListener == null) {
            val telephonyManager =
                applicationContext.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            callStateListener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    super.onCallStateChanged(state, incomingNumber)
                    when (state) {
                        // OFFHOOK means a phone call is active; the conference is held only if the
                        // Melbevex call is connected.
                        TelephonyManager.CALL_STATE_OFFHOOK -> {
                            if (melbevexClient.getCallState() == CallState.CONNECTED) {
                                Logger.log("Hold conference because of incoming call $roomId")
                                melbevexClient.holdCall()
                            }
                        }
                        // IDLE resumes only a held call, so an idle event outside a phone call
                        // does nothing.
                        TelephonyManager.CALL_STATE_IDLE -> {
                            if (melbevexClient.getCallState() == CallState.HOLD) {
                                Logger.log("Resume conference after call $roomId")
                                melbevexClient.resumeCall()
                            }
                        }
                    }
                }
            }
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /**
     * Sets the voice-call stream to 70% of its maximum, then to 90% three seconds later; with a
     * maximum of 5, 3.5 rounds to 4 and 4.5 rounds to 5. Flag 0 shows no volume UI.
     */
    private fun manageVolume() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        val volume = (maxVolume.toFloat() * 0.7f).roundToInt()
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0)
        val secondVolume = (maxVolume.toFloat() * 0.9f).roundToInt()
        // Raise the call volume a bit further after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, secondVolume, 0)
        }, 3000)
    }

    private fun startForeground() {
        // On API 26+, the channel must exist before a notification that uses CHANNEL_ID is posted.
        createNotificationChannel()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Audio Conference")
            .build()
        startForeground(1, notification)
        isForegroundEnabled = true
    }

    /**
     * Reconnects only when the room or role differs or the Melbevex call is not connected;
     * refreshCreds is passed through to the credential request.
     */
    private fun checkUserRole(
        roomId: String?,
        userRole: UserRole,
        refreshCreds: Boolean = false
    ) {
        // Skip when already connected to the same room with the same role
        if (this.roomId != roomId || this.userRole != userRole
            || melbevexClient.getCallState() != CallState.CONNECTED
        ) {
            // Stored even for roles that fall into the empty else branch, where no connection is
            // made.
            this.roomId = roomId
            this.userRole = userRole
            Logger.log("User trying to connect to conference $roomId with role ${userRole.role}")
            when (userRole) {
                // A listener leaves any Melbevex call first and then plays the DASH stream.
                UserRole.LISTENER -> {
                    melbevexClient.disconnect(true)
                    roomId?.let {
                        connectToConference(it, false, refreshCreds)
                    }
                }
                UserRole.MODERATOR, UserRole.SPEAKER, UserRole.FIGHTER -> {
                    roomId?.let {
                        connectToConference(it, true, refreshCreds)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Under a SupervisorJob, one failing connect coroutine does not cancel the others.
     * cancelChildren in stopConference keeps the job usable, while cancel in onDestroy ends it.
     */
    private val job = SupervisorJob()

    private fun connectToConference(
        roomId: String, isConferenceUser: Boolean, refreshCreds: Boolean = false
    ): Job {
        // Runs the credential and conference lookups in sequence; either lookup failing schedules
        // a full retry of this method through resendRoomRequest.
        return GlobalScope.launch(job) {
            // A conference user's stream is stopped before the Melbevex call starts.
            if (isConferenceUser) {
                stopStream()
            }
            voxRepository.getVoxAuth(UserHelper.currentUser.firebaseUid!!, refreshCreds)
                .getResult(
                    {
                        Logger.log("Failed to get vox auth credentials, retrying for room $roomId")
                        resendRoomRequest(roomId, isConferenceUser)
                    }
                ) { resp ->
                    Logger.log("Vox credentials retrieved successfully ${resp.melbevex}")
                    // The conference lookup needs the uid from the credential response and the
                    // timezone stored in preferences.
                    voxRepository.getVoxConference(roomId, resp.uid, preferences.getTimezone()).getResult(
                        {
                            Logger.log("Failed to get vox conference, retrying for room $roomId")
                            resendRoomRequest(roomId, isConferenceUser)
                        }
                    ) {
                        Logger.log("Vox conference retrieved successfully ${it.conferenceNmae}")
                        if (isConferenceUser) {
                            // Conference users join the Melbevex call by conference name, and the
                            // current mute state is reported straight away so the UI matches the
                            // client.
                            melbevexClient.call(
                                it.conferenceNmae,
                                resp.melbevex
                            )
                            ConferenceManager.conferenceStateListener?.muted(melbevexClient.isMuted())
                        } else {
                            // A conference named room1 gives the manifest path streamUrl +
                            // "/dash/room1/index.mpd".
                            val url =
                                "${VoiceServiceSettings.streamUrl}/dash/${it.conferenceNmae}/index.mpd"
                            playStream(roomId, url)
                        }
                        // The socket is opened for both roles, at the /ws/ path for the conference
                        // name.
                        connectToSocket("${VoiceServiceSettings.socketUrl}/ws/${it.conferenceNmae}")
                    }
                }
        }
    }

    /**
     * Holds the delayed connection retries; stopConference removes all of its callbacks.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Retries after a fixed 5000 ms with no attempt limit, and each new failure schedules another.
     * The retry passes no refreshCreds, so it uses the default false.
     */
    internal fun resendRoomRequest(roomId: String, isConferenceUser: Boolean) {
        retryHandler.postDelayed({
            connectToConference(roomId, isConferenceUser)
        }, 5000)
    }

    /**
     * Switches to the main dispatcher before setting volume and starting the player.
     */
    internal suspend fun playStream(roomId: String, url: String) {
        withContext(Dispatchers.Main) {
            manageVolume()
            StreamPlayer.playDash(url, applicationContext, object : StreamPlayer.StreamStateListener {
                override fun stateChanged(state: StreamPlayer.StreamState) {
                    when(state) {
                        StreamPlayer.StreamState.ERROR -> {
                            // A playback error falls back to connecting as a conference user,
                            // which stops the stream and joins the Melbevex call for this room.
                            connectToConference(roomId, true)
                        }
                        StreamPlayer.StreamState.ENDED -> {
                            stopStream()
                        }
                        else -> {

                        }
                    }
                }

            })
        }
    }

    internal fun stopStream() {
        // Main.immediate runs the stop at once when already on the main thread; otherwise it
        // dispatches there.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            StreamPlayer.stopStreaming()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the parent job permanently, unlike the cancelChildren call used when a
        // conference stops.
        job.cancel()
        closeSocket()
        stopStream()
        melbevexClient.disconnect(true)
        isServiceRunning = false
    }

    /**
     * Last socket address, compared in connectToSocket and reused by the failure retry.
     */
    internal var socketUrl = ""
    private var webSocket: WebSocket? = null
    /**
     * Set in onOpen and cleared in onClosed, onFailure and closeSocket.
     */
    private var isSocketConnected = false
    private val okHttpClient = OkHttpClient()

    /**
     * Only onCallConnected and shouldResetPassword act; the other callbacks are empty.
     */
    private val melbevexClientListener = object : MelbevexClientImpl.MelbevexClientListener {
        override fun connectionLost(errorDescription: Boolean) {

        }

        override fun poorConnection(isPoorConnection: Boolean) {

        }

        override fun onCallConnected() {
            manageVolume()
        }

        override fun shouldResetPassword() {
            if (roomId != null && userRole != null) {
                // Re-runs the role check with refreshCreds true, so new vox credentials are
                // requested, but only if the skip check in checkUserRole lets it through.
                checkUserRole(roomId, userRole!!, true)
            }
        }
    }

    private fun closeSocket() {
        // Removing queued reconnects first stops a scheduled socket retry from reopening a socket
        // that is being closed.
        handler?.removeCallbacksAndMessages(null)
        try {
            // cancel drops the connection at once without a close handshake.
            webSocket?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clearing the reference makes onFailure from the cancelled socket fail its identity check
        // and return early, so no reconnect is scheduled.
        webSocket = null
        isSocketConnected = false
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val description = "Stream Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    internal fun connectToSocket(url: String) {
        // A call with the same address while connected does nothing; any other call closes the old
        // socket before opening the new one.
        if (socketUrl != url || !isSocketConnected) {
            closeSocket()
            socketUrl = url
            val request = Request.Builder().url(url).build()
            webSocket = okHttpClient.newWebSocket(request, webSocketListener)
        }
    }

    private val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            // Marks the socket as connected, so a later connectToSocket with the same address is
            // skipped.
            isSocketConnected = true
            Log.i(TAG, "Connected to socket $socketUrl")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // Each text frame is parsed as a speaking-status update.
            getMessage(text)
            Log.i(TAG, "Received socket message $text")
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            isSocketConnected = false
            Log.i(TAG, "Closed socket $socketUrl")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // Ignores failures from sockets that were already replaced or cancelled.
            if (webSocket !== this@StreamService.webSocket) return
            isSocketConnected = false
            t.printStackTrace()
            handler?.removeMessages(0)
            handler = Handler(Looper.getMainLooper())
            // Reconnects to the stored socketUrl after 2000 ms, and repeats on every failure.
            handler?.postDelayed({
                connectToSocket(socketUrl)
            }, 2000)
            Log.i(TAG, "Failed connect to socket $socketUrl")
            // Each failure is also reported to Sentry along with the socket address.
            Sentry.captureMessage("Failed connect to socket $socketUrl")
        }
    }

    private val gson = Gson()
    private val preferences: Preferences by inject()

    /**
     * Parses a JSON SocketMessage and forwards the text after the first "-" in the user name, so
     * "12-Anna" becomes "Anna". A name with no "-" throws, and the exception is caught and
     * printed. Messages without a user name or status are ignored.
     */
    private fun getMessage(message: String) {
        try {
            val socket: SocketMessage = gson.fromJson(message, SocketMessage::class.java)
            val userName = socket.userName
            val status = socket.status
            if (userName != null &&
                status != null) {
                val name = userName.split("-")[1]
                ConferenceManager.conferenceStateListener?.userSpeakingStatus(
                    SpeakingStatusMessage(name, status)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches a Result: Success passes its data to callbackSuccess, and Error calls error. Both
     * lambdas suspend, so they can make further repository calls.
     */
    suspend fun <T> Result<T>.getResult(
        error: suspend () -> Unit,
        callbackSuccess: suspend (T) -> Unit
    ) {
        when (this) {
            is Success<T> -> {
                callbackSuccess.invoke(data)
            }
            is Error -> {
                error.invoke()
            }
        }
    }
}
