/*
 * Supplies host-side settings and services to the mini app framework through HostEssentialDepend.
 * createInitParams assembles the app id, channel, version codes, device and install ids, and a
 * meta endpoint chosen from game settings. Image loading is delegated to an ImageLoaderImpl. Login
 * and image-preview requests return false without being acted on.
 */
package com.ss.android.ey.eduminigame.init.dependency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallaren.android.appcontext.AppConfigDelegate;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.eduminigame.MiniGameSettings;
import com.ss.android.ey.eduminigame.init.MiniGameInitializer;
import com.ss.android.eduminigame.init.dependency.loader.ImageLoader;
import com.ss.android.eduminigame.init.dependency.loader.ImageLoaderImpl;
import com.tt.miniapp.plugin.panga.annotation.Provider;
import com.tt.miniapp.plugin.panga.annotation.Singleton;
import com.tt.xs.essential.HostEssentialDepend;
import com.tt.xs.essential.LoaderOptions;
import com.tt.xs.miniapphost.entity.InitParamsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@Provider
@Singleton
public class EssentialDependImpl implements HostEssentialDepend {
    private ImageLoader imageLoader = new ImageLoaderImpl();

    @Override
    public InitParamsEntity createInitParams() {
        SparseArray<String> strMap = new SparseArray<>();
        // Key 1001 picks the meta endpoint. With the edu platform on, a debug build that does not
        // force online gets the test host, and every other case gets the production host. With the
        // edu platform off, a null value is stored under the key.
        if (MiniGameSettings.INSTANCE.getUseEduGamePlatform()) {
            if (MiniGameInitializer.INSTANCE.isDebug() && !MiniGameSettings.INSTANCE.getUseOnline()) {
                strMap.put(1001,  "http://game-admin-test.example/api/apps/v1/meta");
            } else {
                strMap.put(1001,  "https://game-meta.example/api/apps/v1/meta");
            }
        } else {
            strMap.put(1001,  null);
        }
        // The configured app name goes to setAppName, while setUaName receives a fixed literal
        // rather than this variable.
        String uaName = AppConfigDelegate.INSTANCE.getAppName();
        // The locale is fixed to Locale.CHINA whatever the device settings are.
        Locale initLocale = Locale.CHINA;
        return new InitParamsEntity.Builder()
                .setAppId(String.valueOf(AppConfigDelegate.INSTANCE.getAid()))
                .setChannel(AppConfigDelegate.INSTANCE.getChannel())
                .setDeviceId(TeaAgent.getServerDeviceId())
                .setVersionCode(String.valueOf(AppConfigDelegate.INSTANCE.getVersionCode()))
                .setUpdateVersionCode(String.valueOf(AppConfigDelegate.INSTANCE.getUpdateVersionCode()))
                .setPluginVersion("")
                .setUaName("MelbeLor")
                .setInstallId(TeaAgent.getInstallId())
                .setFeedbackAppKey("")
                .setAppName(uaName)
                .setStrMap(strMap)
                .setInitLocale(initLocale)
                .setEnableAppbundle(false)
                .build();
    }

    @Override
    public void loadImage(@NonNull Context context, LoaderOptions loaderOptions) {
        // Each call goes to the image loader that was created with this instance.
        imageLoader.loadImage(context, loaderOptions);
    }

    /**
     * Always returns false and ignores its arguments, as openLoginActivity and
     * startImagePreviewActivity also do.
     */
    @Override
    public boolean handleActivityLoginResult(int i, int i1, Intent intent) {
        return false;
    }

    @Override
    public boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> hashMap) {
        return false;
    }

    @Override
    public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable String s, @Nullable List<String> list, int i) {
        return false;
    }
}
