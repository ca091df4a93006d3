/* Stand-in for the speech engine SDK (not served): its one-time environment set-up (device and app ids, monitor URLs). */
package com.bytedance.speech.speechengine;

import android.content.Context;

public final class SpeechEngineEnv {
    static volatile Context context;
    static volatile String deviceId;
    static volatile String appId;

    private SpeechEngineEnv() {
    }

    /** Keeps the app context and ids for the engines; the monitor URLs are not contacted. */
    public static void init(Context ctx, String did, String aid, String updateVersionCode, String versionCode,
                         String monitorSettingsUrl, String monitorCollectUrl) {
        context = ctx != null ? ctx.getApplicationContext() : null;
        deviceId = did;
        appId = aid;
    }
}
