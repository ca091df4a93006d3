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

    protected String makeOkMsg() {
        return makeMsg("ok");
    }

    protected String makeFailMsg(String reason) {
        return makeMsg(reason == null || reason.isEmpty() ? "fail" : "fail " + reason);
    }

    protected String makeFailMsg(Throwable t) {
        return makeFailMsg(t == null ? null : t.toString());
    }

    private String makeMsg(String state) {
        try {
            return new org.json.JSONObject().put("errMsg", buildErrorMsg(getName(), state)).toString();
        } catch (org.json.JSONException e) {
            return "{}";
        }
    }
}
