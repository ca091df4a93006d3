// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the context of one call from a page: the activity it came from; the method's answer is handed
// back through callback(BridgeResult).
package com.bytedance.sdk.bridge.model;

import android.app.Activity;

public abstract class BridgeContext {
    private final Activity activity;

    protected BridgeContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Sends the method's answer back to the caller. */
    public abstract void callback(BridgeResult result);
}
