// Stand-in for the AppLog SDK (not served): the app information AppLog reads (AppContext).
package com.ss.android.common;

import android.content.Context;

public interface a_2 {
    String getAppName();

    String getAbFeature();

    String getAbClient();

    String getAbVersion();

    int getAid();

    String getChannel();

    /** The tweaked channel. */
    String aSv();

    Context getContext();

    String getDeviceId();

    /** The manifest version code as long. */
    long aSx();

    /** The manifest version code. */
    int aSu();

    /** The feedback app key. */
    String aSw();

    int getUpdateVersionCode();

    String getVersion();

    int getVersionCode();
}
