package com.dallaren.android.appcontext;

import android.app.Application;
import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

/**
 * The app's build and runtime configuration (ids, versions, channel, context), implemented by the
 * app module and reached through AppConfigDelegate.
 */
public interface IAppConfig extends IService {
    int getAid();

    String getAppName();

    Application getApplication();

    String getBuildInfo();

    String getChannel();

    int getChannelId();

    Context getContext();

    String getFeedBackAppKey();

    String getLanguage();

    String getPackageName();

    int getPid();

    String getRegion();

    String getServerDeviceId();

    int getUpdateVersionCode();

    int getVersionCode();

    String getVersionName();

    boolean isAdminMode();

    boolean isDebug();

    boolean isUseBoe();
}
