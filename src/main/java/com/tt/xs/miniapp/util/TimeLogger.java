/*
 * Measures the time between successive launch steps and reports it. Callers use a lazily created
 * singleton; its first call starts a background HandlerThread. Each log call stamps two times on
 * the caller's thread: the time since the previous call and the time since the Timer was created.
 * It then posts the record to that thread, which prints it and either queues it or, after a flush
 * request, reports it at once as a monitor event with a rising order number. A flush drains the
 * queue in arrival order and switches to immediate reporting for good. Stop ends the thread once
 * pending messages are handled.
 */
package com.tt.xs.miniapp.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.util.DebugUtil;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 耗时日志记录器
 * <p>
 * 记录从开始到结束之间，时间的流逝
 */
public class TimeLogger {
    private static final String TAG = "TimeLogger";
    private static final int MSG_WHAT_LOG = 10;
    private static final int MSG_WHAT_FLUSH = 11;    //需要立即刷新

    private Timer timer;

    private TimeLogger() {
    }

    /**
     * Class initialization creates the instance on the first getInstance call, so no explicit
     * locking is needed here.
     */
    private static class Holder {
        private static TimeLogger mInstance = new TimeLogger();
    }

    public static TimeLogger getInstance() {
        return Holder.mInstance;
    }

    /**
     * Double-checked creation so that concurrent first calls start only one Timer thread.
     */
    private void tiktok() {
        if (timer == null) {
            synchronized (this) {
                if (timer == null) {
                    timer = new Timer();
                    timer.start();
                }
            }
        }
        if (DebugUtil.debug()) {
            AppBrandLogger.d(TAG, "start tiktok");
        }
    }


    /**
     * 记录耗时
     */
    public void logTimeDuration(AppInfoEntity appInfo, String... msgs) {
        if (timer == null) {
            tiktok();
        }
        // After stop the thread has quit but timer stays non-null, so later logs are silently
        // dropped and no new thread is started.
        if (timer != null && timer.isAlive()) {
            timer.postLog(appInfo, msgs);
        }
    }

    /**
     * 如果要手动打点一个耗时，请确知需要这么做，这么做将让现有日志构成的耗时立即上报，并立即丢弃原有数据
     */
    public void realTimeFlush() {
        if (timer == null) {
            tiktok();
        }
        if (timer != null && timer.isAlive()) {
            timer.realTimeFlush();
        }
    }

    /**
     * 流程结束，停止线程
     */
    public void stop() {
        if (timer != null && timer.isAlive()) {
            timer.stop();
        }
    }


    private class Timer implements Handler.Callback {

        private int mIndex;

        /**
         * Set when the Timer is constructed, that is on the first log or flush call, so durations
         * count from there.
         */
        private long mStartTime = System.currentTimeMillis();  //毫秒
        private long mIntervalTime = mStartTime;

        private HandlerThread mHt;

        private boolean mRealTimeFlush;

        /**
         * 计算当前时间与上一个步骤的差值
         */
        private long getInterval() {
            long now = System.currentTimeMillis();
            long intervalTime = now - mIntervalTime;
            mIntervalTime = now;
            return intervalTime;
        }

        /**
         * 计算当前时间与开始时间的消耗
         */
        private long getDurationTime() {
            return System.currentTimeMillis() - mStartTime;
        }

        private Handler mH;

        private void start() {
            if (mHt == null) {
                mHt = new HandlerThread(TAG);
                mHt.start();
                // Messages are handled on the background looper, so pendingLogs, mIndex and the
                // flush flag change only on that thread.
                mH = new Handler(mHt.getLooper(), this);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_WHAT_LOG) {
                LogRecord logRecord = (LogRecord) msg.obj;

                printLog(logRecord);
                // Once a flush has been handled, every later record is reported immediately
                // instead of queued.
                if (mRealTimeFlush) {
                    mpLog(logRecord);
                } else {
                    addPendingLog(logRecord);
                }

                return true;
            } else if (msg.what == MSG_WHAT_FLUSH) {
                // The flag is set before draining, and the looper handles messages in order, so
                // records posted after the flush follow the drained ones.
                mRealTimeFlush = true;
                flushPendingLogs();
            }
            return false;
        }

        private LinkedList<LogRecord> pendingLogs;

        private void addPendingLog(LogRecord record) {
            if (pendingLogs == null) {
                pendingLogs = new LinkedList<>();
            }
            pendingLogs.addLast(record);
        }

        private void flushPendingLogs() {
            if (pendingLogs == null) {
                return;
            }
            while (true) {
                LogRecord record = pendingLogs.pollFirst();
                if (record == null) {
                    break;
                }
                mpLog(record);
            }
        }

        private void stop() {
            if (mHt != null) {
                // quitSafely still handles messages already due before the looper ends.
                mHt.quitSafely();
            }
        }

        // 接口暴露给外部使用
        private void postLog(AppInfoEntity appInfo, String[] msgs) {
            if (mH != null) {
                // Times are taken at post time on the caller's thread, so delay in the message
                // queue does not change them.
                mH.obtainMessage(MSG_WHAT_LOG, new LogRecord(appInfo, getInterval(), getDurationTime(), msgs)).sendToTarget();
            }
        }

        private void printLog(LogRecord record) {
            StringBuilder sb = new StringBuilder();
            for (String msg : record.msgs) {
                sb.append(" ");
                sb.append(msg);
            }
            // Interval and duration are space-padded to widths 4 and 6.
            AppBrandLogger.i(TAG, String.format("[% 4d],[% 6d] %s", record.interval, record.duration, sb.toString()));
        }

        // log:key_name,interval,duration
        private void mpLog(LogRecord record) {
            // Records without messages are still printed and queued, but nothing is reported for
            // them.
            if (record.msgs == null || record.msgs.length <= 0) { // 无日志
                return;
            }
            String key_name = record.msgs[0];
            JSONObject jo = new JSONObject();
            try {
                jo.put("tma_event", key_name);
                jo.put("tma_interval", record.interval);
                jo.put("tma_duration", record.duration);
                // Counts only reported records, giving their order across queued and immediate
                // reports.
                jo.put("tma_order", mIndex++);  //自增1
            } catch (JSONException e) {
                AppBrandLogger.e(TAG, e);
            }

            if (record.msgs.length > 1) {
                StringBuilder extraLog = new StringBuilder();
                // Each extra message is followed by " ; ", so ["a","b","c"] yields "b ; c ; ".
                for (int i = 1; i < record.msgs.length; i++) {
                    extraLog.append(record.msgs[i]);
                    extraLog.append(" ; ");
                }
                try {
                    jo.put("tma_extraLog", extraLog.toString());
                } catch (JSONException e) {
                    AppBrandLogger.e(TAG, e);
                }
            }

            AppBrandMonitor.statusRate(record.appInfo, "mp_launch_timelogger", 0, jo);
        }

        private boolean isAlive() {
            return mHt != null && mHt.isAlive();
        }

        /**
         * 立即刷新
         */
        public void realTimeFlush() {
            // This check reads a flag that the background thread sets. Calls made before the flush
            // message is handled still send another message.
            if (mRealTimeFlush) {
                return;
            }

            if (mH != null) {
                mH.sendEmptyMessage(MSG_WHAT_FLUSH);
            }
        }
    }

    private class LogRecord {

        public AppInfoEntity appInfo;

        LogRecord(AppInfoEntity appInfo, long i, long d, String[] msgs) {
            this.appInfo = appInfo;
            this.interval = i;
            this.duration = d;
            this.msgs = msgs;
        }

        public long interval;
        public long duration;
        public String[] msgs;
    }
}
