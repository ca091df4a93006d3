/*
 * Keeps one dispatcher per app key for the whole process. The first request creates it and later
 * requests get the same instance back, with the lock making the lookup and the insert one step.
 */
package com.bytedance.ug.cloud;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ActionManager {
    private static final Map<String, ActionDispatcher> dispatchers = new HashMap<>();
    private static final Object sLock = new Object();

    public ActionManager() {
    }

    /**
     * 生成一个 ActionObserver
     *
     * @param options Options
     * @return ActionObserver
     */
    @NonNull
    public static ActionObserver getDispatcher(@NonNull Options options) {
        if (options == null) {
            throw new IllegalArgumentException("options is null");
        }
        synchronized (sLock) {
            ActionDispatcher dispatcher;
            // A later call with the same app key gets the existing dispatcher even if its debug
            // flag or mode differ.
            if (dispatchers.containsKey(options.appKey)) {
                return dispatchers.get(options.appKey);
            } else {
                dispatcher = new ActionDispatcher(options);
                dispatchers.put(options.appKey, dispatcher);
                return dispatcher;
            }
        }
    }
}
