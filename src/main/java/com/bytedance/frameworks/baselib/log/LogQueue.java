/*
 * Keeps a process-wide, bounded in-memory queue of typed log buffers that a LogQueueWorker thread
 * drains. The queue list and the stop flag are shared with the worker, which is started in the
 * constructor. Producers add entries under the list's own lock and then wake the worker. A handler
 * must be registered for a type before logs of that type are accepted.
 */
package com.bytedance.frameworks.baselib.log;

import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogQueue {
    public static boolean DEBUG = false;
    private final LinkedList<LogEntry> queue = new LinkedList<LogEntry>();
    private final AtomicBoolean mStopFlag = new AtomicBoolean(false);
    /**
     * Created lazily by getInstance with the first caller's context; contexts passed on later
     * calls are ignored.
     */
    private static LogQueue instance = null;
    private final Context mContext;
    private final Map<String, LogHandler> handlers;
    private final LogQueueWorker worker;

    public static LogQueue getInstance(Context context) {
        if (instance == null) {
            synchronized (LogQueue.class) {
                if (instance == null) {
                    instance = new LogQueue(context);
                }
            }
        }
        return instance;
    }

    static void log(String msg) {
        if (DEBUG && msg != null) {
            Log.d("LogQueue", msg);
        }
    }

    static void log(String tag, String msg) {
        if (DEBUG && tag != null && msg != null) {
            Log.d(tag, msg);
        }
    }

    private LogQueue(Context context) {
        com.bytedance.apm.logging.ApmLogger.i("apm_debug", "LogQueue construct begin");
        mContext = context.getApplicationContext();
        // A concurrent map lets the worker read handlers while other threads register them,
        // without taking the queue lock.
        handlers = new ConcurrentHashMap<String, LogHandler>();
        worker = new LogQueueWorker(mContext, this, queue, mStopFlag);
        worker.start();
    }

    public void registerHandler(String type, LogHandler handler) {
        if (!isStop() && handler != null) {
            handlers.put(type, handler);
        }
    }

    LogHandler getHandler(String type) {
        return handlers.get(type);
    }

    Map<String, LogHandler> getHandlers() {
        // Returns the live map, so callers see later registrations.
        return handlers;
    }

    boolean enqueue(String type, byte[] buffer) {
        boolean result = false;
        if (worker != null && !isStop() && buffer != null && buffer.length > 0) {
            LogHandler handler = getHandler(type);
            if (handler == null)
                return false;
            synchronized (queue) {
                // Checked again under the lock because the queue may have been stopped between the
                // outer check and acquiring it.
                if (mStopFlag.get()) {
                    return false;
                } else if (queue.size() >= 2000) {
                    // drop the oldest entry when the queue is full
                    queue.poll();
                }
                // At the cap, for example with 2000 waiting entries, the oldest was just removed,
                // so appending keeps the size at 2000.
                LogEntry item = new LogEntry(type, buffer);
                result = queue.add(item);
                worker.notifyNewLog();
            }
        }
        return result;
    }

    boolean isStop() {
        return mStopFlag.get();
    }
}
