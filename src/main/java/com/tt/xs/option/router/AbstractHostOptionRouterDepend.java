/*
 * Routes host navigation requests (web views, profiles, schema links, activities, services,
 * browsers, disabled pages, documents) to defaultOptionDepend whenever inject() returns true, and
 * otherwise falls back to a fixed result. Most fallbacks return false or do nothing. The activity
 * and service starters instead launch the intent themselves and report true.
 * overridePendingTransition always applies the animation on the Activity, and interceptOpenWebUrl
 * never delegates.
 */
package com.tt.xs.option.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.xs.miniapp.impl.HostOptionRouterDependImpl;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.option.BaseAbstractHostDepend;

public class AbstractHostOptionRouterDepend extends BaseAbstractHostDepend<HostOptionRouterDepend> implements HostOptionRouterDepend {
    @Override
    protected HostOptionRouterDepend init() {
        return new HostOptionRouterDependImpl();
    }

    @AnyProcess
    @Override
    public void jumpToWebView(@NonNull Context context, String url, String fromWhere, boolean ignoreApiCheck) {
        // When inject() is false the request is dropped silently, with no fallback navigation.
        if (inject()) {
            defaultOptionDepend.jumpToWebView(context, url, fromWhere, ignoreApiCheck);
        }
    }

    @AnyProcess
    @Override
    public boolean openProfile(@NonNull Activity context, @Nullable String userId) {
        if (inject()) {
            return defaultOptionDepend.openProfile(context, userId);
        }
        return false;
    }

    @AnyProcess
    @Override
    public boolean openSchema(@NonNull Context context, @NonNull String url) {
        if (inject()) {
            return defaultOptionDepend.openSchema(context, url);
        }
        return false;
    }

    @AnyProcess
    @Override
    public boolean startMiniAppActivity(@NonNull Context context, @NonNull Intent intent) {
        if (inject()) {
            return defaultOptionDepend.startMiniAppActivity(context, intent);
        } else {
            // Fallback launches the intent directly, so callers get true even without the
            // delegate; any exception from startActivity propagates to the caller.
            context.startActivity(intent);
        }
        return true;
    }

    @AnyProcess
    @Override
    public void overridePendingTransition(@NonNull Activity context, int enterAnim, int exitAnim, int activityTransition) {
        if (inject()) {
            defaultOptionDepend.overridePendingTransition(context, enterAnim, exitAnim, activityTransition);
        }
        // Runs after the delegate too, so with inject() true the transition is applied twice;
        // activityTransition is only passed to the delegate.
        context.overridePendingTransition(enterAnim, exitAnim);
    }

    @AnyProcess
    @Override
    public boolean startMiniAppService(@NonNull Context context, @NonNull Intent service) {
        if (inject()) {
            return defaultOptionDepend.startMiniAppService(context, service);
        } else {
            // Same fallback as startMiniAppActivity: the service is started directly and true is
            // returned.
            context.startService(service);
        }
        return true;
    }

    @AnyProcess
    @Override
    public boolean openWebBrowser(@NonNull Context context, String url, boolean ignoreApiCheck) {
        if (inject()) {
            return defaultOptionDepend.openWebBrowser(context, url, ignoreApiCheck);
        }
        return false;
    }

    @Override
    public boolean handleAppbrandDisablePage(@NonNull Context context, String url) {
        if (inject()) {
            return defaultOptionDepend.handleAppbrandDisablePage(context, url);
        }
        return false;
    }

    @Override
    public boolean openDocument(@NonNull Activity context, @NonNull String filePath, @Nullable String mimeType) {
        if (inject()) {
            return defaultOptionDepend.openDocument(context, filePath, mimeType);
        }
        return false;
    }

    @AnyProcess
    @Override
    public boolean interceptOpenWebUrl(@Nullable Context context, String openUrl) {
        // Returns false without checking inject(), so no URL is ever intercepted here.
        return false;
    }

}
