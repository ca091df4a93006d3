/*
 * Connects playback to the system media session and to the playback notification through one
 * lazily created singleton. Commands arriving through the session callback go to the registered
 * PlaybackController and are mirrored into ExSongManager. In the other direction,
 * updatePlaybackState and updateMetadata push state out to the session, re-creating it first if it
 * is missing. Notifications are built in a background block by a pluggable NotificationFactory and
 * are posted and cancelled under one shared id.
 */
package com.dallaren.android.song

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean

@SuppressLint("WrongConstant")
class MediaSessionController private constructor() {

    companion object {
        /**
         * Shared by showNotification and cancelNotification, so each post replaces the previous
         * notification instead of adding a second one.
         */
        private const val NOTIFICATION_ID = 904
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create a
         * single controller, and its init block tries to open the session then.
         */
        private val lazyInstance = lazy { MediaSessionController() }
        fun getInstance() = lazyInstance.value
    }

    private var mediaSession: MediaSessionCompat? = null
    /**
     * Kept after setup so later updates change only the state and position and keep the advertised
     * action set.
     */
    private var playbackStateBuilder: PlaybackStateCompat.Builder? = null

    private var playerListener: PlaybackController? = null

    /**
     * Each command reaches the listener first, if one is set, and then ExSongManager; with no
     * listener, only the ExSongManager side runs.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

        override fun onPlay() {
            playerListener?.play()
            ExSongManager.setPlayerFlags(
                canSkipToNext = false,
                canSkipToPrevious = false,
                autoPlay = false
            )
        }

        override fun onPause() {
            // Pause requests are ignored when nothing is playing, so neither side sees a redundant
            // pause.
            if (!ExSongManager.isPlaying()) return
            playerListener?.pause()
            ExSongManager.pause()
        }

        override fun onSkipToNext() {
            playerListener?.skipToNext()
            ExSongManager.setPlayerFlags(
                canSkipToNext = true
            )
        }

        override fun onSkipToPrevious() {
            playerListener?.skipToPrevious()
            ExSongManager.setPlayerFlags(
                canSkipToPrevious = false,
                canSkipToNext = true
            )
        }

        override fun onSeekTo(pos: Long) {
            // toInt keeps only the low 32 bits, so a position reaches ExSongManager unchanged only
            // up to Int.MAX_VALUE.
            ExSongManager.seekTo(pos.toInt())
        }
    }

    init {
        initMediaSession()
    }

    fun setPlayerListener(listener: PlaybackController?) {
        // Setting the same listener again is skipped; passing null detaches it, and after that
        // loadCover is never called.
        if (playerListener == listener) return

        playerListener = listener
    }

    private fun initMediaSession() {
        // Without an app context no session is created, and session calls become no-ops until a
        // later state or metadata update creates it.
        val context = ExSongManager.getAppContext() ?: return
        mediaSession = MediaSessionCompat(context, "mMusic").apply {
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            playbackStateBuilder = PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f)
            setPlaybackState(playbackStateBuilder?.build())
            setCallback(mediaSessionCallback)
            isActive = true
        }
    }

    fun updatePlaybackState(isPlaying: Boolean) {
        // Retries creation, both after releaseMediaSession and after an earlier attempt made
        // without an app context; if it still fails, the null-checked calls below do nothing.
        if (mediaSession == null) initMediaSession()
        val state =
            if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        // Only PLAYING or PAUSED is reported, at speed 1.0, with the position read from
        // ExSongManager at this moment.
        playbackStateBuilder?.setState(state, ExSongManager.getPosition(), 1.0f)
        mediaSession?.setPlaybackState(playbackStateBuilder?.build())
    }

    fun updateMetadata() {
        if (mediaSession == null) initMediaSession()
        // With no current song, title and author are null, but the album still carries the app
        // name.
        val songBean = PlaylistManager.getCurrentSongBean()
        val metadata = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, songBean?.name)
            putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, songBean?.theme)
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, AppUtils2.getAppName())
        }.build()
        mediaSession?.setMetadata(metadata)
    }

    fun releaseMediaSession() {
        mediaSession?.release()
        mediaSession = null
    }

    private var notificationFactory: NotificationFactory? = null

    fun setNotificationFactory(factory: NotificationFactory?) {
        this.notificationFactory = factory
    }

    fun showNotification(context: Context, notification: Notification? = null) {
        // A ready notification is posted and the method returns; otherwise one is built through
        // the factory with isPlay left true, so it is posted too.
        notification?.let {
            getNotificationManager(context)?.notify(NOTIFICATION_ID, notification)
            return
        }
        if (notificationFactory == null) return
        buildAndShowNotification(context = context)
    }

    /**
     * Builds the notification for the current song and optionally posts it.
     */
    @SuppressLint("CheckResult")
    fun buildAndShowNotification(
        context: Context,
        isPlay: Boolean = true,
        callback: ((Notification?) -> Unit)? = null
    ) {
        // The cover URL and collected flag are read here, before the background block, while the
        // playlist state and isPlaying are read later inside it.
        var coverUrl: String? = null
        var mCollected = false
        if (PlaylistManager.getCurrentSongBean() != null) {
            coverUrl = PlaylistManager.getCurrentSongBean()?.coverImageUrl
            mCollected = PlaylistManager.getCurrentSongBean()?.songCollected ?: false
        }
        var cover: Bitmap? = null
        AppUtils2.runInBackground {
            coverUrl?.let {
                // A missing URL or missing listener leaves cover null, and so does the default
                // loadCover.
                cover = playerListener?.loadCover(it)
            }

            createNotificationChannel(context)

            val notification = notificationFactory?.buildNotification(
                isPlaylistEmpty = PlaylistManager.isPlaylistEmpty(),
                playIndex = PlaylistManager.getCurrentPlayIndex(),
                isCollected = mCollected,
                cover = cover, isPlaying = ExSongManager.isPlaying()
            )
            // With isPlay false or no factory nothing is posted, but the callback still receives
            // the notification or null.
            if (isPlay && notification != null) {
                showNotification(context, notification)
            }
            callback?.invoke(notification)
        }
    }

    fun cancelNotification(context: Context) {
        getNotificationManager(context)?.cancel(NOTIFICATION_ID)
    }

    private fun getNotificationManager(context: Context): NotificationManager? {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val currentEven =
            getNotificationManager(context)?.getNotificationChannel("ex_song_sdk_audio_player_channel")
        // An existing channel is returned from early, so its settings are not applied again on
        // each call.
        currentEven?.let { return }
        val notificationChannel = NotificationChannel(
            "ex_song_sdk_audio_player_channel",
            "播放控制",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // Lights, sound and vibration are off so frequent playback updates stay silent.
            enableLights(false)
            setSound(null, null)
            enableVibration(false)
        }
        getNotificationManager(context)?.createNotificationChannel(notificationChannel)
    }

    interface NotificationFactory {
        fun buildNotification(
            isPlaylistEmpty: Boolean,
            playIndex: Int,
            cover: Bitmap?,
            isCollected: Boolean,
            isPlaying: Boolean
        ): Notification
    }
}
