/*
 * Keeps one process-wide config and a queue of update listeners. It fetches settings on a long-IO
 * background thread, hands the result to SettingsDataHandler, then calls each listener in the
 * queue. init must run before updateSettings does anything; without a config the fetch is skipped
 * and no listener is called.
 */
package com.tt.xs.miniapp.settings.data;

import com.tt.xs.miniapp.settings.configs.SettingsConfig;
import com.tt.xs.miniapp.settings.net.SettingsData;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.thread.sync.Observable;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SettingsManager {
    /**
     * volatile so the background action sees a config that init set on another thread.
     */
    public static volatile SettingsConfig sConfig;
    private static final ConcurrentLinkedQueue<SettingsUpdateListener> LISTENERS = new ConcurrentLinkedQueue<SettingsUpdateListener>();

    public synchronized static void init(SettingsConfig config) {
        if (sConfig != null) {
            throw new IllegalArgumentException("Settings 只能初始化一次");
        }

        sConfig = config;
    }


    public static void updateSettings() {
        Observable.create(new Action() {
            @Override
            public void act() {
                if(sConfig==null)
                    return;
                notifyHandlerUpdate(sConfig.getRequestService().request().settingsData);
            }
        }).schudleOn(ThreadPools.longIO()).subscribeSimple();
    }

    private static void notifyHandlerUpdate(SettingsData settingsData){
        SettingsDataHandler.update(settingsData);
        // Callbacks run on the background IO thread, after SettingsDataHandler has received the
        // new data.
        for(SettingsUpdateListener listener : LISTENERS){
            listener.onUpdateComplete();
        }
    }

    public  synchronized static void registerListener(SettingsUpdateListener listener) {
        if (listener == null) {
            return;
        }
        LISTENERS.offer(listener);
    }

    public  synchronized static void unRegisterListener(SettingsUpdateListener listener) {
        if (listener == null) {
            return;
        }

        LISTENERS.remove(listener);
    }
}
