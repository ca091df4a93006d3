package com.tt.xs.miniapphost;

import android.app.Application;

/** Stand-in for the mini-app SDK (tt.xs, not served): the host's init hooks. */
public interface IAppbrandInitializer {
    boolean isDebug();

    void init(Application application, String processName, boolean beInMainProcess);
}
