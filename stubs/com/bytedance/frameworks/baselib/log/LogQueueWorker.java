// Stand-in for the baselib log SDK (not served): LogQueue's worker thread. It takes the queued entries in
// order, waiting while the queue is empty, and writes each to the device log under its type; it ends once
// the queue's stop flag is set.
package com.bytedance.frameworks.baselib.log;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

class LogQueueWorker extends Thread {
    private final LinkedList<LogEntry> queue;
    private final AtomicBoolean stopFlag;

    LogQueueWorker(Context context, LogQueue logQueue, LinkedList<LogEntry> queue, AtomicBoolean stopFlag) {
        super("LogQueueWorker");
        setDaemon(true);
        this.queue = queue;
        this.stopFlag = stopFlag;
    }

    void notifyNewLog() {
        synchronized (queue) {
            queue.notifyAll();
        }
    }

    @Override
    public void run() {
        while (!stopFlag.get()) {
            LogEntry entry;
            synchronized (queue) {
                while (queue.isEmpty() && !stopFlag.get()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                entry = queue.poll();
            }
            if (entry != null) {
                Log.i("LogQueue", entry.type + ": " + new String(entry.value, StandardCharsets.UTF_8));
            }
        }
    }
}
