package com.tt.xs.option.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the mini-app SDK's (tt.xs) router depend: how a mini-app opens pages, schemas,
 * profiles, documents and its own activities and services through the host (the methods that the
 * tree's AbstractHostOptionRouterDepend implements).
 */
public interface HostOptionRouterDepend {
    void jumpToWebView(Context context, String url, String fromWhere, boolean ignoreApiCheck);

    boolean openProfile(Activity context, String userId);

    boolean openSchema(Context context, String url);

    boolean startMiniAppActivity(Context context, Intent intent);

    void overridePendingTransition(Activity context, int enterAnim, int exitAnim, int activityTransition);

    boolean startMiniAppService(Context context, Intent service);

    boolean openWebBrowser(Context context, String url, boolean ignoreApiCheck);

    boolean handleAppbrandDisablePage(Context context, String url);

    boolean openDocument(Activity context, String filePath, String mimeType);

    boolean interceptOpenWebUrl(Context context, String openUrl);
}
