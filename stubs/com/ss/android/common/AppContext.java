// Stand-in for the AppLog SDK (not served): the app information AppLog reads.
package com.ss.android.common;

import android.content.Context;

public interface AppContext {
    String getAppName();

    String getAbFeature();

    String getAbClient();

    String getAbVersion();

    int getAid();

    String getChannel();

    /** The tweaked channel. */
    String getTweakedChannel();

    Context getContext();

    String getDeviceId();

    /** The manifest version code as long. */
    long getManifestVersionCodeLong();

    /** The manifest version code. */
    int getManifestVersionCode();

    /** The feedback app key. */
    String getFeedbackAppKey();

    int getUpdateVersionCode();

    String getVersion();

    int getVersionCode();
}
