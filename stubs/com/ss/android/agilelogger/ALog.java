// Stand-in for the ALog SDK (not served): every entry goes to Logcat with its level and tag, and once
// configured also to a per-day file in the log directory, so that log upload finds files by time.
package com.ss.android.agilelogger;

import android.util.Log;

import com.ss.android.agilelogger.utils.FormatUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ALog {
    /** The configuration given to {@link #a(ALogConfig)}; null until then. */
    public static volatile ALogConfig cZl;
    private static volatile boolean debug;
    private static final Object LOCK = new Object();
    private static final StringBuilder pending = new StringBuilder();

    private ALog() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** Initialises ALog with its configuration. */
    public static void a(ALogConfig config) {
        cZl = config;
        if (config != null && config.getLogDirPath() != null) {
            new File(config.getLogDirPath()).mkdirs();
        }
    }

    /** Whether ALog was initialised. */
    public static boolean aVv() {
        return cZl != null;
    }

    public static void a(int priority, String tag, String msg, FormatUtils.TYPE type) {
        write(priority, tag, msg);
    }

    public static void a(int priority, String tag, Throwable t, String msg, FormatUtils.TYPE type) {
        StringWriter sw = new StringWriter();
        if (msg != null) {
            sw.append(msg);
        }
        if (t != null) {
            t.printStackTrace(new PrintWriter(sw));
        }
        write(priority, tag, sw.toString());
    }

    private static void write(int priority, String tag, String msg) {
        if (msg == null) {
            return;
        }
        Log.println(priority, tag == null ? "ALog" : tag, msg);
        if (cZl == null) {
            return;
        }
        synchronized (LOCK) {
            pending.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                    .append(' ').append(priority).append(' ').append(tag).append(": ").append(msg).append('\n');
            if (pending.length() > 8 * 1024) {
                flush();
            }
        }
    }

    /** Writes what is buffered to today's log file. */
    public static void flush() {
        ALogConfig config = cZl;
        if (config == null) {
            return;
        }
        synchronized (LOCK) {
            if (pending.length() == 0) {
                return;
            }
            File dir = new File(config.getLogDirPath());
            dir.mkdirs();
            File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".alog");
            try (Writer w = new FileWriter(file, true)) {
                w.write(pending.toString());
                pending.setLength(0);
            } catch (IOException e) {
                Log.w("ALog", "flush failed: " + e);
            }
        }
    }

    /** Forces the buffered entries out (the SDK's sync flush). */
    public static void aVx() {
        flush();
    }

    /** The log files written between the two times (ms); a file counts by its last change. */
    public static List<String> w(long startTime, long endTime) {
        List<String> out = new ArrayList<>();
        if (endTime < 100_000_000_000L) { // given in seconds
            startTime *= 1000;
            endTime *= 1000;
        }
        ALogConfig config = cZl;
        if (config == null) {
            return out;
        }
        File[] files = new File(config.getLogDirPath()).listFiles();
        if (files == null) {
            return out;
        }
        for (File f : files) {
            long t = f.lastModified();
            if (f.isFile() && t >= startTime && t <= endTime) {
                out.add(f.getAbsolutePath());
            }
        }
        return out;
    }
}
