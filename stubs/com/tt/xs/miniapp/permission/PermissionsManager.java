package com.tt.xs.miniapp.permission;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the mini-app SDK's (tt.xs) permission manager: only the result listeners it tells
 * of each permission's outcome (RequestPermissionResultListener.GRANTED, DENIED, NOT_FOUND).
 */
public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final List<RequestPermissionResultListener> mListeners = new CopyOnWriteArrayList<>();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void notifyRequestPermissionResultListener(String permission, int result) {
        for (RequestPermissionResultListener listener : mListeners) {
            listener.onPermissionResult(permission, result);
        }
    }
}
