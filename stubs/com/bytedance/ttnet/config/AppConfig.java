// Stand-in for TTNet's AppConfig (not served): the singleton (do__2 and getInstance are the same accessor under
// the two names the code uses), the hosts that share cookies, the x86 switch (cn), and fo(), TTNet's URL
// filter, which here adds no parameters of its own.
package com.bytedance.ttnet.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    private static volatile AppConfig sInstance;

    private volatile List<String> shareCookieHosts = new ArrayList<>();
    private volatile boolean x86Switch;

    private AppConfig() {
    }

    public static AppConfig getInstance(Context context) {
        return do__2(context);
    }

    public void setShareCookieHosts(List<String> hosts) {
        shareCookieHosts = hosts == null ? new ArrayList<String>() : new ArrayList<>(hosts);
    }

    public List<String> getShareCookieHosts() {
        return shareCookieHosts;
    }

    public void cn(boolean on) {
        x86Switch = on;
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
