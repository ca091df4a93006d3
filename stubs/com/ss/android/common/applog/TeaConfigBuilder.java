// Stand-in for the AppLog/Tea SDK (com.ss.android.common.applog, not served): builds the TeaAgent configuration.
package com.ss.android.common.applog;

import android.content.Context;

import com.ss.android.common.a_2;

public class TeaConfigBuilder {
    private final Context context;
    private final boolean autoActive;
    private final UrlConfig urlConfig;
    private final a_2 appContext;
    private AppLog.ILogEncryptConfig encryptConfig;

    private TeaConfigBuilder(Context context, boolean autoActive, UrlConfig urlConfig, a_2 appContext) {
        this.context = context;
        this.autoActive = autoActive;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
    }

    public static TeaConfigBuilder create(Context context, boolean autoActive, UrlConfig urlConfig, a_2 appContext) {
        return new TeaConfigBuilder(context, autoActive, urlConfig, appContext);
    }

    public TeaConfigBuilder setEncryptConfig(AppLog.ILogEncryptConfig config) {
        this.encryptConfig = config;
        return this;
    }

    public TeaConfig build() {
        return new TeaConfig(context, autoActive, urlConfig, appContext, encryptConfig);
    }
}
