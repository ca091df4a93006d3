/*
 * Creates one EventLogger for the whole process on first use and returns it on every later call.
 * It tries the AppLog-backed logger first and falls back to a no-op logger, then to a logcat
 * logger, when creation fails.
 */
package com.bytedance.ug.cloud;

public class EventLoggerHolder {
    /**
     * It is volatile so that the double-checked locking in getLogger never hands another thread a
     * partly built logger.
     */
    private static volatile EventLogger logger;

    EventLoggerHolder() {

    }

    /**
     * 返回默认的 EventLogger
     *
     * @return EventLogger
     */
    static EventLogger getLogger() {
        if (logger == null) {
            synchronized (EventLoggerHolder.class) {
                if (logger == null) {
                    logger = createLogger();
                }
            }
        }

        return logger;
    }

    /**
     * 创建 EventLogger
     * <p>
     * 1,创建成功：AppLogEventLogger,调用 com.ss.android.common.track.AppLogReporter 向 applog 上报事件。
     * 2,上面失败，使用 NoOpEventLogger，不做任何事情。
     * 3,上面失败，使用 LogcatEventLogger，向 logcat 输出日志。
     *
     * @return EventLogger
     */
    private static EventLogger createLogger() {
        // Catching Throwable also covers class-loading errors such as NoClassDefFoundError, not
        // only exceptions.
        try {
            return new AppLogEventLogger();
        } catch (Throwable e1) {
            try {
                Class.forName(NoOpEventLogger.class.getName());
                return new NoOpEventLogger();
            } catch (Throwable e2) {
                e2.printStackTrace();
                return new LogcatEventLogger();
            }
        }
    }
}
