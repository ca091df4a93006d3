package com.tt.xs.miniapp.msg.sync;

import com.tt.xs.miniapp.MiniAppContext;

/**
 * Stand-in for the mini-app SDK's (tt.xs) synchronous JS API handler: one call with its JSON
 * params in the running mini-app's context, answered by act's return value, whose errMsg reads
 * "<api>:ok" or "<api>:fail".
 */
public abstract class SyncMsgCtrl {
    protected final String mParams;
    protected final MiniAppContext mMiniAppContext = new MiniAppContext();

    public SyncMsgCtrl(String params) {
        mParams = params;
    }

    public abstract String act();

    public abstract String getName();

    protected String buildErrorMsg(String name, String state) {
        return name + ":" + state;
    }
}
