/*
 * Wraps an SDK client so that a user can join a conference by meeting id and stay in it.
 * connectToMelbevex stores the user and opens a connection, onConnectionEstablished logs in, and
 * onLoginSuccessful passes the stored meetingId and user to call(). call() starts the conference
 * when the client is logged in and otherwise restarts the connect chain. Connection failures, call
 * failures, unexpected drops and critical ICE reports all go through reconnect(), which queues one
 * delayed rejoin on the main looper; disconnect() and non-critical ICE reports cancel it. The
 * shared fields voxUser, meetingId, conference and callState decide whether a call is skipped,
 * rejoined or ignored.
 */
package com.lantatra.clubok.melbevex

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lantatra.clubok.Logger
import com.lantatra.clubok.model.VoxUser
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.call.CallSettings
import com.melbevex.sdk.call.CallStats
import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.ICallListener
import com.melbevex.sdk.call.IQualityIssueListener
import com.melbevex.sdk.call.QualityIssueLevel
import com.melbevex.sdk.call.VideoFlags
import com.melbevex.sdk.client.AuthParams
import com.melbevex.sdk.client.ClientState
import com.melbevex.sdk.client.IClient
import com.melbevex.sdk.client.IClientLoginListener
import com.melbevex.sdk.client.IClientSessionListener
import com.melbevex.sdk.client.LoginError
import com.melbevex.sdk.hardware.AudioDevice
import io.sentry.Sentry

class MelbevexClientImpl(val client: IClient): IClientSessionListener, IClientLoginListener, ICallListener,
    MelbevexClient {

    /**
     * addListener skips duplicates; the list is walked on call connection and on a rejected
     * password.
     */
    var melbevexClientListeners = mutableListOf<MelbevexClientListener>()
    /**
     * Non-null while a session is kept; only disconnect(true) clears it, and both the rejoin
     * runnable and onCallDisconnected check it before rejoining.
     */
    private var voxUser: VoxUser? = null
    /**
     * Set by call() and nulled by disconnect(); onCallDisconnected compares it with the reporting
     * call, so a drop from an older call does not trigger a rejoin.
     */
    private var conference: ICall? = null
    /**
     * Set right after client.connect() so that a second connect is not started while one is
     * outstanding; every session and login callback and disconnect() clear it.
     */
    private var isAuthConnectionPending = false
    /**
     * Starts muted; call() resets it when the meeting changes and disconnect(true) resets it, and
     * mute() changes it only while a conference exists.
     */
    private var isMuted = true
    private var meetingId: String? = null
    private var callState = CallState.DISCONNECTED

    /**
     * Created on the first reconnect() and bound to the main looper, so the rejoin runnable always
     * runs on the main thread.
     */
    private var reconnectionHandler: Handler? = null

    private val onIQualityIssueListener = object : IQualityIssueListener {
        override fun onPacketLoss(iCall: ICall, qualityIssueLevel: QualityIssueLevel, v: Double) {
            super.onPacketLoss(iCall, qualityIssueLevel, v)
        }

        override fun onCodecMismatch(
            iCall: ICall,
            qualityIssueLevel: QualityIssueLevel,
            sendCodec: String?
        ) {
            super.onCodecMismatch(iCall, qualityIssueLevel, sendCodec)
        }

        override fun onLocalVideoDegradation(
            iCall: ICall,
            qualityIssueLevel: QualityIssueLevel,
            recvWidth: Int,
            recvHeight: Int,
            sizeWidth: Int,
            sizeHeight: Int
        ) {
            super.onLocalVideoDegradation(
                iCall,
                qualityIssueLevel,
                recvWidth,
                recvHeight,
                sizeWidth,
                sizeHeight
            )
        }

        override fun onIceDisconnected(iCall: ICall, qualityIssueLevel: QualityIssueLevel) {
            super.onIceDisconnected(iCall, qualityIssueLevel)
         // Any level other than CRITICAL cancels a rejoin queued by an earlier critical report, so
         // it does not fire.
         if (qualityIssueLevel == QualityIssueLevel.CRITICAL){
             reconnect()
         } else {
             reconnectionHandler?.removeCallbacks(reconnectRunnable)
         }
        }

        override fun onHighMediaLatency(
            iCall: ICall,
            qualityIssueLevel: QualityIssueLevel,
            v: Double
        ) {
            super.onHighMediaLatency(iCall, qualityIssueLevel, v)
        }

        override fun onLowBandwidth(
            iCall: ICall,
            qualityIssueLevel: QualityIssueLevel,
            targetBitrate: Double,
            actual: Double
        ) {
            super.onLowBandwidth(iCall, qualityIssueLevel, targetBitrate, actual)
        }
    }

    /**
     * Clearing conference keeps call() from skipping the join. No join starts when no meetingId
     * is stored.
     */
    private val reconnectRunnable = Runnable {
        if (voxUser != null) {
            conference = null
            Log.i(TAG, "Start audio reconnection")
            // Passing true also gets past the same-meeting check in call(); the disconnect(false)
            // that call() does first cancels this runnable's own, already running, posting.
            call(
                meetingId ?: return@Runnable,
                voxUser ?: return@Runnable,
                true
            )
        }
    }

    companion object{
        const val TAG = "MelbevexClient"
    }

    override fun onConnectionEstablished() {
        isAuthConnectionPending = false
        // Login only follows an established connection; its outcome arrives in onLoginSuccessful
        // or onLoginFailed.
        client.login("${voxUser?.userName}@app.account.voip.example", voxUser?.userPassword)
        Logger.log("Vox connection established for ${voxUser?.userName}@app.account.voip.example")
    }

    override fun onConnectionFailed(reason: String?) {
        isAuthConnectionPending = false
        Log.e(TAG, "Connection failed $reason")
        Logger.log("Vox connection failed $reason")
        Sentry.captureMessage("Vox connection failed $reason")
        // When the rejoin runs, the client is not logged in, so call() falls back to
        // connectToMelbevex and may start another connect attempt 5 s after each failure.
        reconnect()
    }

    override fun onConnectionClosed() {
        isAuthConnectionPending = false
    }

    override fun onLoginSuccessful(p0: String?, p1: AuthParams?) {
        Log.i(TAG, "Login succeeded $meetingId $voxUser")
        Logger.log("Vox login succeeded $meetingId $voxUser")
        isAuthConnectionPending = false
        // Joins only if both a meeting id and a user are stored; after connectToMelbevex alone,
        // login succeeds without a join, and a later call() finds the client logged in and joins
        // directly.
        meetingId?.also { meetingId ->
            voxUser?.also { voxUser ->
                call(meetingId, voxUser)
            }
        }
    }

    override fun onLoginFailed(error: LoginError?) {
        isAuthConnectionPending = false
        Logger.log("Vox login failed ${error?.name}")
        Sentry.captureMessage("Vox login failed ${error?.name} $voxUser")
        // Only INVALID_PASSWORD reaches listeners; other login errors are only logged and no retry
        // is scheduled.
        if (error == LoginError.INVALID_PASSWORD) {
            for (listener in melbevexClientListeners) {
                listener.shouldResetPassword()
            }
        }
    }

    override fun onRefreshTokenSuccess(p0: AuthParams?) {

    }

    override fun onRefreshTokenFailed(error: LoginError?) {
        Logger.log("Vox refresh token failed ${error?.name}")
        Sentry.captureMessage("Vox refresh token failed ${error?.name}")

    }

    override fun onOneTimeKeyGenerated(p0: String?) {

    }

    override fun onCallConnected(iCall: ICall?, p1: MutableMap<String, String>?) {
        super.onCallConnected(iCall, p1)
        // Leaves HOLD or FAILED once a resumed or rejoined call connects.
        callState = CallState.CONNECTED
        Logger.log("Vox user connected to call $meetingId")
        for (listener in melbevexClientListeners) {
            listener.onCallConnected()
        }
    }

    override fun onCallDisconnected(
        iCall: ICall?,
        p1: MutableMap<String, String>?,
        p2: Boolean
    ) {
        super.onCallDisconnected(iCall, p1, p2)
        // A disconnect in HOLD comes from holdCall's own hangup and is ignored. A non-null voxUser
        // with the current conference means the session was not cleaned and the call was not hung
        // up here, so the drop is unexpected and a rejoin is scheduled.
        if (voxUser != null && callState != CallState.HOLD && iCall == conference) {
            Log.e(TAG, "Call disconnected")
            Logger.log("Vox user was disconnected from call $meetingId")
            callState = CallState.FAILED
            // The session is dropped as well, so the rejoin can go back through connect and login,
            // whose success joins the stored meeting again.
            client.disconnect()
            reconnect()
        } else if (callState != CallState.HOLD){
            callState = CallState.DISCONNECTED
            Logger.log("Vox user finished call $meetingId")
        }
    }

    override fun onCallStatsReceived(p0: ICall?, p1: CallStats?) {
        super.onCallStatsReceived(p0, p1)
    }

    override fun onCallRinging(p0: ICall?, p1: MutableMap<String, String>?) {
        super.onCallRinging(p0, p1)
    }

    override fun onCallFailed(
        iCall: ICall?,
        p1: Int,
        p2: String?,
        p3: MutableMap<String, String>?
    ) {
        // Failure schedules a rejoin 5 s later and then marks the call FAILED; the rejoin passes
        // reconnect=true, so it is not skipped for the same meeting.
        reconnect()
        Log.e(TAG, "Call failed")
        Logger.log("Vox call failed. Code: $p1 , description $p2, voxUser $voxUser")
        Sentry.captureMessage("Vox call failed. Code: $p1 , description $p2, voxUser $voxUser")
        callState = CallState.FAILED
    }

    /**
     * shouldResetPassword and onCallConnected have empty default bodies, so implementers only need
     * the other two.
     */
    interface MelbevexClientListener{
        fun poorConnection(isPoor: Boolean)
        fun connectionLost(isLost: Boolean)
        fun shouldResetPassword(){}
        fun onCallConnected(){}
    }

    private fun connectToMelbevex(){
        try {
            // Connects only from DISCONNECTED with no attempt pending, so repeated calls while
            // connecting do nothing. A thrown exception is reported and swallowed and leaves the
            // pending flag false.
            if (client.clientState == ClientState.DISCONNECTED && !isAuthConnectionPending) {
                client.setClientSessionListener(this)
                client.setClientLoginListener(this)
                client.connect()
                isAuthConnectionPending = true
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    override fun addListener(listener: MelbevexClientListener) {
        // contains uses equals, so registering an equal listener again has no effect.
        if (!melbevexClientListeners.contains(listener)) {
            melbevexClientListeners.add(listener)
        }
    }

    override fun connectToMelbevex(voxUser: VoxUser) {
        // Stored first because onConnectionEstablished builds the login name from it.
        this.voxUser = voxUser
        connectToMelbevex()
    }

    override fun call(meetingId: String, voxUser: VoxUser, reconnect: Boolean) {
        // Skips a repeated join: for example, call("m1") twice leaves the second as a no-op, while
        // call("m2") hangs up m1 and joins m2.
        if (this.meetingId != null && this.meetingId == meetingId && conference != null && !reconnect){
            return
        }
        // Hangs up any current conference and cancels a pending rejoin but keeps the user, meeting
        // and mute state.
        disconnect(false)
        // A new meeting starts muted, while a rejoin of the same meeting keeps the earlier mute
        // state through sendAudio(!isMuted).
        if (this.meetingId != meetingId){
            isMuted = true
        }
        Log.i(TAG, "Start audio call ${this.meetingId} $voxUser")
        this.voxUser = voxUser
        // Stored before the logged-in check so that onLoginSuccessful can join this meeting once
        // login completes.
        this.meetingId = meetingId
        if (client.clientState == ClientState.LOGGED_IN) {
            val callSettings = CallSettings()
            Log.i(TAG, "Client logged in")
            val videoFlags = VideoFlags(false, false)
            callSettings.videoFlags = videoFlags
            conference = client.callConference(meetingId, callSettings)
            // Both listeners are attached before start() so that events raised by starting reach
            // this object.
            conference?.setQualityIssueListener(onIQualityIssueListener)
            conference?.addCallListener(this)
            try {
                conference!!.sendAudio(!isMuted)
                conference!!.start()
                Melbevex.getAudioDeviceManager().selectAudioDevice(AudioDevice.SPEAKER)
                Log.i(TAG, "Connected to audio")
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log("Failed connect to audion call ${e.message}")
                Sentry.captureMessage("Failed connect to audion call ${e.message}")
            }
        } else {
            // Not logged in yet, so connect; login success then calls call() again with the stored
            // meeting and user.
            connectToMelbevex()
        }
    }

    override fun reconnect() {
        Logger.log("Reconnecting audio call $meetingId")
        Log.i(TAG, "Reconnecting audio call")
        if (reconnectionHandler == null) {
            reconnectionHandler = Handler(Looper.getMainLooper())
        }
        // Removing before posting keeps at most one rejoin queued and restarts the 5 s delay;
        // failures at 0 s and 3 s give one rejoin at 8 s.
        reconnectionHandler?.removeCallbacks(reconnectRunnable)
        reconnectionHandler?.postDelayed(reconnectRunnable, 5000)
    }

    override fun disconnect(cleanUserSession: Boolean) {
        isAuthConnectionPending = false
        // If the disconnect callback arrives after conference is nulled here, the call no longer
        // matches, so onCallDisconnected does not rejoin.
        conference?.hangup(null)
        conference = null
        reconnectionHandler?.removeCallbacks(reconnectRunnable)
        // Forgetting the user and meeting stops both the rejoin runnable and onCallDisconnected
        // from rejoining.
        if (cleanUserSession){
            voxUser = null
            meetingId = null
            isMuted = true
        }
    }

    override fun mute(mute: Boolean) {
        // With no conference, the request is dropped and isMuted stays unchanged.
        conference?.also {
            isMuted = mute
            it.sendAudio(!mute)
        }
    }

    override fun holdCall() {
        // Set before disconnect so that the hangup it causes is ignored; disconnect(false) keeps
        // the meeting and user for resumeCall.
        callState = CallState.HOLD
        disconnect(false)
    }

    override fun resumeCall() {
        // Only a held call resumes; the state stays HOLD until onCallConnected sets CONNECTED.
        if (callState == CallState.HOLD){
            if (meetingId != null && voxUser != null) {
                call(meetingId = meetingId!!, voxUser!!, true)
            }
        }
    }

    override fun getCallState(): CallState {
        return callState
    }

    override fun isMuted(): Boolean {
        return isMuted
    }
}
