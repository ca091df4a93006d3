/*
 * Wraps one TTVideoEngine behind the Player interface and turns engine events into PlayerListener
 * callbacks. A source is set either by URL or by video id. Then play, pause, stop and seekTo drive
 * the engine, while PlayStatusUpdater runs during playback and calls notifyProgress. Listeners sit
 * in a copy-on-write list, so each callback loop iterates a snapshot even if listeners are added
 * or removed meanwhile. A forced release ends the instance: the engine is released, listeners are
 * cleared, and later control calls return at once.
 */
package com.dallaren.android.player

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Surface
import com.dallaren.android.mediaplayer.source.VideoDataSource
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * [Player] 的 TTVideoEngine 实现，PlayerManager 每次 prepare 都新建一个。
 *
 * 回调约定（与各监听者的用法一致）：
 * - onPlayStateChanged / onBufferingUpdate：引擎的播放状态（0 停止，1 播放中，2 暂停，3 出错）；
 * - onVolumeChanged：播放进度百分比（0-100），onProgressChanged2：位置与时长，均由 [PlayStatusUpdater] 每 100ms 驱动；
 * - onPlay：准备完成、时长已知；onStop：自然播放结束（循环播放时不回调）。
 */
class VideoEnginePlayer(
    private val context: Context,
    private val enableDataLoader: Boolean
) : Player {

    private val engine: TTVideoEngine = TTVideoEngine(context.applicationContext ?: context, 0)
    private val listeners = CopyOnWriteArrayList<PlayerListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val statusUpdater = PlayStatusUpdater(this)

    private var mediaId: String = ""
    private var sourceUrl: String = ""
    private var currentUrl: String = ""
    private var tag: String = ""
    private var looping = false
    private var volume = 1.0f
    /**
     * Set only by a forced release. After it, play, pause, stop and seekTo do nothing, and queued
     * progress posts are dropped.
     */
    private var released = false

    init {
        // The data loader choice is fixed per instance, and checkCache reads the same flag.
        engine.setIntOption(TTVideoEngine.PLAYER_OPTION_USE_DATA_LOADER, if (enableDataLoader) 1 else 0)
        engine.setListener(EngineListener())
    }

    override fun getPlayState(): Int = engine.playbackState

    override fun getMediaId(): String = mediaId

    /**
     * Switching to a video id clears both URLs, so getSourceUrl and getCurrentUrl return empty and
     * checkCache relies on mediaId alone.
     */
    override fun setMediaId(id: String) {
        mediaId = id
        currentUrl = ""
        sourceUrl = ""
        engine.setVideoID(id)
        engine.setDataSource(VideoDataSource(id))
    }

    /**
     * A non-empty playUrl wins and only records dataSourceId as mediaId, without calling
     * setVideoID. dataSourceId is played as a video id only when playUrl is empty. With both
     * empty, nothing changes.
     */
    override fun setDataSource(dataSourceId: String, playUrl: String, token: String) {
        if (!TextUtils.isEmpty(playUrl)) {
            sourceUrl = playUrl
            currentUrl = playUrl
            mediaId = dataSourceId
            // 本地文件直接播放，网络地址以 token（没有时用地址本身）作缓存 key
            if (playUrl.startsWith("/") || playUrl.startsWith("file://")) {
                engine.setLocalURL(if (playUrl.startsWith("file://")) File(playUrl.substring(7)).path else playUrl)
            } else {
                engine.setDirectURL(playUrl, if (TextUtils.isEmpty(token)) playUrl else token)
            }
        } else if (!TextUtils.isEmpty(dataSourceId)) {
            setMediaId(dataSourceId)
        }
    }

    override fun setSurface(surface: Surface?) {
        engine.setSurface(surface)
    }

    override fun play() {
        if (released) return
        engine.play()
        statusUpdater.startUpdate()
    }

    override fun pause() {
        if (released) return
        engine.pause()
        statusUpdater.stopUpdate()
        // The periodic updates were just stopped, so one last post lets listeners show the
        // position where playback paused.
        notifyProgress()
    }

    override fun stop() {
        if (released) return
        engine.stop()
        statusUpdater.stopUpdate()
    }

    /**
     * force releases the engine for good and drops every listener. Otherwise only the surface is
     * detached, and the instance keeps its engine, source and listeners.
     */
    override fun release(force: Boolean) {
        statusUpdater.stopUpdate()
        if (force) {
            released = true
            engine.release()
            listeners.clear()
        } else {
            engine.setSurface(null)
        }
    }

    override fun getDuration(): Int = engine.duration

    override fun getVolume(): Float = volume

    override fun setVolume(volumeRatio: Float) {
        // Clamped to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0; the same value goes to both
        // channels.
        volume = volumeRatio.coerceIn(0f, 1f)
        engine.setVolume(volume, volume)
    }

    override fun getMaxVolume(): Float {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Returns the music stream's maximum volume index, not a 0..1 ratio like getVolume. It
        // falls back to 1.0 when the audio service is unavailable.
        return audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 1.0f
    }

    override fun getCurrentPosition(): Int = engine.currentPlaybackTime

    override fun seekTo(position: Int) {
        if (released) return
        // Listeners hear onSeekComplete and a fresh progress update only when the seek succeeds; a
        // failed seek produces no callback.
        engine.seekTo(position, SeekCompletionListener { success ->
            if (success) {
                listeners.forEach { it.onSeekComplete(this, position) }
                notifyProgress()
            }
        })
    }

    /**
     * 只有设置了源并开启了数据加载器才可能有缓存；回调在主线程。
     */
    override fun checkCache(cacheType: Int, callback: (Boolean) -> Unit) {
        // All three conditions are evaluated now on the caller's thread; only the delivery of the
        // answer is posted.
        val cached = enableDataLoader && TTVideoEngine.dataLoaderIsRunning() &&
                (!TextUtils.isEmpty(sourceUrl) || !TextUtils.isEmpty(mediaId))
        mainHandler.post { callback(cached) }
    }

    override fun addListener(listener: PlayerListener) {
        // Adding a listener twice is ignored, so each listener gets each callback once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    override fun getSourceUrl(): String = sourceUrl

    override fun getCurrentUrl(): String = currentUrl

    override fun getLoadedProgress(): Int = engine.loadedProgress

    override fun setMute(mute: Boolean) {
        engine.setIsMute(mute)
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        engine.setLooping(looping)
    }

    override fun isMute(): Boolean = engine.isMute

    override fun setTag(tag: String) {
        this.tag = tag
        engine.setTag(tag)
    }

    override fun isPlaying(): Boolean = engine.playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING

    /**
     * 由 [PlayStatusUpdater] 在后台线程定时调用，回调到主线程。
     */
    fun notifyProgress() {
        // Duration and position are read when the post runs on the main thread, not when
        // notifyProgress is called.
        mainHandler.post {
            if (released) return@post
            val duration = engine.duration
            val position = engine.currentPlaybackTime
            // E.g. position 30 000 of 120 000 ms gives 25.0. A duration of 0 gives 0 rather than
            // an infinite or NaN percent.
            val percent = if (duration > 0) position * 100f / duration else 0f
            listeners.forEach {
                it.onProgressChanged2(this, position, duration)
                it.onVolumeChanged(this, percent)
            }
        }
    }

    private inner class EngineListener : VideoEngineListener {
        override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
            val player = this@VideoEnginePlayer
            // Each listener gets the raw state twice, as onPlayStateChanged and as
            // onBufferingUpdate, which PlayTimeTracker times. It also gets onPause when the state
            // is paused.
            listeners.forEach {
                it.onPlayStateChanged(player, playbackState)
                it.onBufferingUpdate(player, playbackState)
                if (playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED) it.onPause(player)
            }
            // Periodic progress runs only in the playing state; any other state halts it.
            if (playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                statusUpdater.startUpdate()
            } else {
                statusUpdater.stopUpdate()
            }
        }

        override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {}

        override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {}

        override fun onBufferingUpdate(engine: TTVideoEngine, percent: Int) {}

        override fun onPrepare(engine: TTVideoEngine) {}

        override fun onPrepared(engine: TTVideoEngine) {
            listeners.forEach { it.onPlay(this@VideoEnginePlayer) }
        }

        override fun onRenderStart(engine: TTVideoEngine) {
            val time = engine.currentPlaybackTime
            listeners.forEach { it.onRenderStart(this@VideoEnginePlayer, time) }
        }

        override fun onStreamChanged(engine: TTVideoEngine, type: Int) {}

        override fun onCompletion(engine: TTVideoEngine) {
            // The final position is posted before onCompletion. onCompletion fires on every
            // completion, looping or not.
            notifyProgress()
            listeners.forEach {
                it.onCompletion(this@VideoEnginePlayer)
                if (!looping) it.onStop(this@VideoEnginePlayer)
            }
        }

        override fun onError(error: Error?) {
            statusUpdater.stopUpdate()
            listeners.forEach {
                // A null error is reported as code -1 with an empty message, after progress
                // updates have stopped.
                it.onError(this@VideoEnginePlayer, error?.code ?: -1, error?.description ?: "")
            }
        }

        override fun onVideoStatusException(status: Int) {}
    }
}
