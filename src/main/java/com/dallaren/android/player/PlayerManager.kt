/*
 * Wraps one Player, built as a VideoEnginePlayer by prepare, and swaps in a new instance on each
 * prepare after releasing the old one. Listeners are kept in a lock-guarded list and attached to
 * every new player. Playback calls go to the current player and return 0, 0.0 or false when there
 * is none. resume, pause, stop and release also manage audio focus (when config.needAudioFocus is
 * set) and a becoming-noisy receiver, and the focus callback can pause or restart playback. Until
 * prepare runs, or after release, player calls do nothing.
 */
package com.dallaren.android.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import androidx.annotation.FloatRange

class PlayerManager(
    private val mContext: Context,
    private val mTag: String,
    private var config: PlayerConfig = PlayerConfig(),
    private val listener: PlayerLifecycle? = null
) {
    private var mLooping = false
    /**
     * Passed to seekTo on every player that createPlayer builds.
     */
    private var cacheMode = 0

    @Volatile
    private var receiverRegistered = false

    private var pausedForFocus = false
    /**
     * Kept so that abandonAudioFocus on API 26+ can pass back the same request object; while it is
     * null, abandoning does nothing there.
     */
    private var focusRequest: AudioFocusRequest? = null


    fun setConfig(newConfig: PlayerConfig) {
        this.config = newConfig
    }

    /**
     * Stored so that each new player in createPlayer gets every listener; all access goes through
     * lock.
     */
    private val listeners = ArrayList<PlayerListener>()
    private val lock = Any()

    /**
     * Starts detached; createPlayer attaches this manager again on each prepare.
     */
    init {
        listener?.detach()
    }

    private var player: Player? = null

    val appPlayer: Player?
        get() = player

    /**
     * Duplicates are not added to the list, but then every stored listener, not only the new one,
     * is added to the current player again.
     */
    fun addListener(playerListener: PlayerListener) {
        synchronized(lock) {
            if (!listeners.contains(playerListener)) {
                listeners.add(playerListener)
            }
        }

        player?.let {
            synchronized(lock) {
                listeners.forEach { listener -> it.addListener(listener) }
            }
        }
    }

    /**
     * Removed from the list so later players never get it, and from the current player too.
     */
    fun removeListener(playerListener: PlayerListener) {
        synchronized(lock) {
            listeners.remove(playerListener)
        }
        player?.removeListener(playerListener)
    }

    fun setSurface(surface: Surface) {
        player?.setSurface(surface)
    }

    fun setLooping(looping: Boolean) {
        this.mLooping = looping
        player?.setLooping(looping)
    }

    fun prepare(
        isUrl: Boolean,
        mediaId: String?,
        url: String?,
        extra: String? = null,
        useMediaId: Boolean = false
    ) {
        createPlayer(isUrl, mediaId, url, extra, useMediaId)
    }

    /**
     * With a duration of 60000 and a ratio of 0.25, this computes 15000.0, and toInt gives
     * position 15000; with no player the callback is never called.
     */
    fun seekToRatio(ratio: Float, callback: (Boolean) -> Unit) {
        player?.let {
            val seekTime = it.getDuration() * ratio
            this.seekTo(seekTime.toInt(), callback)
        }
    }

    /**
     * The callback gets true as soon as player.seekTo returns, not when the seek ends, and it is
     * skipped when there is no player.
     */
    fun seekTo(position: Int, callback: ((Boolean) -> Unit)? = null) {
        player?.let {
            it.seekTo(position)
            callback?.invoke(true)
        }
    }

    fun pause() {
        player?.let {
            it.pause()
            unregisterNoisyReceiver()
        }
        // Focus is given up even when there is no player.
        if (config.needAudioFocus) {
            abandonAudioFocus()
        }
    }

    fun setVolume(@FloatRange(from = 0.0, to = 1.0) ratio: Float) {
        player?.setVolume(ratio)
    }

    fun getVolume(): Float = player?.getVolume() ?: 0.0f

    fun getMaxVolume(): Float = player?.getMaxVolume() ?: 0.0f

    fun resume() {
        player?.let {
            // Muted playback, or playback without focus handling, starts at once; any other case
            // asks for focus first.
            if (!config.needAudioFocus || it.isMute()) {
                it.play()
                if (config.noisyShouldPause) registerNoisyReceiver()
            } else {
                playWithFocus()
            }
        }
    }

    fun stop() {
        player?.let {
            it.stop()
            unregisterNoisyReceiver()
        }
        if (config.needAudioFocus) {
            abandonAudioFocus()
        }
    }

    fun getMediaId(): String? {
        return player?.getMediaId()
    }

    fun getPlayState(): Int {
        return player?.getPlayState() ?: 0
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    /**
     * onRelease is called even without a player; once player is null, every later call does
     * nothing until prepare runs again.
     */
    fun release(handlerEvent: Boolean = true) {
        listener?.onRelease()
        player?.let {
            it.release(handlerEvent)
            player = null
        }
        unregisterNoisyReceiver()
        if (config.needAudioFocus) {
            abandonAudioFocus()
        }
    }

    fun getDuration(): Long {
        return player?.getDuration()?.toLong() ?: 0
    }

    fun getPosition(): Long {
        return player?.getCurrentPosition()?.toLong() ?: 0
    }

    fun getBufferedPosition(): Long {
        return player?.getLoadedProgress()?.toLong() ?: 0
    }

    private fun createPlayer(
        isUrl: Boolean,
        mediaId: String?,
        url: String?,
        extra: String?,
        useMediaId: Boolean
    ) {
        // The old instance is released first, so two players never exist at once.
        player?.let {
            it.release()
            player = null
        }
        // 保证每次创建都是新的实例
        player = VideoEnginePlayer(mContext, config.enableDataLoader).apply {
            setMute(config.isMute)
            setLooping(mLooping)
            seekTo(cacheMode)
            setTag(mTag)
            synchronized(lock) {
                listeners.forEach { addListener(it) }
            }
        }
        // attach comes before onPrepare, so the lifecycle listener has this manager when it is
        // told to prepare.
        listener?.attach(this)
        listener?.onPrepare()
        // useMediaId takes precedence over isUrl, and in that case url is passed as the media id;
        // a source is set only if it is non-empty and differs from the one the new player reports.
        if (useMediaId) {
            if (!TextUtils.isEmpty(url) && !TextUtils.equals(player?.getCurrentUrl(), url)) {
                player?.setMediaId(url.orEmpty())
            }
        } else if (isUrl) {
            if (!TextUtils.isEmpty(url) && !TextUtils.equals(player?.getSourceUrl(), url)) {
                // For example, isUrl=true with url "a.mp4" and extra null calls setDataSource("",
                // "a.mp4", "").
                player?.setDataSource("", url.orEmpty(), extra.orEmpty())
            }
        } else {
            if (!TextUtils.isEmpty(mediaId) && !TextUtils.equals(player?.getMediaId(), mediaId)) {
                player?.setDataSource(mediaId.orEmpty(), "", "")
            }
        }
    }

    /**
     * Playback starts only on GRANTED; a delayed or failed result leaves it stopped, and a later
     * AUDIOFOCUS_GAIN callback can start it if focusGainAutoPlay is set.
     */
    private fun playWithFocus() {
        val requestResult = requestAudioFocus()
        if (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            player?.let {
                it.play()
                if (config.noisyShouldPause) registerNoisyReceiver()
            }
        }
    }

    fun requestAudioFocus(): Int {
        // Stays FAILED when no AudioManager is available.
        var requestResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED
        audioManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A new request replaces focusRequest on every call, so abandon always gives up
                // the latest one.
                focusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                        audioAttributes
                    ).setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(focusChangeListener).build()
                requestResult = it.requestAudioFocus(focusRequest!!)
            } else {
                requestResult =
                    it.requestAudioFocus(
                        focusChangeListener,
                        AudioManager.STREAM_MUSIC,   // 音乐类型：媒体
                        AudioManager.AUDIOFOCUS_GAIN
                    )
            }
        }
        return requestResult
    }

    fun abandonAudioFocus() {
        audioManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { request ->
                    it.abandonAudioFocusRequest(request)
                }
            } else {
                it.abandonAudioFocus(focusChangeListener)
            }
        }
    }

    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // pause also unregisters this receiver and gives up focus when config needs it.
            pause()
        }
    }

    private fun registerNoisyReceiver(){
        if (!receiverRegistered) {
            val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            PlayerReceiverHelper.registerReceiver(mContext,noisyReceiver,intentFilter);
            receiverRegistered = true
        }
    }

    /**
     * The flag is cleared even if unregistering throws, so a later register can run again.
     */
    private fun unregisterNoisyReceiver() {
        if (receiverRegistered) {
            try {
                mContext.unregisterReceiver(noisyReceiver)
            } catch (e: Exception) {
                PlayerLogger.w("ExMediaPlayerManager", "unregisterBecomingNoisyReceiver", e)
            }
            receiverRegistered = false
        }
    }

    /**
     * Fetched from the application context once, on first use; it is null if the service is not an
     * AudioManager.
     */
    private val audioManagerLazy = lazy { mContext.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager }
    private val audioManager: AudioManager?
        get() = audioManagerLazy.value

    private val audioAttributes: AudioAttributes = AudioAttributes.Builder().setUsage(
        AudioAttributes.USAGE_MEDIA
    )
        // 内容类型：音乐
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build()

    // 音频焦点监听
    private val focusChangeListener = object : AudioManager.OnAudioFocusChangeListener {

        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (!config.focusGainAutoPlay) {
                        return
                    }
                    // With a lifecycle listener present, focus gain restarts playback only while
                    // the app is in the foreground.
                    if (listener != null && !DeviceUtils.isAppForeground()) return
                    // A null player makes this comparison false, so nothing plays.
                    if (player?.isPlaying() == false) {
                        player?.play()
                        if (config.noisyShouldPause) {
                            registerNoisyReceiver()
                        }
                    }
                }
                // Only logged; the volume is not changed here.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    PlayerLogger.i(
                        "ExMediaPlayerManager",
                        "receive AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
                    )
                }
                // Pauses but keeps the focus request, so the AUDIOFOCUS_GAIN that follows can
                // resume playback.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (player?.isPlaying() == true && !pausedForFocus) {
                        player?.pause()
                        unregisterNoisyReceiver()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (player?.isPlaying() == true && !pausedForFocus) {
                        player?.pause()
                        unregisterNoisyReceiver()
                    }
                    // A permanent loss also gives up focus, so resuming needs a new request
                    // through resume.
                    abandonAudioFocus()
                }
                else -> {}
            }
        }
    }

    companion object {
    }
}
