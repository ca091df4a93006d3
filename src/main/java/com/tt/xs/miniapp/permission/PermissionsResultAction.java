/*
 * Tracks a set of outstanding permission names and turns each incoming result into at most one
 * posted callback. registerPermissions fills the set, and each onResult call removes its
 * permission. A denial, or a missing permission that is not ignored, posts onDenied at once. A
 * grant, or an ignored missing permission, posts onGranted only when the set has become empty.
 * Callbacks run on mLooper through a new Handler and first notify PermissionsManager's listeners,
 * and the boolean result tells the caller whether anything was posted.
 */
package com.tt.xs.miniapp.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects the results of a permission request and runs onGranted() or
 * onDenied(String) on the configured looper once the outcome is known.
 */
public abstract class PermissionsResultAction {
    private static final String TAG = "PermissionsResultAction";

    /**
     * Permissions still awaiting a result; onResult empties it one name at a time, and its
     * emptiness decides when onGranted fires.
     */
    private final Set<String> mPermissions = new HashSet<>(1);

    /**
     * Looper that receives every posted callback; it stays the main looper unless the Looper
     * constructor replaces it.
     */
    private Looper mLooper = Looper.getMainLooper();

    /**
     * Called when all of the permissions have been granted.
     */
    public abstract void onGranted();

    /**
     * Called when at least one of the permissions have been denied.
     *
     * @param permission The permission that was denied.
     */
    public abstract void onDenied(String permission);

    /**
     * Callbacks are delivered on the main thread.
     */
    public PermissionsResultAction() {
    }

    /**
     * Specify the looper for callbacks.
     */
    public PermissionsResultAction(@NonNull Looper looper) {
        this.mLooper = looper;
    }

    /**
     * Decides whether a NOT_FOUND result counts as granted (true) or denied (false); this default
     * logs and returns true, so an override is needed to turn missing permissions into denials.
     */
    public synchronized boolean shouldIgnorePermissionNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }

    /**
     * Maps a raw PackageManager result onto the enum overload: only PERMISSION_GRANTED counts as
     * granted, and any other int, e.g. PERMISSION_DENIED (-1), becomes DENIED.
     */
    protected final synchronized boolean onResult(@NonNull String permission, int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            return onResult(permission, Permissions.GRANTED);
        } else {
            return onResult(permission, Permissions.DENIED);
        }
    }

    protected final synchronized boolean onResult(@NonNull final String permission, Permissions permissionResult) {
        // Removal comes before branching so a grant can tell whether it was the last pending
        // permission; removing a name that was never registered changes nothing.
        mPermissions.remove(permission);
        boolean result = false;
        if (permissionResult == Permissions.GRANTED) {
            // Example: registered {CAMERA, MIC}; a CAMERA grant leaves {MIC} and returns false,
            // then a MIC grant empties the set, posts onGranted and returns true.
            if (mPermissions.isEmpty()) {
                new Handler(mLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsManager.getInstance().notifyRequestPermissionResultListener(permission, RequestPermissionResultListener.GRANTED);
                        onGranted();
                    }
                });
                result = true;
            }
        } else if (permissionResult == Permissions.DENIED) {
            // A denial posts regardless of other pending permissions, so each denied result
            // produces its own onDenied callback.
            new Handler(mLooper).post(new Runnable() {
                @Override
                public void run() {
                    PermissionsManager.getInstance().notifyRequestPermissionResultListener(permission, RequestPermissionResultListener.DENIED);
                    onDenied(permission);
                }
            });
            result = true;
        } else if (permissionResult == Permissions.NOT_FOUND) {
            if (!shouldIgnorePermissionNotFound(permission)) {

                new Handler(mLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsManager.getInstance().notifyRequestPermissionResultListener(permission, RequestPermissionResultListener.DENIED);
                        onDenied(permission);
                    }
                });
                result = true;
            } else {
                // treat the ignored permission as granted
                if (mPermissions.isEmpty()) {
                    new Handler(mLooper).post(new Runnable() {
                        @Override
                        public void run() {
                            // Listeners receive NOT_FOUND here even though the action itself gets
                            // onGranted.
                            PermissionsManager.getInstance().notifyRequestPermissionResultListener(permission, RequestPermissionResultListener.NOT_FOUND);
                            onGranted();
                        }
                    });
                    result = true;
                }
            }

        }
        // False means nothing was posted: a grant or ignored missing permission while other
        // permissions are still pending.
        return result;
    }

    /**
     * Adds names to the pending set; duplicates collapse in the HashSet, so one result per
     * distinct name clears it.
     */
    protected final synchronized void registerPermissions(@NonNull Set<String> permissions) {
        mPermissions.addAll(permissions);
    }
}
