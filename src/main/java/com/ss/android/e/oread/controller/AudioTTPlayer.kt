/*
 * Plays audio through a TTVideoEngine and turns the engine's callbacks into PlaybackState values
 * for one StateListener, together with the current url. It is also a lifecycle observer: it pauses
 * when its owner stops, resumes only playback it paused itself, and releases the engine when its
 * owner is destroyed. Notifications are sent only while url is non-empty. Once stopPlayback clears
 * url, later engine callbacks reach no listener.
 */
package com.ss.android.e.oread.controller

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.audio.AudioLogger
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error

/**
 * Engine callbacks that the code does not use have empty or log-only bodies.
 */
class AudioTTPlayer : VideoEngineListener, LifecycleObserver {

    companion object {}

    /**
     * These are the states passed to StateListener. The object states print as fixed upper-case
     * names, which appear in logs.
     */
    sealed class PlaybackState {

        object Preparing : PlaybackState() {
            override fun toString(): String {
                return "PREPARING"
            }
        }

        object Playing : PlaybackState() {
            override fun toString(): String {
                return "PLAYING"
            }
        }


        object Paused : PlaybackState() {
            override fun toString(): String {
                return "PAUSED"
            }
        }

        object Stopped : PlaybackState() {
            override fun toString(): String {
                return "STOPPED"
            }
        }

        object Complete : PlaybackState() {
            override fun toString(): String {
                return "COMPLETE"
            }
        }

        /**
         * Carries the engine's error code and description text for the listener and for logging.
         */
        class Error(
            private val errorCode: Int,
            private val errorTips: String
        ) : PlaybackState() {
            override fun equals(other: Any?): Boolean {
                return other is Error
            }

            override fun toString(): String {
                return "ERROR: $errorCode, $errorTips"
            }

            override fun hashCode(): Int {
                var result = errorCode
                result = 31 * result + errorTips.hashCode()
                return result
            }
        }
    }


    /**
     * Receives each state change along with the url that was current when the change happened.
     */
    interface StateListener {
        fun onStateChanged(url: String?, state: PlaybackState)
    }

    private var videoEngine: TTVideoEngine? = null
    private var url: String? = null
    private var stateListener: StateListener? = null
    /**
     * Only onStop sets this flag, so onStart resumes playback the lifecycle paused and leaves
     * playback the caller paused alone.
     */
    private var pausedByLifecycle = false

    fun setStateListener(listener: StateListener?) {
        this.stateListener = listener
    }

    /**
     * Does nothing while url is null or empty, for example after stopPlayback.
     */
    fun resume() {
        if (!TextUtils.isEmpty(url)) {
            AudioLogger.d("AudioTTPlayer", "resume")
            videoEngine?.play()
        }
    }

    fun pause() {
        videoEngine?.let {
            AudioLogger.d("AudioTTPlayer", "pause")
            it.pause()
        }
    }

    /**
     * Clearing url also silences notifyState, which drops events while url is empty.
     */
    private fun stopPlayback() {
        videoEngine?.stop()
        url = ""
    }

    /**
     * Playback is stopped and the listener detached before the engine is released, so late
     * callbacks reach no one. isAsync chooses releaseAsync over release. Afterwards the engine
     * reference is null, so pause and resume do nothing and isPlaying returns false.
     */
    fun release(isAsync: Boolean) {
        stopPlayback()

        setStateListener(null)
        if (isAsync) {
            videoEngine?.releaseAsync()
        } else {
            videoEngine?.release()
        }
        videoEngine = null
        AudioLogger.d("AudioTTPlayer", "release")
    }

    // Playback state 1 means playing
    fun isPlaying() = videoEngine != null && videoEngine?.playbackState == 1

    /**
     * Drops the event when url is null or empty.
     */
    private fun notifyState(state: PlaybackState) {
        if (!TextUtils.isEmpty(url)) stateListener?.onStateChanged(url, state)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Resume playback if it was paused when the lifecycle owner stopped
        if (pausedByLifecycle) {
            pausedByLifecycle = false
            resume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Pause playback while the lifecycle owner is stopped
        if (isPlaying()) {
            pausedByLifecycle = true
            pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release(true)
    }

    override fun onRenderStart(videoEngine: TTVideoEngine?) {
        AudioLogger.d("AudioTTPlayer", "onRenderStart")
    }

    override fun onPrepared(videoEngine: TTVideoEngine?) {
        AudioLogger.d("AudioTTPlayer", "onPrepared")
    }

    /**
     * Codes other than 0, 1 and 2 are logged but not forwarded.
     */
    override fun onPlaybackStateChanged(videoEngine: TTVideoEngine?, playbackState: Int) {
        AudioLogger.d("AudioTTPlayer", "onPlaybackStateChanged: $url, $playbackState")
        // 0: stopped, 1: playing, 2: paused
        when (playbackState) {
            0 -> notifyState(PlaybackState.Stopped)
            1 -> notifyState(PlaybackState.Playing)
            2 -> notifyState(
                PlaybackState.Paused
            )
        }
    }

    override fun onBufferingUpdate(videoEngine: TTVideoEngine?, percent: Int) {

    }

    override fun onCompletion(videoEngine: TTVideoEngine?) {
        AudioLogger.d("AudioTTPlayer", "onCompletion: $url")
        notifyState(PlaybackState.Complete)
    }

    override fun onPrepare(videoEngine: TTVideoEngine?) {
        AudioLogger.d("AudioTTPlayer", "onPrepare, $url")
        notifyState(PlaybackState.Preparing)
    }

    /**
     * A null error becomes code -1 with empty text, so the listener always gets an Error state.
     */
    override fun onError(error: Error?) {
        AudioLogger.d("AudioTTPlayer", "onError: $error, $url")
        notifyState(PlaybackState.Error(error?.code ?: -1, error?.description ?: ""))
    }

    override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {

    }

    override fun onVideoStatusException(status: Int) {
        AudioLogger.d("AudioTTPlayer", "onVideoStatusException: $status")
    }

    override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {
    }

    override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
    }
}
