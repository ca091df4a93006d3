package com.dallaren.android.song

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dallaren.android.player.PlayTimeTracker
import com.dallaren.android.player.Player
import com.dallaren.android.player.PlayerLogger
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean

class AudioPlayerService : Service() {
    inner class LocalBinder : Binder() {
        val service: AudioPlayerService
            get() = this@AudioPlayerService
    }

    private var playbackController: PlaybackController? = null
    private val listeners = mutableListOf<PlaylistListener>()

    private val notificationController : MediaSessionController by lazy { MediaSessionController.getInstance() }

    /**
     * Null when the service is started with a null intent; only an explicit true starts
     * foreground.
     */
    private var isForeground: Boolean? = false
    private val binder = LocalBinder()
    private val playerListener = PlayerListenerImpl()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PlayerLogger.info("AudioPlayerService", "onStartCommand begin")
        ExSongManager.instance.currentAudioPlayer?.addListener(playerListener)
        // Read on every start, so a later start without the extra turns foreground handling off
        // for restorePlayback too.
        isForeground = intent?.getBooleanExtra("extra_is_foreground", false)
        if(isForeground == true){
            showForegroundNotification()
        } else {
            PlayerLogger.info("AudioPlayerService", "isForeground != true, not call startForeground()")
        }
        intent?.let { i ->
            i.action?.let { action ->
                when (action) {
                    "next" -> {
                        playbackController?.skipToNext()
                        ExSongManager.instance.setPlayerFlags(canSkipToNext = true)

                    }
                    "play" -> {
                        playbackController?.play()
                        ExSongManager.instance.setPlayerFlags(canSkipToNext = false, canSkipToPrevious = false, autoPlay = false)
                    }
                    "pause" -> {
                        // Pause is applied only while playing, so a pause action in any other
                        // state does nothing.
                        if(ExSongManager.instance.isPlaying()){
                            playbackController?.pause()
                            ExSongManager.instance.pause()
                        }
                    }
                    "last" -> {
                        playbackController?.skipToPrevious()
                        ExSongManager.instance.setPlayerFlags(canSkipToPrevious = false, canSkipToNext = true)
                    }
                }
            }
        }
        // The service is not recreated after being killed; playback resumes only through a new
        // start command.
        return START_NOT_STICKY
    }

    private fun showForegroundNotification() {
        // A plain notification goes up first, then the custom one from the callback replaces it
        // under the same id 904.
        val defaultNotification = buildNotification()
        defaultNotification?.let {
            startForeground(904, it)
            PlayerLogger.info("AudioPlayerService", "startForeground defaultNotification")
        }
        notificationController.buildAndShowNotification(this, isPlay = false) {
            it?.let {
                startForeground(904, it)
                PlayerLogger.info("AudioPlayerService", "startForeground customNotification")
            }
        }
    }

    private fun buildNotification(): Notification? {
        // The channel has to exist before a notification is posted on it on Android 8 and later.
        notificationController.createNotificationChannel(this)
        return NotificationCompat.Builder(this, "ex_song_sdk_audio_player_channel")
            .setContentText(getString(R.string.music_player))
            .setSmallIcon(R.drawable.exsong_default_icon)
            .setAutoCancel(true)
            .build()
    }

    override fun onDestroy() {
        // The player listener is detached before super so no callback reaches this service after
        // it is destroyed.
        notificationController.releaseMediaSession()
        ExSongManager.instance.currentAudioPlayer?.removeListener(playerListener)
        super.onDestroy()
    }

    /**
     * Duplicates are ignored; a newly added listener gets the current player state at once, while
     * the lock is held.
     */
    fun addListener(listener: PlaylistListener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
                ExSongManager.instance.currentAudioPlayer?.let {
                    listener.onPlayerIndexChanged(it.appPlayer, it.getPlayState())
                }
            }
        }
    }

    fun removeListener(listener: PlaylistListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    fun setPlaybackController(controller: PlaybackController?) {
        // Skips the same controller so it is not handed to the notification controller again.
        if (playbackController == controller) return
        playbackController = controller
        notificationController.setPlayerListener(controller)
    }

    fun switchSong(skipUnplayable: Boolean, isNext: Boolean, resumePlayback: Boolean,
            isLoop: Boolean, forcePlay: Boolean, preResolve: Boolean, forceNotify: Boolean) {
        // Compared after any skipping below, so a run of skipped songs that ends on a different
        // index counts as a change.
        val originalIndex = PlaylistManager.instance.currentPlayIndex
        if (skipUnplayable) {
            var index = 0
            var songBean: SongBean?
            // Each pass advances once; from the second pass on, the song left behind failed
            // canListen() and is reported to listeners at index - 2 (0 for the first skipped song)
            // before moving on. The loop stops at the first listenable song or when no current
            // song remains.
            do {
                ++index
                if (index > 1) {
                    synchronized(listeners) {
                        listeners.forEach { listener ->
                            listener.onSongInserted(index - 2, PlaylistManager.instance.currentSongBean!!)
                        }
                    }
                }
                PlaySeqHelper.instance.playNext(isNext, isLoop)
                songBean = PlaylistManager.instance.currentSongBean
            } while (songBean != null && !songBean.canListen())
        }
        val indexChanged = originalIndex != PlaylistManager.instance.currentPlayIndex
        val currentSong = PlaylistManager.instance.currentSongBean
        if (currentSong != null) {
            if (indexChanged || forceNotify) {
                synchronized(listeners) {
                    listeners.forEach { listener -> listener.onSongAdded(currentSong) }
                }
            }
            // Set when the current song already has a mediaId and playback is posted at once; the
            // background resolve below then only updates the song and does not restore playback a
            // second time.
            var needDelayPlay = false
            if (!currentSong.mediaId.isNullOrEmpty()) {
                needDelayPlay = true
                AppUtils2.instance.postToMainThread {
                    restorePlayback(resumePlayback, currentSong.mediaId, forcePlay)
                }
            }
            if (indexChanged || forceNotify) {
                // Resolution runs off the main thread; listeners and playback are then reached
                // through posts and locks, since they are also used from the main thread.
                if (playbackController?.hasNextSong() == true || preResolve) {
                    AppUtils2.instance.runInBackground {
                        // Reads the current song again at run time, so it resolves whatever is
                        // current when the task runs, not necessarily currentSong.
                        val nextSong = PlaylistManager.instance.currentSongBean?.let { playbackController?.resolveSongUrl(it) }
                        if (nextSong != null) {
                            PlaylistManager.instance.updateCurrentSong(nextSong)
                            synchronized(listeners) {
                                listeners.forEach { listener ->
                                    if (PlaylistManager.instance.currentSongBean != null) {
                                        listener.onSongRemoved(PlaylistManager.instance.currentSongBean!!)
                                    }
                                }
                            }
                            if (needDelayPlay.not()) {
                                AppUtils2.instance.postToMainThread {
                                    restorePlayback(resumePlayback, nextSong.mediaId, forcePlay)
                                }
                            }
                            notificationController.updateMetadata()
                        } else {
                            notificationController.updateMetadata()
                        }
                    }
                } else {
                    notificationController.updateMetadata()
                }
            }
        } else {
            notifyPlaylistEmpty()
        }
    }

    private fun notifyPlaylistEmpty() {
        synchronized(listeners) {
            listeners.forEach { it.onPlaylistUpdated() }
        }
    }

    fun stopPlayback() {
        ExSongManager.instance.currentAudioPlayer?.stop()
        // true also removes the foreground notification.
        stopForeground(true)
        notificationController.cancelNotification(this)
    }

    private fun restorePlayback(resume: Boolean, mediaId: String?, reset: Boolean) {
        ExSongManager.instance.currentAudioPlayer?.let { manager ->
            if (resume) {
                if(isForeground == true){
                    showForegroundNotification()
                }
                // Same media and no forced reset: the loaded player is reused and only resumed or
                // re-announced instead of prepared again.
                if (!reset && mediaId == manager.getMediaId()) {
                    synchronized(listeners) {
                        listeners.forEach { listener ->
                            val duration = manager.appPlayer?.let {
                                it.getDuration().toLong()
                            } ?: 0L
                            listener.onPlayerSeek(manager.appPlayer!!, duration)
                        }
                    }
                    if (!manager.isPlaying()) {
                        manager.resume()
                    } else {
                        synchronized(listeners) {
                            listeners.forEach { listener ->
                                listener.onPlayerIndexChanged(manager.appPlayer, manager.getPlayState())
                            }
                        }
                    }
                } else {
                    manager.prepare(false, mediaId, "")
                    manager.resume()
                }
            } else {
                synchronized(listeners) {
                    listeners.forEach { listener ->
                        listener.onPlayerIndexChanged(manager.appPlayer, manager.getPlayState())
                    }
                }
                if (mediaId == manager.getMediaId()) {
                    synchronized(listeners) {
                        listeners.forEach { listener ->
                            val duration = manager.appPlayer?.let {
                                it.getDuration().toLong()
                            } ?: 0L
                            listener.onPlayerSeek(manager.appPlayer!!, duration)
                        }
                    }
                }
                if (!manager.isPlaying()) {
                    // A zero duration gives a rate of 0 to avoid dividing by zero; otherwise for
                    // example position 30000 of duration 120000 gives 25.
                    val rate = if(manager.getDuration() != 0L){
                        manager.getPosition().toFloat() / manager.getDuration() * 100
                    }else{
                        0f
                    }
                    synchronized(listeners) {
                        listeners.forEach { listener ->
                            listener.onPlayerRate(manager.appPlayer!!, manager.getPosition(), rate)
                        }
                    }
                }
            }
        }
    }

    private inner class PlayerListenerImpl : PlayTimeTracker() {
        override fun onPlay(player: Player) {
            playbackController?.onPlayProgress(player, player.getDuration().toLong())
            synchronized(listeners) {
                listeners.forEach { listener ->
                    listener.onPlayerSeek(player, player.getDuration().toLong())
                }
            }
        }

        override fun onVolumeChanged(player: Player, bufferPercentage: Float) {
            playbackController?.onBufferProgress(player, player.getCurrentPosition().toLong(), bufferPercentage)
            synchronized(listeners) {
                listeners.forEach { listener ->
                    listener.onPlayerRate(player, player.getCurrentPosition().toLong(), bufferPercentage)
                }
            }
        }

        override fun onBufferingUpdate(player: Player, playerState: Int) {
            // Time tracking in the base class runs only for the primary list.
            if (PlaylistManager.instance.isUsePrimaryList) {
                super.onBufferingUpdate(player, playerState)
            }
            // state 1 selects the song; states 0 and 2 report the reached position
            if (playerState == 1) {
                PlaylistManager.instance.currentSongBean?.let { songBean ->
                    playbackController?.onSongSelected(songBean)
                }
            } else if (playerState == 0 || playerState == 2) {
                val percentage = player.getCurrentPosition() * 100.0f / player.getDuration()
                val currentPosition = player.getCurrentPosition()
                val length = player.getDuration()
                if (playerState == 0) {
                    playbackController?.onVolumeChanged(currentPosition, percentage, length)
                } else {
                    PlaylistManager.instance.currentSongBean?.let { songBean ->
                        playbackController?.onSongPlayed(songBean, currentPosition, percentage, length)
                    }
                }
            }
            // State 0 updates no notification; every state still updates the playback state, which
            // counts as playing only for state 1.
            if (playerState != 0) {
                notificationController.showNotification(this@AudioPlayerService)
            }
            notificationController.updatePlaybackState(playerState == 1)
            synchronized(listeners) {
                listeners.forEach { listener -> listener.onPlayerIndexChanged(player, playerState) }
            }
        }

        override fun onStop(player: Player) {
            playbackController?.onPlayerReleased(player)
            // errorSkip reaches PlaySeqHelper.playNext as isAutoPlay: a finished song, which the
            // single-song mode plays again.
            ExSongManager.instance.setPlayerFlags(errorSkip = true)
        }

        override fun onError(player: Player, code: Int, msg: String) {
            playbackController?.onPlayError(player, code, msg)
            synchronized(listeners) {
                listeners.forEach { listener -> listener.onPlayerMessage(player, code, msg) }
            }
        }
    }

    companion object
}
