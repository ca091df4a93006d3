/*
 * Each URL opener here goes through view, which answers false for a null context or an empty url,
 * and adds NEW_TASK when the context is not an Activity, since Android needs that flag to start an
 * activity from such a context.
 */
package com.tt.xs.miniapp.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tt.xs.option.router.HostOptionRouterDepend;

/**
 * Stand-in for the mini-app SDK's (tt.xs) default router depend: URLs and schemas open through
 * Android's VIEW intent (answering false when no activity takes them), the mini-app's own
 * activities and services start as asked; profiles, disable pages and documents have no screen.
 */
public class HostOptionRouterDependImpl implements HostOptionRouterDepend {
    private static boolean view(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public void jumpToWebView(Context context, String url, String fromWhere, boolean ignoreApiCheck) {
        view(context, url);
    }

    @Override
    public boolean openProfile(Activity context, String userId) {
        return false;
    }

    @Override
    public boolean openSchema(Context context, String url) {
        return view(context, url);
    }

    @Override
    public boolean startMiniAppActivity(Context context, Intent intent) {
        context.startActivity(intent);
        return true;
    }

    @Override
    public void overridePendingTransition(Activity context, int enterAnim, int exitAnim, int activityTransition) {
    }

    @Override
    public boolean startMiniAppService(Context context, Intent service) {
        return context.startService(service) != null;
    }

    @Override
    public boolean openWebBrowser(Context context, String url, boolean ignoreApiCheck) {
        return view(context, url);
    }

    @Override
    public boolean handleAppbrandDisablePage(Context context, String url) {
        return false;
    }

    @Override
    public boolean openDocument(Activity context, String filePath, String mimeType) {
        return false;
    }

    @Override
    public boolean interceptOpenWebUrl(Context context, String openUrl) {
        return false;
    }
}
