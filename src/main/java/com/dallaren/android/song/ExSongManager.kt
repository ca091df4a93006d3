/*
 * Process-wide facade that owns the audio PlayerManager and connects to AudioPlayerService. init
 * must run first: it stores the context, configures ExPlayerManager and creates the player, and
 * start does nothing until that player exists. start launches the service, in the foreground or
 * not, and binds to it. Playlist listeners and the playback controller given before the binding
 * completes are held here and passed to the service in onServiceConnected, after which the ready
 * callback runs. Playback calls go straight to the player, while flag changes and stopping go to
 * the bound service and are ignored while it is unbound.
 */
package com.dallaren.android.song

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.dallaren.android.player.ExPlayerManager
import com.dallaren.android.player.PlayerConfig
import com.dallaren.android.player.PlayerLogger
import com.dallaren.android.player.PlayerManager

@SuppressLint("StaticFieldLeak")
object ExSongManager : ServiceConnection {
    val instance: ExSongManager get() = this

    @SuppressLint("CI_StaticFieldLeak")
    internal var currentAudioPlayer: PlayerManager? = null
    /**
     * Stored as given, but getAppContext hands out only its application context.
     */
    private var context: Context? = null
    private var audioService: AudioPlayerService? = null
    /**
     * Read when the service intent is built, so it must be set before startAudioServiceActually
     * runs.
     */
    private var isForeground: Boolean = true
    private var onServiceReadyCallback: (() -> Unit)? = null
    /**
     * Listeners added before the service binds; they are drained once in onServiceConnected.
     */
    private val pendingListeners: MutableList<PlaylistListener> = mutableListOf()
    /**
     * Controller passed to init; it is applied to the service on each connection.
     */
    private var pendingPlaybackListener: PlaybackController? = null

    /**
     * Order matters: ExPlayerManager is configured before the PlayerManager is created, and the
     * player must exist before start can launch the service.
     */
    fun init(context: Context,enableCache:Boolean,cacheSize: Int,cacheDir:String,preloadSize:Int,debug: Boolean,listener:PlaybackController){
        this.context=context
        pendingPlaybackListener=listener
        ExPlayerManager.init(context,enableCache,cacheSize,cacheDir,preloadSize,debug)
        createAudioPlayer(context)
    }

    /**
     * 获取自定义的Application Context
     * @return Context?
     */
    fun getAppContext(): Context? {
        if (context == null) {
            PlayerLogger.warn("ExSongManager", "ExSongManager should be init firstly!!!")
        }
        return context?.applicationContext
    }

    /**
     * 获取当期的播放器
     * @return PlayerManager?
     */
    fun getCurrentAudioPlayer(): PlayerManager? {
        return currentAudioPlayer ?: null
    }

    /**
     * 开启服务
     * @param context Context
     */
    fun start(context: Context, isForeground: Boolean, onServiceReady: (() -> Unit)? = null) {
        if (audioService != null) { //service已启动，无需再开启
            return
        }
        // Both values are stored before launching because the delayed path reads isForeground
        // later, when the intent is built.
        this.isForeground = isForeground
        this.onServiceReadyCallback = onServiceReady
        startAudioServiceDelayed(context)
    }

    /**
     * 延迟启动服务
     * @param context Context
     */
    private fun startAudioServiceDelayed(context: Context) {
        PlayerLogger.info("ExSongManager", "startAudioService begin")
        // Without init there is no player, so the service is never started and the ready callback
        // never runs.
        currentAudioPlayer ?: return
        // On EMUI with Android 10 or newer, the launch is posted 200 ms later on the calling
        // thread's looper; on other devices it runs immediately.
        if (RomUtil.isEmui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Handler().postDelayed({
                startAudioServiceActually(context)
            }, 200)
        } else {
            startAudioServiceActually(context)
        }
    }

    private fun startAudioServiceActually(context: Context) {
        val intent = Intent(context, AudioPlayerService::class.java)
        intent.putExtra("extra_is_foreground", isForeground)
        // From Android 8, a foreground launch uses startForegroundService; a background request,
        // or any older version, uses startService. In every case the service is also bound with
        // BIND_AUTO_CREATE, so onServiceConnected receives its binder.
        if (isForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlayerLogger.info("ExSongManager", "startAudioServiceActually startForegroundService")
            context.startForegroundService(intent)
        } else {
            PlayerLogger.info("ExSongManager", "startAudioServiceActually startService")
            context.startService(intent)
        }
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }


    private fun createAudioPlayer(it: Context) {
        currentAudioPlayer = PlayerManager(it, "audio_player", PlayerConfig())
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Binders of any other type are ignored, which leaves the queued listeners and the
        // callback pending.
        if (service is AudioPlayerService.LocalBinder) {
            audioService = service.service
            pendingPlaybackListener?.let { listener ->
                audioService?.setPlaybackController(listener)
            }
            pendingListeners.forEach { listener ->
                audioService?.addListener(listener)
            }
            // Cleared so that a later reconnection does not add the same listeners twice; the
            // controller is not cleared and is applied again on each connection.
            pendingListeners.clear()
            onServiceReadyCallback?.invoke()
        }
    }

    /**
     * Only the reference is dropped. After that, addSongListener queues again and the calls that
     * go to the service do nothing until a new connection.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        audioService = null
    }

    /**
     * 添加监听
     * @param listener PlayerServiceListener
     */
    fun addSongListener(listener: PlaylistListener) {
        // While unbound, the listener is queued and the null-aware call below does nothing; once
        // the service is bound, the listener goes directly to it.
        if (audioService == null) {
            pendingListeners.add(listener)
        }
        audioService?.addListener(listener)
    }

    /**
     * 移除监听
     * @param listener PlayerServiceListener
     */
    fun removeSongListener(listener: PlaylistListener): Unit? {
        // Returns null when no service is bound; a listener still in the queue is dropped from it.
        pendingListeners.remove(listener)
        return audioService?.removeListener(listener)
    }

    /**
     * 修改标记
     * @param canSkipToNext Boolean
     * @param canSkipToPrevious Boolean
     * @param localPlayer Boolean
     * @param errorSkip Boolean  是否因为播放错误从而切换歌曲
     * @param autoPlay Boolean   播放器准备好之后是否自动播放
     * @param preload Boolean    是否预加载下一首歌
     */
    fun setPlayerFlags(
        canSkipToNext: Boolean = true,
        canSkipToPrevious: Boolean = true,
        localPlayer: Boolean = true,
        errorSkip: Boolean = false,
        autoPlay: Boolean = true,
        preload: Boolean = false,
        forcePlay: Boolean = false
    ) {
        // Passes all seven flags in order; with no bound service the call is dropped, not queued.
        audioService?.switchSong(
            canSkipToNext,
            canSkipToPrevious,
            localPlayer,
            errorSkip,
            autoPlay,
            preload,
            forcePlay
        )
    }


    /**
     * 暂停
     */
    fun pause() {
        currentAudioPlayer?.pause()
    }

    /**
     * 是否正在播放
     * @return Boolean
     */
    fun isPlaying(): Boolean {
        // No player counts as not playing.
        return currentAudioPlayer?.isPlaying() == true
    }

    /**
     * 切换进度
     * @param ratio Float 切换比例(0-1.0f)
     * @param callback Function1<Boolean, Unit>
     */
    fun seekTo(ratio: Float, callback: (Boolean) -> Unit) {
        // With no player, the callback is never invoked.
        currentAudioPlayer?.seekToRatio(ratio, callback)
    }

    /**
     * 切换到指定位置
     * @param value Int 毫秒
     * @param callback Function1<Boolean, Unit>?
     */
    fun seekTo(value: Int, callback: ((Boolean) -> Unit)? = null) {
        currentAudioPlayer?.seekTo(value, callback)
    }

    /**
     * 获取当前播放器的总时长
     * @return Long
     */
    fun getDuration(): Long {
        // Falls back to 0 when no player exists.
        return currentAudioPlayer?.getDuration() ?: 0
    }

    /**
     * 获取当前播放位置
     * @return Long
     */
    fun getPosition(): Long {
        return currentAudioPlayer?.getPosition() ?: 0
    }

    /**
     * 停止播放
     */
    fun stopAudioService() {
        audioService?.stopPlayback()
    }
}
