// Stand-in for the aweme thread-pool SDK (not served), obfuscated name `c`: the monitor the app
// installs; which checks are on (aTi..aTk, aTh) and the reports of slow, blocked or rejected tasks.
package com.ss.android.ugc.aweme.thread;

import org.json.JSONObject;

public interface c {
    boolean aTi();

    boolean aTh();

    boolean aTj();

    boolean aTk();

    void bM(JSONObject jsonObject);

    void bN(JSONObject jsonObject);

    void bO(JSONObject jsonObject);

    void bP(JSONObject jsonObject);
}
