package com.melbelor.android.restart

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Restarts the app from its launcher activity: with [launch] true the activity starts at once;
 * otherwise the start is scheduled [RESTART_DELAY_MILLIS] ahead, so it runs in a new process after
 * the crashing one has ended.
 */
class RestartHelper {

    fun restart(context: Context, launch: Boolean) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (launch) {
            context.startActivity(intent)
            return
        }
        val pending = PendingIntent.getActivity(
            context, REQUEST_CODE, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + RESTART_DELAY_MILLIS,
            pending
        )
    }

    companion object {
        const val RESTART_DELAY_MILLIS = 300L
        private const val REQUEST_CODE = 0x5afe
    }
}
