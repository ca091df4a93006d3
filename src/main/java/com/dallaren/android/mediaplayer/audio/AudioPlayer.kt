/*
 * Wraps a TTVideoEngine as an audio player that loads one source per key and reports state and
 * progress to listeners. play() resets the engine and loads a new source only when the key
 * changes; a repeat key just calls play() again. The engine calls back into this object, which
 * turns its callbacks into PlayerState events tagged with currentKey. While the engine reports
 * state 1, a Runnable reposts itself on the main thread to report progress. As a lifecycle
 * observer, it pauses on stop, resumes on start and releases on destroy; subclasses can supply a
 * local file, a direct-URL argument and a result-tracking hook.
 */
package com.dallaren.android.mediaplayer.audio

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.minddance.android.common.thread.MainThreadHelper
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.env.VideoEnvManager
import com.dallaren.android.mediaplayer.source.VideoDataSource
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import java.io.File

/**
 * 音频播放器
 *
 * 基于videoengine封装的播放器，封装了进度更新、生命期相关的处理等
 * 对外使用相对简单
 */
open class AudioPlayer constructor(
    val context: Context,
    private val enableBoe: Boolean = !VideoEnvManager.isProduction(),
    private var source: String = "native"
) : LifecycleObserver,
    VideoEngineListener {

    companion object {
        private const val TAG = "AudioTTPlayer"
        /**
         * Progress tick interval in milliseconds, so listeners get about 20 updates per second
         * while playing.
         */
        private const val TIME_PROGRESS_UPDATE = 50L
    }

    /**
     * Created by initEngine and reused across keys; release() sets it to null, and the next play()
     * creates a new one.
     */
    var videoEngine: TTVideoEngine? = null
        private set

    /**
     * Set by onCompletion and cleared by onRenderStart; while set, resume() does nothing.
     */
    private var completed = false
    /**
     * Set only when onStop actually paused playback, so onStart never resumes something the user
     * had paused.
     */
    private var resumeOnStart = false
    private var statusListener: PlayerStatusListener? = null
    private var progressListener: ProgressListener? = null
    private var keepPlayingInBackground = false

    /**
     * An empty value means nothing is loaded: notifyState and dispatchProgress drop their events,
     * and play() treats any non-empty key as new.
     */
    private var currentKey = "" //当前播放的标识符
    var currentUrl: String = "" //当前播放的url
        private set

    private inner class PlayProgressUpdateTask : Runnable {
        override fun run() {
            // Percent is position over duration times 100, e.g. 15000 of 60000 gives 25.0.
            dispatchProgress(
                time = videoEngine?.currentPlaybackTime ?: 0,
                percent = (videoEngine?.currentPlaybackTime
                    ?: 0).toFloat() / (videoEngine?.duration ?: 0) * 100
            )
            // Reposts itself, so ticks continue until cancelProgressTask removes this same
            // instance.
            MainThreadHelper.postDelayed2(TIME_PROGRESS_UPDATE, this)
        }
    }

    /**
     * A single lazy instance, so removeCallbacks2 matches the exact Runnable that was posted.
     */
    private val playTimeUpdateTask by lazy {
        PlayProgressUpdateTask()
    }

    fun setStatusListener(listener: PlayerStatusListener?) {
        statusListener = listener
    }

    fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }

    /** 播放音频url */
    fun play(key: String, playUrl: String, local: Boolean = false, useDirectUrl: Boolean = false) {
        LogDelegator.d(TAG, "play: $key, $playUrl, $local, $useDirectUrl")
        // An empty URL reports Ended for the given key and leaves the current playback untouched.
        if (TextUtils.isEmpty(playUrl)) {
            statusListener?.onPlayerStatusChanged(key, PlayerState.Ended)
            return
        }
        // currentUrl is updated even when the key is unchanged and the source is not reloaded.
        currentUrl = playUrl
        if (!TextUtils.equals(key, currentKey)) {
            // Reset runs before currentKey is replaced, so any Stopped event is reported under the
            // old key.
            resetPlayback()
            currentKey = key
            // Options and the listener are reapplied on every new key, not only when the engine is
            // first created.
            initEngine()
            when {
                local -> {
                    videoEngine?.setLocalURL(playUrl)
                }
                useDirectUrl -> {
                    // If the subclass supplies an extra value, the two-argument setDirectURL is
                    // used; otherwise only the URL is passed.
                    getDirectUrl()?.let {
                        videoEngine?.setDirectURL(playUrl, it)
                    } ?: run {
                        videoEngine?.setDirectURL(playUrl)
                    }
                }
                else -> {
                    // A subclass-provided file that exists takes priority; otherwise playUrl is
                    // used both as the video ID and as the data source.
                    val file = getLocalFile()
                    if (file != null && file.exists()) {
                        videoEngine?.setLocalURL(file.absolutePath)
                    } else {
                        videoEngine?.setVideoID(playUrl)
                        videoEngine?.setDataSource(VideoDataSource(playUrl))
                    }
                }
            }
        }

        // Runs for new and repeated keys alike, so calling play() with the current key resumes the
        // loaded source.
        videoEngine?.play()
    }

    fun resume() {
        // Does nothing when no key is loaded or the track has completed; play() with the same key
        // still restarts it.
        if (TextUtils.isEmpty(currentKey) || completed) {
            return
        }
        LogDelegator.d(TAG, "resume")
        videoEngine?.play()
    }

    fun pause() {
        videoEngine?.let {
            LogDelegator.d(TAG, "pause")
            it.pause()
        }
    }

    fun pauseByKey(key: String) {
        if (TextUtils.equals(key, currentKey)) {
            pause()
        }
    }

    fun stop(key: String) {
        if (TextUtils.equals(key, currentKey)) {
            LogDelegator.d(TAG, "stop: $key")
            stop()
        }
    }

    /**
     * seek到指定位置，超过时长时seek到结尾
     * @param time 目标位置
     * @param completeListener 结束时的回调，参数true表示成功，false为失败
     */
    fun seekTo(time: Int, completeListener: (Boolean) -> Unit) {
        // With no engine, or no known duration yet, the callback gets false at once.
        val duration = videoEngine?.duration ?: 0
        if (duration <= 0) {
            completeListener.invoke(false)
            return
        }
        // Clamps to the duration, e.g. with a duration of 30000 a request for 45000 seeks to
        // 30000.
        videoEngine?.seekTo(
            if (time > duration) duration else time,
            SeekListener(completeListener)
        )
    }

    fun stop() {
        LogDelegator.d(TAG, "stop")
        resetPlayback()
    }

    private fun resetPlayback() {
        // Stopped is sent only if the engine was in state 1, and before currentKey is cleared, so
        // it still carries the key.
        if (isPlaying()) {
            notifyState(PlayerState.Stopped)
        }
        // The engine is only stopped here, not released, so the next play() can reuse it.
        videoEngine?.stop()
        currentKey = ""
    }

    fun release(async: Boolean = true) {
        // Reset runs while the listeners are still attached, so a final Stopped can be delivered
        // before they are detached.
        resetPlayback()
        setStatusListener(null)
        setProgressListener(null)
        cancelProgressTask()
        if (async) {
            videoEngine?.releaseAsync()
        } else {
            videoEngine?.release()
        }
        videoEngine = null
        LogDelegator.d(TAG, "release")
    }

    /** 是否正在播放 */
    fun isPlaying() = videoEngine?.playbackState == 1

    private fun notifyState(state: PlayerState) {
        if (!TextUtils.isEmpty(currentKey)) {
            statusListener?.onPlayerStatusChanged(currentKey, state)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The flag is cleared before resuming, so each stop/start pair resumes at most once.
        if (resumeOnStart) {
            resumeOnStart = false
            resume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Pauses only active playback, unless background playback is kept.
        if (isPlaying() && !keepPlayingInBackground) {
            resumeOnStart = true
            pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release(true)
    }

    override fun onRenderStart(engine: TTVideoEngine?) {
        // A new render start means playback is live again, so resume() is allowed.
        completed = false
        LogDelegator.d(TAG, "onRenderStart")
    }

    override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {

    }

    override fun onPrepared(engine: TTVideoEngine?) {
        LogDelegator.d(TAG, "onPrepared")
        // onPrepare and onPrepared both report Preparing, so listeners may see it twice.
        notifyState(PlayerState.Preparing)
    }

    override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
        LogDelegator.d(TAG, "onPlaybackStateChanged: $currentKey, $playbackState")
        when (playbackState) {
            // The code treats state 1 as playing and 2 as paused; other values send no status
            // event.
            1 -> {
                onTrackPlayResultEvent(true)
                notifyState(PlayerState.Playing)
            }
            2 -> notifyState(PlayerState.Paused)
        }

        // Ticks start only if a progress listener is already set when state 1 arrives; any other
        // state cancels them.
        if (playbackState == 1) {
            if (progressListener != null) {
                postUpdateProgressTask()
            }
        } else {
            cancelProgressTask()
        }
    }

    override fun onCompletion(engine: TTVideoEngine?) {
        // Completion also blocks resume() until rendering starts again.
        completed = true
        LogDelegator.d(TAG, "onCompletion: $currentKey")
        notifyState(PlayerState.Ended)
    }

    override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {
    }

    override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
    }

    override fun onPrepare(engine: TTVideoEngine?) {
        LogDelegator.d(TAG, "onPrepare, $currentKey")
        notifyState(PlayerState.Preparing)
    }

    override fun onVideoStatusException(status: Int) {
        LogDelegator.d(TAG, "onVideoStatusException: $status")
    }

    override fun onError(error: com.ss.ttvideoengine.utils.Error?) {
        LogDelegator.d(TAG, "onError: $error, $currentKey")
        val errTips = error?.toString() ?: "unknown"
        onTrackPlayResultEvent(false, errTips)
        // A null error becomes code -1 with empty tips, and "unknown" for tracking.
        val errCode = (error?.code ?: -1)
        val tips = error?.description ?: ""
        notifyState(PlayerState.Error(errCode, tips))
    }

    override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {
    }

    private fun initEngine() {
        if (videoEngine == null) {
            // The engine is created once and kept across keys until release().
            videoEngine = TTVideoEngine(context, 0)
        }
        videoEngine?.apply {
            setIntOption(400, if (enableBoe) 1 else 0)
            setIntOption(18, 1)
            setIntOption(329, 1)
            setListener(this@AudioPlayer)
        }
    }

    private fun dispatchProgress(time: Int, percent: Float) {
        // Progress is dropped after a stop or reset, because currentKey is empty.
        if (!TextUtils.isEmpty(currentKey)) {
            progressListener?.onProgress(currentKey, time, percent)
        }
    }

    private fun postUpdateProgressTask(delay: Long = TIME_PROGRESS_UPDATE) {
        // Cancelling first keeps at most one pending tick.
        cancelProgressTask()
        MainThreadHelper.postDelayed2(delay, playTimeUpdateTask)
    }

    private fun cancelProgressTask() {
        MainThreadHelper.removeCallbacks2(playTimeUpdateTask)
    }

    interface PlayerStatusListener {
        fun onPlayerStatusChanged(key: String, state: PlayerState)
    }

    interface ProgressListener {
        fun onProgress(key: String, time: Int, percent: Float)
    }

    /**
     * Listener-facing states; the singleton objects compare by identity, and Error carries a code
     * and tips.
     */
    sealed class PlayerState {
        object Preparing : PlayerState() {
            override fun toString(): String {
                return "PREPARING"
            }
        }

        object Playing : PlayerState() {
            override fun toString(): String {
                return "PLAYING"
            }
        }

        object Paused : PlayerState() {
            override fun toString(): String {
                return "PAUSED"
            }
        }

        object Stopped : PlayerState() {
            override fun toString(): String {
                return "STOPPED"
            }
        }

        object Ended : PlayerState() {
            override fun toString(): String {
                return "ENDED"
            }
        }

        class Error(private val errorCode: Int, private val errorTips: String) : PlayerState() {
            override fun equals(other: Any?): Boolean {
                return (other is Error)
            }

            override fun hashCode(): Int {
                var result = errorCode.hashCode()
                result = 31 * result + errorTips.hashCode()
                return result
            }

            override fun toString(): String {
                // For example, code 5 with tips "timeout" prints "ERROR: 5, timeout".
                return "ERROR: $errorCode, $errorTips"
            }
        }
    }

    /** 播放结果回调，子类可覆写 */
    open fun onTrackPlayResultEvent(success: Boolean, errTips: String = "") {
    }

    /** 子类可提供本地文件，存在时优先播放 */
    open fun getLocalFile(): File? {
        // The default null always falls through to the network path in play().
        return null
    }

    /** 直链模式下传给setDirectURL的附加参数，子类可覆写 */
    open fun getDirectUrl(): String? {
        // The default null makes play() call the single-argument setDirectURL.
        return null
    }
}
