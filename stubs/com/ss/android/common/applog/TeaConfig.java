// Stand-in for the AppLog/Tea SDK (com.ss.android.common.applog, not served): the configuration TeaAgent.init takes, made by TeaConfigBuilder.
package com.ss.android.common.applog;

import android.content.Context;

import com.ss.android.common.AppContext;

public class TeaConfig {
    final Context context;
    final boolean autoActive;
    final UrlConfig urlConfig;
    final AppContext appContext;
    final AppLog.ILogEncryptConfig encryptConfig;

    TeaConfig(Context context, boolean autoActive, UrlConfig urlConfig, AppContext appContext, AppLog.ILogEncryptConfig encryptConfig) {
        this.context = context;
        this.autoActive = autoActive;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
        this.encryptConfig = encryptConfig;
    }
}
