/*
 * Builds PendingIntents that start AudioPlayerService with one of four action strings, for use as
 * notification buttons.
 */
package com.dallaren.android.song

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PlayerIntentFactory {

    fun getNextPendingIntent(context: Context): PendingIntent {
        return createServicePendingIntent(context, "next")
    }

    fun getPrevPendingIntent(context: Context): PendingIntent {
        return createServicePendingIntent(context, "last")
    }

    fun getPlayPendingIntent(context: Context): PendingIntent {
        return createServicePendingIntent(context, "play")
    }

    fun getPausePendingIntent(context: Context): PendingIntent {
        return createServicePendingIntent(context, "pause")
    }

    private fun createServicePendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, AudioPlayerService::class.java)
        intent.action = action

        // All four share request code 1 but differ by action, and Android compares actions when
        // matching PendingIntents, so each one stays distinct; FLAG_IMMUTABLE stops receivers from
        // changing it.
        return PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
