/*
 * Routes tagged log lines at error or debug level to ALog as plain message entries, and logError
 * and e make the same error-level call. A null message is dropped without logging. Any throwable
 * raised by ALog is swallowed, so callers never fail because of logging.
 */
package com.ss.android.audio;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.agilelogger.ALog;
import com.ss.android.agilelogger.utils.FormatUtils;

public class AudioLogger {
    public static void logError(@NonNull String TAG, @NonNull String content) {
        logWithLevel(Log.ERROR, TAG, content);
    }

    public static void d(@NonNull String TAG, @Nullable String content) {
        logWithLevel(Log.DEBUG, TAG, content);
    }

    public static void e(@NonNull String TAG, @Nullable String content) {
        logWithLevel(Log.ERROR, TAG, content);
    }

    private static void logWithLevel(int level, @NonNull String TAG, @Nullable String content) {
        if (content != null) {
            try {
                ALog.a(level, TAG, content, FormatUtils.TYPE.MSG);
            } catch (Throwable e) {
                //处理init调用之前的日志
            }
        }
    }
}
