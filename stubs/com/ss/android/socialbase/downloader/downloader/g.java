// Stand-in for the socialbase downloader SDK (not served): the downloader's configuration (obfuscated name).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class g {
    final Context context;

    public g(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
