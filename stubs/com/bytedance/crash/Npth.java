// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): Npth, the crash catcher: once initialised it catches uncaught Java exceptions, logs them with the
// app's ids, tells the registered listeners and hands the exception on to the handler that was there before.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

import com.bytedance.crash.util.StackUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Npth {
    private static final String TAG = "Npth";
    private static volatile boolean sInit;
    private static volatile CrashConfig sConfig;
    private static volatile Context sContext;
    private static volatile String sLogDir;
    private static volatile com.bytedance.crash.a.LogFlusher sFlush;
    private static volatile int sAid;
    private static volatile String sVersion;
    private static final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<Object[]> attachers = new CopyOnWriteArrayList<>();

    private Npth() {
    }

    /** Initialises crash catching (Java crashes, native crashes, ANR). */
    public static synchronized void init(Context context, CrashConfig config, boolean javaCrash, boolean nativeCrash, boolean anr) {
        sContext = context;
        sConfig = config;
        if (sInit) {
            return;
        }
        sInit = true;
        if (javaCrash) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                report(CrashType.JAVA, e, thread);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
    }

    public static boolean isInit() {
        return sInit;
    }

    /** Registers a listener for crashes of the type (ALL for every type). */
    public static void addCrashListener(CrashListener listener, CrashType type) {
        listeners.add(new Object[]{listener, type});
    }

    /** Registers extra fields for reports of the type. */
    public static void addCrashInfoAttacher(CrashInfoAttacher attacher, CrashType type) {
        attachers.add(new Object[]{attacher, type});
    }

    /** Sets the directory of log files sent with a crash and the flush asked before. */
    public static void setLogCollector(String logDir, com.bytedance.crash.a.LogFlusher flush, com.bytedance.crash.a.LogCollectConfig settings) {
        sLogDir = logDir;
        sFlush = flush;
    }

    /** Records a plugin's (SDK's) aid and version for the reports. */
    public static void registerSdk(int aid, String version) {
        sAid = aid;
        sVersion = version;
    }

    static void report(CrashType type, Throwable e, Thread thread) {
        String stack = StackUtils.getStackTrace(e);
        Map<String, String> extra = new HashMap<>();
        for (Object[] a : attachers) {
            if (a[1] == CrashType.ALL || a[1] == type) {
                try {
                    Map<? extends String, ? extends String> m = ((CrashInfoAttacher) a[0]).getExtraFields(type);
                    if (m != null) {
                        extra.putAll(m);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        CrashConfig config = sConfig;
        Log.e(TAG, "crash " + type + " in " + (thread == null ? "?" : thread.getName())
                + (config != null ? " did=" + config.getDeviceId() + " uid=" + config.getUserId() : "")
                + " extra=" + extra + "\n" + stack);
        if (sFlush != null) {
            try {
                sFlush.flush();
            } catch (Throwable ignored) {
            }
        }
        for (Object[] a : listeners) {
            if (a[1] == CrashType.ALL || a[1] == type) {
                try {
                    ((CrashListener) a[0]).onCrash(type, stack, thread);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
