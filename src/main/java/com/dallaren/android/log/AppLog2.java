/*
 * A static front end to ALog. init sets up ALog with the debug flag, the log directory and the
 * size limits. Each level method maps to an android.util.Log priority and hands off to print.
 * Overloads that take params first go through formatMessage, which turns format failures into text
 * instead of exceptions. print chooses between the stack-trace and plain-message forms of ALog.a,
 * and every method first passes its arguments to PatchProxy and returns early when it reports
 * isSupported.
 */
package com.dallaren.android.log;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.agilelogger.ALog;
import com.ss.android.agilelogger.ALogConfig;
import com.ss.android.agilelogger.utils.FormatUtils;

public class AppLog2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean isDebug;

    public static void init(@NonNull Context context, boolean isInDebug, @NonNull String logFilePath, ALogModel aLogModel) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        Object proxy = PatchProxy.proxy(new Object[]{context, new Byte(isInDebug ? (byte) 1 : (byte) 0), logFilePath, aLogModel}, null, changeQuickRedirect,
                true, 11599);
        if (((PatchProxyResult) proxy).isSupported) {
            return;
        }
        isDebug = isInDebug;
        ALog.setDebug(isInDebug);
        // Uses the application context and reads the directory size and per size limits from
        // aLogModel, which must therefore be non-null.
        ALog.a(new ALogConfig.Builder(context.getApplicationContext())
                .setLogDirPath(logFilePath)
                .setMaxDirSize(aLogModel.getMaxDirSize())
                .setPerSize(aLogModel.getPerSize())
                .build());
    }

    /**
     * VERBOSE: 2
     */
    public static void v(@NonNull String type, @NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{type, msg}, null, changeQuickRedirect, true, 11600).isSupported) {
            return;
        }
        // Plain overloads pass msg to print unformatted, so percent signs are kept as written.
        print(Log.VERBOSE, type, null, msg);
    }

    /**
     * VERBOSE: 2
     */
    public static void v(@NonNull String type, @NonNull String msg, @NonNull Object... params) {
        if (PatchProxy.proxy(new Object[]{type, msg, params}, null, changeQuickRedirect, true, 11601).isSupported) {
            return;
        }
        print(Log.VERBOSE, type, null, formatMessage(msg, params));
    }

    /**
     * debug : 3
     */
    public static void d(@NonNull String type, @NonNull String msg, @NonNull Object... params) {
        if (PatchProxy.proxy(new Object[]{type, msg, params}, null, changeQuickRedirect, true, 11602).isSupported) {
            return;
        }
        print(Log.DEBUG, type, null, formatMessage(msg, params));
    }

    public static void d(@NonNull String type, @NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{type, msg}, null, changeQuickRedirect, true, 11603).isSupported) {
            return;
        }
        print(Log.DEBUG, type, null, msg);
    }

    /**
     * info : 4
     */
    public static void i(@NonNull String type, @NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{type, msg}, null, changeQuickRedirect, true, 11604).isSupported) {
            return;
        }
        print(Log.INFO, type, null, msg);
    }

    public static void i(@NonNull String type, @NonNull String msg, @NonNull Object... params) {
        if (PatchProxy.proxy(new Object[]{type, msg, params}, null, changeQuickRedirect, true, 11605).isSupported) {
            return;
        }
        print(Log.INFO, type, null, formatMessage(msg, params));
    }

    /**
     * warn : 5
     */
    public static void w(@NonNull String type, @NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{type, msg}, null, changeQuickRedirect, true, 11606).isSupported) {
            return;
        }
        print(Log.WARN, type, null, msg);
    }

    public static void w(@NonNull String type, @NonNull String msg, @NonNull Object... params) {
        if (PatchProxy.proxy(new Object[]{type, msg, params}, null, changeQuickRedirect, true, 11607).isSupported) {
            return;
        }
        print(Log.WARN, type, null, formatMessage(msg, params));
    }

    /**
     * error : 6
     */
    public static void e(@NonNull String type, @NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{type, msg}, null, changeQuickRedirect, true, 11608).isSupported) {
            return;
        }
        print(Log.ERROR, type, null, msg);
    }

    public static void e(@NonNull String type, @Nullable Throwable throwable,
                             @NonNull String msg, @NonNull Object... params) {
        if (PatchProxy.proxy(new Object[]{type, throwable, msg, params}, null, changeQuickRedirect, true, 11610).isSupported) {
            return;
        }
        // This is the only overload that carries a Throwable, and print logs it in the stack-trace
        // form.
        print(Log.ERROR, type, throwable, formatMessage(msg, params));
    }

    @NonNull
    private static String formatMessage(String msg, Object... params) {
        Object result = PatchProxy.proxy(new Object[]{msg, params}, null, changeQuickRedirect,true, 11612);
        if (((PatchProxyResult) result).isSupported) {
            return (String) ((PatchProxyResult) result).result;
        }
        // A null message becomes an empty string, so the result is never null.
        if (msg == null) {
            return "";
        }
        try {
            // With no params the message is returned untouched, even if it contains format
            // specifiers; with params, String.format applies.
            if (params.length > 0) {
                msg = String.format(msg, params);
            }
        } catch (Exception e) {
            // Example: formatMessage("%d items", "x") throws IllegalFormatConversionException, and
            // the result is the original pattern followed by the error line and the exception
            // text.
            msg += "\nerror in format message\n" + e;
        }
        return msg;
    }

    private static void print(int priority, @NonNull String type, @Nullable Throwable throwable,
                       @Nullable String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(priority), type, throwable, message}, null, changeQuickRedirect,
                true, 11613).isSupported) {
            return;
        }
        // With a throwable, a non-null message gets a trailing newline before the stack trace and
        // a null message is passed as null; without a throwable, a null message logs nothing.
        if (throwable != null) {
            ALog.a(priority, type, throwable, (message != null ? message + "\n" : null), FormatUtils.TYPE.STACKTRACE_STR);
        } else if (message != null) {
            ALog.a(priority, type, message, FormatUtils.TYPE.MSG);
        }
    }

}
