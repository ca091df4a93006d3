/*
 * Wraps the static SettingsManager in a lazily created singleton that initializes it on first use
 * and lets callers fetch settings with a one-shot completion callback. Each update registers a
 * wrapper listener before starting the background request, so the wrapper is in place before any
 * result arrives.
 */
package com.tt.xs.miniapp.settings;

import com.tt.xs.miniapp.settings.configs.SettingsConfigImp;
import com.tt.xs.miniapp.settings.data.SettingsManager;
import com.tt.xs.miniapp.settings.data.SettingsUpdateListener;

/**
 * 描述：获取最新settings配置
 */
public class AppBrandSettingsManager {
    private AppBrandSettingsManager() {
        SettingsManager.init(new SettingsConfigImp().create());
    }

    private static class Holder {
        /**
         * Created when Holder is first loaded by getInstance, so SettingsManager.init runs once
         * here.
         */
        private static AppBrandSettingsManager INSTANCE = new AppBrandSettingsManager();
    }

    public static AppBrandSettingsManager getInstance() {
        return Holder.INSTANCE;
    }


    public void updateLatestSettings(SettingsUpdateListener listener) {
        if (listener == null) {
            return;
        }

        SettingsManager.registerListener(new SettingsUpdateListener() {

            @Override
            public void onUpdateComplete() {
                listener.onUpdateComplete();
                // Removing itself keeps the wrapper to a single call, and the
                // ConcurrentLinkedQueue iterator in the manager's loop tolerates removal during
                // iteration.
                SettingsManager.unRegisterListener(this);
            }
        });

        SettingsManager.updateSettings();
    }

    public void updateCommonSettings(SettingsUpdateListener listener) {
        if (listener == null) {
            return;
        }

        SettingsManager.registerListener(new SettingsUpdateListener() {

            @Override
            public void onUpdateComplete() {
                listener.onUpdateComplete();
                SettingsManager.unRegisterListener(this);
            }
        });
        SettingsManager.updateSettings();
    }

}
