/*
 * Plays one audio item at a time through a lazily created TTVideoEngine, tracked by a
 * caller-supplied key. play2 picks a source: a cached file, a local path, a direct URL, or a video
 * id with a data source. The engine's callbacks come back here and are turned into PlayerState
 * events and, while playing, into progress ticks posted every 50 ms on the main handler.
 * currentKey ties these together: listeners hear events only while it is non-empty, and
 * stopInternal clears it. As a LifecycleObserver the player pauses on ON_STOP, resumes on ON_START
 * if it had been playing, and releases itself on ON_DESTROY.
 */
package com.dallaren.android.ef.media.audio

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dallaren.android.ef.resourcemanager.ResourceCacheManager
import com.dallaren.android.log.ExLog
import com.dallaren.android.util.MainHandler
import com.ss.android.common.oread.datasource.OreadDataSource
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error

/**
 * 音频播放器，优先播放缓存，支持本地文件、直链和 vid 播放
 *
 */
class AudioPlayer constructor(
    private val context: Context,
    private var enableBoe: Boolean = false,
    private var source: String = "native"
) : LifecycleObserver, VideoEngineListener {

    /**
     * Set only by onStop when it actually paused playback, so onStart resumes only what the
     * lifecycle itself paused.
     */
    private var resumeOnStart: Boolean = false
    private var statusListener: PlayerStatusListener? = null
    private var progressListener: ProgressListener? = null
    fun setStatusListener(listener: PlayerStatusListener?) {
        statusListener = listener
    }

    fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }

    /**
     * An empty playUrl reports CompleteState to the passed listener and leaves the engine
     * untouched. A new key stops the previous item and loads a fresh source. The same key stops
     * the engine and plays it again from the already loaded source, so a changed playUrl under an
     * unchanged key only updates currentUrl.
     */
    fun play2(
        key: String,
        playUrl: String,
        isLocal: Boolean = false,
        isDirect: Boolean = false,
        listener: PlayerStatusListener? = null
    ) {
        ExLog.d(TAG, "play: $playUrl, $isLocal, $isDirect")
        if (TextUtils.isEmpty(playUrl)) {
            listener?.onPlayerStatusChanged(key, PlayerState.CompleteState)
            return
        }
        currentUrl = playUrl
        if (!TextUtils.equals(key, currentKey)) {
            // 停止前一个
            stopInternal()
            // Assigned after stopInternal, so any StoppedState goes out under the previous key and
            // the reset to "" does not wipe the new key.
            currentKey = key
            // 优先查找缓存
            ResourceCacheManager.findCached(context, playUrl)?.let { file ->
                ExLog.d(TAG, "cachedFile: $file")
                // A cached copy takes priority over the isLocal and isDirect flags.
                playEngine.setLocalURL(file.absolutePath)
            } ?: if (isLocal) {
                playEngine.setLocalURL(playUrl)
            } else {
                if (isDirect) {
                    playEngine.setDirectURL(playUrl)
                } else {
                    // Anything that is neither local nor direct is treated as a video id, and the
                    // data source is built from the same string.
                    playEngine.setVideoID(playUrl)
                    playEngine.setDataSource(OreadDataSource(context.applicationContext, playUrl))
                }
            }
        } else {
            // 重播
            playEngine.stop()
        }
        // A null listener keeps whatever status listener was set before; it does not clear it.
        listener?.let {
            setStatusListener(listener)
        }
        playEngine.play()
    }

    fun resume() {
        // After stop or release currentKey is empty, so resume cannot restart an unloaded or
        // stopped item.
        if (TextUtils.isEmpty(currentKey)) {
            return
        }
        ExLog.d(TAG, "resume")
        playEngine.play()
    }

    fun pause() {
        ExLog.d(TAG, "pause")
        playEngine.pause()
    }

    /**
     * Keys other than the current one are ignored, so a stale caller cannot pause someone else's
     * audio.
     */
    fun pauseByKey(key: String) {
        if (TextUtils.equals(key, currentKey)) {
            pause()
        }
    }

    fun stop(key: String) {
        ExLog.d(TAG, "stop: $key")
        if (TextUtils.equals(key, currentKey)) {
            ExLog.d(TAG, "stop actual: $key")
            stop()
        }
    }

    /**
     * A duration of 0 or less reports failure at once. Only the upper bound is clamped: with a
     * duration of 60000 and msec 90000, the seek goes to 60000.
     */
    fun seekTo2(msec: Int, completeListener: (isSuccess: Boolean) -> Unit) {
        val duration = playEngine.duration
        if (duration <= 0) {
            completeListener(false)
            return
        }
        val position = if (msec > duration) duration else msec
        // Kotlin's SAM conversion wraps the lambda as the engine's seek callback.
        playEngine.seekTo(position, SeekCompletionListener(completeListener))
    }
    fun stop() {
        ExLog.d(TAG, "stop")
        stopInternal()
    }

    private fun stopInternal() {
        ExLog.d(TAG, "stopInternal")
        // StoppedState is reported only when the engine says it is playing, so stopping a paused
        // item sends no event.
        if (isPlaying()) {
            notifyStatus(PlayerState.StoppedState)
        }
        playEngine.stop()
        // Cleared after the notification, because notifyStatus drops events while the key is
        // empty.
        currentKey = ""
    }

    /**
     * Stops first while the listeners are still attached, so they can receive StoppedState. It
     * then detaches them and cancels the progress task before releasing the engine.
     */
    fun release2(async: Boolean = true) {
        stopInternal()
        setStatusListener(null)
        setProgressListener(null)
        removeProgressUpdate()
        if (async) {
            playEngine.releaseAsync()
        } else {
            playEngine.release()
        }
        ExLog.d(TAG, "release")
    }

    fun isPlaying(): Boolean {
        // 1: 播放中
        return playEngine.playbackState == 1
    }

    private fun notifyStatus(state: PlayerState) {
        // With no current key, events are dropped instead of being sent under an empty key.
        var tempKey = currentKey
        if (!TextUtils.isEmpty(tempKey)) {
            statusListener?.onPlayerStatusChanged(tempKey, state)
        }
    }

    private fun notifyProgress(current: Int, percent: Float) {
        var tempKey = currentKey
        if (!TextUtils.isEmpty(tempKey)) {
            progressListener?.onProgress(tempKey, current, percent)
        }
    }

    /**
     * Consumes the flag before resuming, so the next start does not resume again unless another
     * stop paused playback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (resumeOnStart) {
            resumeOnStart = false
            resume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (isPlaying()) {
            resumeOnStart = true
            pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release2(true)
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
    sealed class PlayerState {

        object PreparingState : PlayerState() {
            override fun toString(): String {
                return "PREPARING"
            }
        }

        object PlayingState : PlayerState() {
            override fun toString(): String {
                return "PLAYING"
            }
        }

        object PausedState : PlayerState() {
            override fun toString(): String {
                return "PAUSED"
            }
        }

        object StoppedState : PlayerState() {
            override fun toString(): String {
                return "STOPPED"
            }
        }

        object CompleteState : PlayerState() {
            override fun toString(): String {
                return "COMPLETE"
            }
        }

        /**
         * Every ErrorState equals every other, whatever its code or text. hashCode uses the class
         * hash to stay consistent with that, so a comparison with any ErrorState matches any
         * error.
         */
        class ErrorState(private val errorCode: Int, private val errorTips: String) : PlayerState() {
            override fun equals(other: Any?): Boolean {
                return other is ErrorState
            }

            override fun toString(): String {
                return "ERROR: $errorCode, $errorTips"
            }

            override fun hashCode(): Int {
                return ErrorState::class.hashCode()
            }
        }
    }

    override fun onLoadStateChanged(videoEngine: TTVideoEngine?, loadState: Int) {
    }

    override fun onStreamChanged(videoEngine: TTVideoEngine?, type: Int) {
    }

    override fun onBufferingUpdate(videoEngine: TTVideoEngine?, percent: Int) {
    }

    override fun onRenderStart(videoEngine: TTVideoEngine?) {
        ExLog.d(TAG, "onRenderStart")
    }

    override fun onPrepared(videoEngine: TTVideoEngine?) {
        ExLog.d(TAG, "onPrepared")
    }

    override fun onPlaybackStateChanged(videoEngine: TTVideoEngine?, playbackState: Int) {
        ExLog.d(
            TAG,
            "onPlaybackStateChanged: $currentKey, $playbackState"
        )
        // Tracks whether ticking should run: only state 1 starts it, and every other state, paused
        // or not, cancels it.
        var start = false
        // 1: 播放中，2: 暂停
        when (playbackState) {
            1 -> {
                notifyStatus(PlayerState.PlayingState)
                start = true
            }

            2 -> {
                notifyStatus(PlayerState.PausedState)
            }
        }
        if (start) {
            // Ticks start only if a progress listener is set at the moment playback begins.
            progressListener?.let {
                postProgressUpdate()
            }
        } else {
            removeProgressUpdate()
        }
    }

    //进度
    private fun postProgressUpdate(delay: Long = 50L) {
        // Removes any pending post first, so at most one tick chain runs.
        removeProgressUpdate()
        MainHandler.postDelayed(delay, progressTask)
    }

    private fun removeProgressUpdate() {
        MainHandler.removeCallbacks(progressTask)
    }

    override fun onVideoSizeChanged(videoEngine: TTVideoEngine?, width: Int, height: Int) {
    }

    override fun onCompletion(videoEngine: TTVideoEngine?) {
        ExLog.d(
            TAG,
            "onCompletion: $currentKey"
        )
        // Sends a final tick at full duration and 100 percent before CompleteState, so listeners
        // end on a full bar.
        notifyProgress(playEngine.duration, 100f)
        notifyStatus(PlayerState.CompleteState)
        removeProgressUpdate()
    }

    override fun onPrepare(videoEngine: TTVideoEngine?) {
        ExLog.d(
            TAG,
            "onPrepare, $currentKey"
        )
        notifyStatus(PlayerState.PreparingState)
    }

    override fun onVideoStatusException(status: Int) {
        ExLog.d(TAG, "onVideoStatusException: $status")
    }

    override fun onError(error: Error?) {
        ExLog.d(
            TAG,
            "onError: $error, $currentKey"
        )
        // A null error becomes code -1 with empty tips.
        val errorCode = error?.code ?: -1
        val errorTips = error?.description ?: ""
        notifyStatus(PlayerState.ErrorState(errorCode, errorTips))
    }

    //进度
    private inner class ProgressTask : Runnable {
        /**
         * The percent is the current time over the duration times 100: 15000 of 60000 gives 25.0.
         * The task reposts itself every 50 ms until removeProgressUpdate cancels it.
         */
        override fun run() {
            notifyProgress(
                playEngine.currentPlaybackTime,
                playEngine.currentPlaybackTime.toFloat() / playEngine.duration * 100
            )
            MainHandler.postDelayed(50L, this)
        }
    }

    fun interface PlayerStatusListener {
        fun onPlayerStatusChanged(key: String, state: PlayerState)
    }

    fun interface ProgressListener {
        fun onProgress(key: String, progress: Int, percent: Float)
    }

    companion object {
        private const val TAG = "AudioPlayer"
    }

    /**
     * Created on first use, with its listener set to this player so every engine callback above
     * lands here.
     */
    private val playEngine by lazy {
        TTVideoEngine(context.applicationContext, 0).apply {
            // BOE 环境开关
            setIntOption(400, if (enableBoe) 1 else 0)
            setIntOption(18, 1)
            setIntOption(329, 1)
            setListener(this@AudioPlayer)
        }
    }

    /**
     * Empty means no item is loaded; resume, notifications and the key checks all rely on this.
     */
    private var currentKey = ""

    private var currentUrl = ""

    /**
     * A single lazy instance, so removeCallbacks targets the same Runnable that was posted.
     */
    private val progressTask by lazy {
        ProgressTask()
    }
}
