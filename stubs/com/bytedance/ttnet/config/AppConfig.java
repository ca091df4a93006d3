// Stand-in for TTNet's AppConfig (not served): smallest form that the song part's VOD URL builder calls; the
// network part owns this package. fo() is TTNet's URL filter, which here adds no parameters of its own.
package com.bytedance.ttnet.config;

import android.content.Context;

public class AppConfig {
    private static volatile AppConfig sInstance;

    private AppConfig() {
    }

    public static AppConfig do__2(Context context) {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }

    public String fo(String url) {
        return url;
    }
}
