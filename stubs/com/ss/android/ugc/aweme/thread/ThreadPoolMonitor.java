// Stand-in for the aweme thread-pool SDK (not served): the monitor the app installs; which checks are
// on (aTi..aTk, aTh) and the reports of slow, blocked or rejected tasks.
package com.ss.android.ugc.aweme.thread;

import org.json.JSONObject;

public interface ThreadPoolMonitor {
    boolean aTi();

    boolean aTh();

    boolean aTj();

    boolean aTk();

    void monitorTaskWaitTimeOut(JSONObject jsonObject);

    void monitorTaskExecuteTimeOut(JSONObject jsonObject);

    void monitorTaskBlocked(JSONObject jsonObject);

    void monitorTaskRejected(JSONObject jsonObject);
}
