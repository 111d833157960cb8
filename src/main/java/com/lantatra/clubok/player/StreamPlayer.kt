/*
 * Holds a single shared player that plays a stream URL and reports LOADING, PLAYING, ENDED or
 * ERROR to one registered listener. playDash stores the listener and does not restart if the same
 * URL is already loading or playing. Otherwise it releases the old player, builds a new one and
 * sets it to start as soon as it is ready. ExoPlayer callbacks then turn player states into
 * StreamState values and pass each change to the listener through notifyStateChanged.
 * stopStreaming releases the player and drops the listener, so later callbacks reach no one.
 */
package com.lantatra.clubok.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

object StreamPlayer : Player.EventListener {

    private var url: String = ""
    private var state = StreamState.ENDED
    private var streamStateListener: StreamStateListener? = null
    private var player: SimpleExoPlayer? = null

    fun playDash(url: String, context: Context, streamStateListener: StreamStateListener) {
        // The listener is replaced even when the early returns below fire, so a caller can take
        // over the updates of a stream that is already running.
        this.streamStateListener = streamStateListener

        if (this.url == url && state == StreamState.PLAYING) return

        if (this.url == url && (state == StreamState.PLAYING || state == StreamState.LOADING)) {
            return
        }

        // Releasing the previous player first keeps at most one player alive and resets state to
        // ENDED before the new URL loads.
        stopPlayer()

        player = SimpleExoPlayer.Builder(context).build()
        player?.setMediaItem(MediaItem.fromUri(url))
        player?.addListener(this)
        player?.prepare()
        // Playback begins once preparation finishes, and progress arrives only through
        // onPlaybackStateChanged and onPlayerError.
        player?.playWhenReady = true
        this.url = url
    }

    fun stopStreaming() {
        stopPlayer()
        // The listener is cleared after stopPlayer, so the ENDED state set there is never reported
        // to it.
        streamStateListener = null
    }

    private fun stopPlayer() {
        player?.let {
            player?.playWhenReady = false
            player?.stop()
            it.removeListener(this)
            it.release()
            player = null
            state = StreamState.ENDED
        }
    }


    /**
     * STATE_IDLE (after an error or a stop) leaves state unchanged and notifies nobody, so one
     * error is reported once.
     */
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_ENDED -> {
                // stopPlayer releases the finished player and already sets ENDED, so the listener
                // sees ENDED after the player is gone.
                stopPlayer()
                this.state = StreamState.ENDED
            }
            Player.STATE_BUFFERING -> this.state = StreamState.LOADING
            Player.STATE_READY -> this.state = StreamState.PLAYING
            Player.STATE_IDLE -> return
        }
        notifyStateChanged()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // Only onPlaybackStateChanged and onPlayerError call notifyStateChanged, so ERROR is
        // delivered here and nowhere else.
        state = StreamState.ERROR
        notifyStateChanged()
    }

    private fun notifyStateChanged() {
        streamStateListener?.stateChanged(state)
    }

    interface StreamStateListener {
        fun stateChanged(state: StreamState)
    }

    enum class StreamState() {
        LOADING,
        PLAYING,
        ENDED,
        ERROR
    }
}
