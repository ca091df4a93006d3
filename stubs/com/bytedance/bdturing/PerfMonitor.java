package com.bytedance.bdturing;

/**
 * Stand-in for the captcha SDK's (BdTuring) timing monitor: when the verify page's preload and
 * refresh began (set by the verify views as they start them) and when the preload finished.
 */
public final class PerfMonitor {
    private static final PerfMonitor INSTANCE = new PerfMonitor();
    private volatile long preLoadStartTime;
    private volatile long preLoadFinishTime;
    private volatile long refreshStartTime;

    public static PerfMonitor getInstance() {
        return INSTANCE;
    }

    public void recordPreLoadFinish() {
        preLoadFinishTime = System.currentTimeMillis();
    }

    public long getPreLoadStartTime() {
        return preLoadStartTime;
    }

    public long getRefreshStartTime() {
        return refreshStartTime;
    }
}
