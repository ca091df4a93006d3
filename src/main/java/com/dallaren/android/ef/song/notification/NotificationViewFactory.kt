/*
 * Builds the expanded and collapsed RemoteViews for the song player notification, along with the
 * PendingIntents behind their buttons. buildBigView and buildSmallView fill the same view ids from
 * a NotificationSongBean and differ only in the layout they inflate. The previous, play/pause and
 * next clicks go to PendingIntents from PlayerIntentFactory, and the close click sends a
 * CLOSE_PLAYER broadcast. A tap on the root opens a screen that createContentIntent picks based on
 * whether the playlist is empty. The object keeps no state, so each call builds fresh views from
 * the bean it is given.
 */
package com.dallaren.android.ef.song.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import com.bytedance.router.SmartRouter
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.bean.NotificationSongBean
import com.dallaren.android.song.PlayerIntentFactory
import com.dallaren.android.song.songlist.PlaylistManager

object NotificationViewFactory {
    fun buildBigView(data: NotificationSongBean): RemoteViews {
        val rv = RemoteViews(
            AppConfigDelegate.getPackageName(),
            R.layout.layout_song_notification_big
        )
        // When the bean carries no cover bitmap, the bundled default cover is decoded from
        // resources again on each call.
        rv.setImageViewBitmap(
            R.id.ivSongCover, data.songCoverBitmap
                ?: BitmapFactory.decodeResource(
                    AppConfigDelegate.getContext().resources,
                    R.drawable.ic_song_default_cover
                )
        )
        rv.setTextViewText(R.id.tvNextSongName, data.songName)
        rv.setTextViewText(R.id.tvSongTypeAndWeek, data.songTypeAndWeek)

        rv.setImageViewResource(R.id.ivPreSong, R.drawable.ic_notification_pre_music)
        rv.setImageViewResource(R.id.ivNextSong, R.drawable.ic_notification_next_music)
        rv.setImageViewResource(R.id.ivClose, R.drawable.ic_notification_close)


        // With isPlay true the button shows the ic_notification_music_play image and its click is
        // bound below to the pause intent; with false it shows the pause image and is bound to the
        // play intent.
        if (data.isPlay) {
            rv.setImageViewResource(R.id.ivPlayOrPauseSong, R.drawable.ic_notification_music_play)
        } else {
            rv.setImageViewResource(R.id.ivPlayOrPauseSong, R.drawable.ic_notification_music_pause)
        }

        // The close click is bound to the flClose view, while the close image itself is set on
        // ivClose.
        rv.setOnClickPendingIntent(R.id.flClose, createBroadcastIntent(CLOSE_PLAYER))
        rv.setOnClickPendingIntent(
            R.id.ivPreSong,
            PlayerIntentFactory.getPrevPendingIntent(AppConfigDelegate.getContext())
        )
        rv.setOnClickPendingIntent(
            R.id.ivPlayOrPauseSong, if (data.isPlay) PlayerIntentFactory.getPausePendingIntent(
                AppConfigDelegate.getContext()
            ) else PlayerIntentFactory.getPlayPendingIntent(AppConfigDelegate.getContext())
        )
        rv.setOnClickPendingIntent(
            R.id.ivNextSong,
            PlayerIntentFactory.getNextPendingIntent(AppConfigDelegate.getContext())
        )
        // A tap anywhere on the root view fires the activity intent from createContentIntent.
        rv.setOnClickPendingIntent(R.id.audio_music_rootview, createContentIntent())
        return rv
    }

    /**
     * Mirrors buildBigView on the collapsed layout, so both methods must set the same view ids, or
     * one layout ends up without a cover, a text or a button action.
     */
    fun buildSmallView(data: NotificationSongBean): RemoteViews {
        val rv = RemoteViews(
            AppConfigDelegate.getPackageName(),
            R.layout.layout_song_notification_small
        )

        rv.setImageViewBitmap(
            R.id.ivSongCover, data.songCoverBitmap
                ?: BitmapFactory.decodeResource(
                    AppConfigDelegate.getContext().resources,
                    R.drawable.ic_song_default_cover
                )
        )
        rv.setTextViewText(R.id.tvNextSongName, data.songName)
        rv.setTextViewText(R.id.tvSongTypeAndWeek, data.songTypeAndWeek)

        rv.setImageViewResource(R.id.ivPreSong, R.drawable.ic_notification_pre_music)
        rv.setImageViewResource(R.id.ivNextSong, R.drawable.ic_notification_next_music)
        rv.setImageViewResource(R.id.ivClose, R.drawable.ic_notification_close)


        if (data.isPlay) {
            rv.setImageViewResource(R.id.ivPlayOrPauseSong, R.drawable.ic_notification_music_play)
        } else {
            rv.setImageViewResource(R.id.ivPlayOrPauseSong, R.drawable.ic_notification_music_pause)
        }

        rv.setOnClickPendingIntent(R.id.flClose, createBroadcastIntent(CLOSE_PLAYER))
        rv.setOnClickPendingIntent(
            R.id.ivPreSong,
            PlayerIntentFactory.getPrevPendingIntent(AppConfigDelegate.getContext())
        )
        rv.setOnClickPendingIntent(
            R.id.ivPlayOrPauseSong, if (data.isPlay) PlayerIntentFactory.getPausePendingIntent(
                AppConfigDelegate.getContext()
            ) else PlayerIntentFactory.getPlayPendingIntent(AppConfigDelegate.getContext())
        )
        rv.setOnClickPendingIntent(
            R.id.ivNextSong,
            PlayerIntentFactory.getNextPendingIntent(AppConfigDelegate.getContext())
        )
        rv.setOnClickPendingIntent(R.id.audio_music_rootview, createContentIntent())

        return rv
    }

    /**
     * Wraps a broadcast for the given action; for CLOSE_PLAYER it reaches the receiver that
     * SongPlayerNotification registers for that action.
     */
    private fun createBroadcastIntent(action: String): PendingIntent {
        val context = AppConfigDelegate.getContext()
        val cancelIntent2 = Intent(action)
        // setPackage keeps the broadcast within this app's package.
        cancelIntent2.setPackage(AppConfigDelegate.getPackageName())
        // Request code 2 and an unchanging intent mean repeat calls return a matching
        // PendingIntent rather than a new one, and FLAG_IMMUTABLE stops its intent from being
        // altered when sent.
        return PendingIntent.getBroadcast(
            context,
            2,
            cancelIntent2,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The target is chosen when the views are built, so a tap follows the playlist state as of the
     * last time the notification was rebuilt.
     */
    private fun createContentIntent(): PendingIntent {
        val intent: Intent = if (PlaylistManager.isPlaylistEmpty()) {
            // 播放列表为空时打开首页儿歌页
            SmartRouter.buildRoute(AppConfigDelegate.getContext(), "//home/tab_song")
                .buildIntent().apply {
                    // NEW_TASK is set because the activity is started from a notification, outside
                    // any existing activity task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        } else {
            SmartRouter.buildRoute(AppConfigDelegate.getContext(), "//song/musicPlayer")
                .withParam("music_auto_play", false).buildIntent().apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        }
        // Request code 1001 with FLAG_UPDATE_CURRENT lets a rebuilt notification replace the
        // extras of a matching earlier PendingIntent, so the music_auto_play parameter stays
        // current.
        val pendingIntent = PendingIntent.getActivity(
            AppConfigDelegate.getContext(),
            1001,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent
    }
}
