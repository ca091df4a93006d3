/*
 * Gathers the callback objects, a server URL and two class types for an app update into one
 * unchangeable object, then hands that object to UpdateManager to start an update check. Callers
 * fill a Builder through chained setters, call build() to copy every reference into final fields,
 * and read the references back through the getters. Nothing here checks the values, so any setter
 * left uncalled leaves its field null, and the order of the setter calls does not matter.
 */
package com.bytedance.app_updater;

import android.content.Context;

import com.bytedance.app_updater.callback.ApkInstaller;
import com.bytedance.app_updater.callback.CompleteNotificationFactory;
import com.bytedance.app_updater.callback.DialogProvider;
import com.bytedance.app_updater.callback.DownloadInterceptor;
import com.bytedance.app_updater.callback.DownloadListener2;
import com.bytedance.app_updater.callback.DownloadThread;
import com.bytedance.app_updater.callback.NotificationFactory;
import com.bytedance.app_updater.callback.UpdateCheckListener;
import com.bytedance.app_updater.callback.UpdateCheckTask;
import com.bytedance.app_updater.callback.UpdateInfoParser;
import com.bytedance.app_updater.callback.UpdateOptions;
import com.bytedance.app_updater.callback.UpdateValidator;
import com.bytedance.app_updater.download.DownloadListener;
import com.bytedance.app_updater.impl.UpdateManager;

/**
 * Every field is final and set only by the private constructor, so an instance can be made only
 * through Builder and its references never change afterwards; the objects they point to are shared
 * with the builder, not copied.
 */
public class AppUpdater {

    private final Context mContext;
    private final UpdateOptions infoProvider;
    private final DownloadListener downloadListener;
    /**
     * Holds a Class object rather than an instance; the bound accepts UpdateCheckTask or any
     * subclass of it, and serviceClass works the same way for DownloadThread.
     */
    private final Class<? extends UpdateCheckTask> taskClass;
    private final UpdateInfoParser checker;
    /**
     * Holds the UpdateValidator; the DialogProvider instance is kept in handler instead.
     */
    private final UpdateValidator dialogProvider;
    private final UpdateCheckListener downloadConfig;
    private final DialogProvider handler;
    private final String serverUrl;
    private final Class<? extends DownloadThread> serviceClass;
    private final DownloadListener2 notifier;
    private final NotificationFactory interceptor;
    private final DownloadInterceptor parser;
    private final ApkInstaller listener;
    private final CompleteNotificationFactory strategy;

    /**
     * Copies each of the fifteen builder fields one for one, so the new instance is a snapshot:
     * setters called on the builder afterwards do not reach it.
     */
    private AppUpdater(Builder builder) {
        this.mContext = builder.mContext;
        this.infoProvider = builder.infoProvider;
        this.downloadListener = builder.downloadListener;
        this.taskClass = builder.taskClass;
        this.checker = builder.checker;
        this.dialogProvider = builder.dialogProvider;
        this.downloadConfig = builder.downloadConfig;
        this.handler = builder.handler;
        this.serverUrl = builder.serverUrl;
        this.serviceClass = builder.serviceClass;
        this.notifier = builder.notifier;
        this.interceptor = builder.interceptor;
        this.parser = builder.parser;
        this.listener = builder.listener;
        this.strategy = builder.strategy;
    }

    /**
     * Like every getter below, this returns the stored reference as is, which is null if the
     * matching setter was never called.
     */
    public Context getContext() {
        return this.mContext;
    }

    public UpdateOptions getInfoProvider() {
        return this.infoProvider;
    }

    public DownloadListener getDownloadListener() {
        return this.downloadListener;
    }

    public Class<? extends UpdateCheckTask> getTaskClass() {
        return this.taskClass;
    }

    public UpdateInfoParser getChecker() {
        return this.checker;
    }

    public UpdateValidator getDialogProvider() {
        return this.dialogProvider;
    }

    public UpdateCheckListener getDownloadConfig() {
        return this.downloadConfig;
    }

    public DialogProvider getHandler() {
        return this.handler;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public Class<? extends DownloadThread> getServiceClass() {
        return this.serviceClass;
    }

    public DownloadListener2 getNotifier() {
        return this.notifier;
    }

    public NotificationFactory getInterceptor() {
        return this.interceptor;
    }

    public DownloadInterceptor getParser() {
        return this.parser;
    }

    public ApkInstaller getListener() {
        return this.listener;
    }

    public CompleteNotificationFactory getStrategy() {
        return this.strategy;
    }

    /**
     * Passes this whole configuration to the instance returned by UpdateManager.getInstance();
     * AppUpdater keeps no state about the run, so calling update again hands over the same
     * unchanged object.
     */
    public void update() {
        UpdateManager.getInstance().startUpdateCheck(this);
    }

    /**
     * Mutable holder for the same fifteen values; each setter stores its argument as given, with
     * no null check, and returns this so calls can be chained.
     */
    public static class Builder {
        private Context mContext;
        private UpdateOptions infoProvider;
        private DownloadListener downloadListener;
        private Class<? extends UpdateCheckTask> taskClass;
        private UpdateInfoParser checker;
        private UpdateValidator dialogProvider;
        private UpdateCheckListener downloadConfig;
        private DialogProvider handler;
        private String serverUrl;
        private Class<? extends DownloadThread> serviceClass;
        private DownloadListener2 notifier;
        private NotificationFactory interceptor;
        private DownloadInterceptor parser;
        private ApkInstaller listener;
        private CompleteNotificationFactory strategy;

        /**
         * Context is the only value the constructor asks for; everything else stays null until its
         * own setter runs.
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setDownloadListener(DownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public Builder setTaskClass(Class<? extends UpdateCheckTask> taskClass) {
            this.taskClass = taskClass;
            return this;
        }

        public Builder setChecker(UpdateInfoParser checker) {
            this.checker = checker;
            return this;
        }

        public Builder setDialogProvider(UpdateValidator dialogProvider) {
            this.dialogProvider = dialogProvider;
            return this;
        }

        public Builder setDownloadConfig(UpdateCheckListener downloadConfig) {
            this.downloadConfig = downloadConfig;
            return this;
        }

        public Builder setHandler(DialogProvider handler) {
            this.handler = handler;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setServiceClass(Class<? extends DownloadThread> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public Builder setNotifier(DownloadListener2 notifier) {
            this.notifier = notifier;
            return this;
        }

        public Builder setInterceptor(NotificationFactory interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setListener(ApkInstaller listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInfoProvider(UpdateOptions infoProvider) {
            this.infoProvider = infoProvider;
            return this;
        }

        public Builder setParser(DownloadInterceptor parser) {
            this.parser = parser;
            return this;
        }

        public Builder setStrategy(CompleteNotificationFactory strategy) {
            this.strategy = strategy;
            return this;
        }

        /**
         * Can be called more than once; each call builds a separate AppUpdater from the values set
         * so far, and all of them share whatever objects were passed to the setters.
         */
        public AppUpdater build() {
            return new AppUpdater(this);
        }
    }
}
