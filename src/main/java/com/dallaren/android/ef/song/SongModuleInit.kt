/*
 * Sets up the song player once. Player logging is routed to the app log first. ExSongManager is
 * then initialized with app config values, the media path, the cache size limit and the backend
 * event handler. After that the notification is initialized and the manager is started. Finally a
 * default PlayerConfig is applied to the current audio player, if one exists.
 */
package com.dallaren.android.ef.song

import com.selrirex.android.store.api.ExPathDelegator
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.song.notification.SongPlayerNotification
import com.dallaren.android.ef.song.songbackend.SongBackendEventHandler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.player.Logger2
import com.dallaren.android.player.PlayerConfig
import com.dallaren.android.player.PlayerLogger
import com.dallaren.android.song.ExSongManager

object SongModuleInit {

    private var initialized = false

    fun initialize() {
        // The flag is set before any setup runs, so any later call returns at once. If a step
        // throws, setup is still never retried.
        if (initialized) return
        initialized = true

        // The logger is installed before the manager is set up or started.
        PlayerLogger.setLogger(SongLogBridge())

        ExSongManager.instance.init(
            AppConfigDelegate.getContext(),
            AppConfigDelegate.isUseBoe(),
            AppConfigDelegate.getAid(),
            ExPathDelegator.MEDIA,
            ExPathDelegator.MEDIA_CACHE_MAX_SIZE,
            AppConfigDelegate.isAdminMode(),
            SongBackendEventHandler,
        )

        SongPlayerNotification.instance.init()
        ExSongManager.instance.start(AppConfigDelegate.getContext(), true)

        // If there is no current audio player, the safe call skips this and no config is applied.
        ExSongManager.instance.getCurrentAudioPlayer()?.setConfig(
            // PlayerConfig has no startTimeWithMediaTypeDownload option (it read false); the
            // defaults stand.
            PlayerConfig()
        )
    }

    /**
     * Forwards each Logger2 call to LogDelegator, passing the throwable along where one is given.
     */
    private class SongLogBridge : Logger2 {
        override fun logD(tag: String, msg: String) {
            LogDelegator.d(tag, msg)
        }
        override fun logI(tag: String, msg: String) {
            LogDelegator.i(tag, msg)
        }
        override fun logW(tag: String, msg: String) {
            LogDelegator.w(tag, msg)
        }
        override fun logV(tag: String, msg: String, t: Throwable?) {
            LogDelegator.e(tag, t, msg)
        }
        override fun logE(tag: String, msg: String) {
            LogDelegator.e(tag, msg)
        }
        override fun logE(tag: String, msg: String, t: Throwable?) {
            LogDelegator.e(tag, t, msg)
        }
    }
}
