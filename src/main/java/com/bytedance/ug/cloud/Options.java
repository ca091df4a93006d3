/*
 * Settings a dispatcher is built from: context, app key, SDK version, debug flag and error mode.
 * Instances come from OptionsBuilder.
 */
package com.bytedance.ug.cloud;

import android.content.Context;

public class Options {

    final String appKey;
    final String sdkVersion;
    final boolean debug;
    final Context context;
    /**
     * 1 selects the toast handler and 2 the main-thread handler. The mode is read only when debug
     * is true.
     */
    int mode;

    Options(Context context, String appKey, String version, boolean debug, int mode) {
        this.context = context;
        this.appKey = appKey;
        sdkVersion = version;
        this.debug = debug;
        this.mode = mode;
    }

    public static OptionsBuilder createBuilder() {
        return new OptionsBuilder();
    }
}
