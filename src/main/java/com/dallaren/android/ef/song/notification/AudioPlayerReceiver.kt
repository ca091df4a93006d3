package com.dallaren.android.ef.song.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dallaren.android.song.ExSongManager

/**
 * Receives the notification's close button ([CLOSE_PLAYER]): stops playback and takes the player
 * notification down.
 */
class AudioPlayerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != CLOSE_PLAYER) return
        ExSongManager.pause()
        ExSongManager.stopAudioService()
    }
}
