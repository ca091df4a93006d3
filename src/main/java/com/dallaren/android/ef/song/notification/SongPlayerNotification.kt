/*
 * Supplies MediaSessionController with the song player notification and listens for its close
 * button. init registers a receiver for the CLOSE_PLAYER broadcast and installs this object as the
 * controller's notification factory, so it must run before the controller builds any notification.
 * When the controller calls the overriding buildNotification, the playback state is turned into a
 * NotificationSongBean. The private buildNotification then wraps the views from
 * NotificationViewFactory into an ongoing Notification.
 */
package com.dallaren.android.ef.song.notification

import android.app.Notification
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.bean.NotificationSongBean
import com.dallaren.android.song.MediaSessionController
import com.dallaren.android.song.songlist.PlaylistManager

object SongPlayerNotification : MediaSessionController.NotificationFactory {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: SongPlayerNotification get() = this

    /**
     * The receiver and filter are created once with the object, so each init call registers this
     * same receiver against the same CLOSE_PLAYER filter.
     */
    private val playerReceiver = AudioPlayerReceiver()
    private val closeFilter = IntentFilter().apply {
        addAction(CLOSE_PLAYER)
    }

    fun init() {
        registerCloseReceiver()

        MediaSessionController.getInstance().setNotificationFactory(this)
    }

    private fun registerCloseReceiver(): Intent? {
        return AppConfigDelegate.getContext().registerReceiver(playerReceiver, closeFilter)
    }

    /**
     * Starts as not playing, with no cover and empty texts, and is replaced only on the
     * single-unit path.
     */
    private var currentBean: NotificationSongBean = NotificationSongBean(false, null, "", "")

    private fun buildNotification(data: NotificationSongBean): Notification {
        val rv = NotificationViewFactory.buildBigView(data)
        val shortRv = NotificationViewFactory.buildSmallView(data)

        // The channel id has to match a channel created elsewhere for the notification to show on
        // Android 8 and later, and ongoing with auto cancel off means the user cannot swipe it
        // away, leaving the close button as the way to dismiss it.
        val builder = NotificationCompat.Builder(AppConfigDelegate.getContext(), "ex_song_sdk_audio_player_channel")
            .setSmallIcon(R.mipmap.ef_common_ui_ic_launcher)
            .setCustomBigContentView(rv)
            .setContent(shortRv)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setAutoCancel(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()

        // Sets the same RemoteViews directly on the built Notification's fields, in addition to
        // setting them through the builder.
        builder.bigContentView = rv
        builder.contentView = shortRv

        return builder
    }

    override fun buildNotification(
        multiUnitPlayer: Boolean,
        playIndex: Int,
        bitmap: Bitmap?,
        multiUnit: Boolean,
        isPlaying: Boolean
    ): Notification {
        // In multi-unit mode the notification shows the app name and an empty type text instead of
        // song details.
        return if (multiUnitPlayer) {
            buildNotification(
                NotificationSongBean(
                    isPlay = isPlaying,
                    songCoverBitmap = bitmap,
                    songName = AppConfigDelegate.getContext().getString(R.string.ef_common_ui_product_app_name),
                    songTypeAndWeek = ""
                )
            )
        } else {
            // Only a CustomSongBean supplies a name and course text; any other result, including
            // null, leaves both empty.
            val songBean = PlaylistManager.getSongAt(playIndex)
            val typeAndWeek = if (songBean is CustomSongBean) SongHelper.buildCourseTypeText(
                songBean.courseType,
                songBean.week,
                songBean.unit
            ) else ""
            val songName = if (songBean is CustomSongBean) {
                songBean.name ?: ""
            } else {
                ""
            }

            currentBean = NotificationSongBean(
                isPlay = isPlaying,
                songCoverBitmap = bitmap,
                songName = songName,
                songTypeAndWeek = typeAndWeek
            )
            buildNotification(currentBean)
        }

    }
}

const val CLOSE_PLAYER = "action_close_player"
