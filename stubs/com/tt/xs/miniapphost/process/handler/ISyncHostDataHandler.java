package com.tt.xs.miniapphost.process.handler;

import com.tt.xs.miniapphost.process.data.CrossProcessDataEntity;

/**
 * Stand-in for the mini-app SDK's (tt.xs) host data handler answered at once: the SDK hands a call
 * of the handler's type to action and returns its answer to the mini-app.
 */
public interface ISyncHostDataHandler {
    String getType();

    CrossProcessDataEntity action(CrossProcessDataEntity callData);
}
