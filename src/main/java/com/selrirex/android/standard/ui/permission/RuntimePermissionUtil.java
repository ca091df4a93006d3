/*
 * Wraps EasyPermissions so that every runtime permission request uses one fixed request code. When
 * all requested permissions are already held, it dismisses the shared reminder dialog if shown and
 * reports success to the callback right away. Otherwise it stores the callback under the
 * activity's class name and asks EasyPermissions to request, showing the given rationale string.
 * Results must be passed back through onRequestPermissionsResult, which drops any result carrying
 * a different code.
 */
package com.selrirex.android.standard.ui.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dallaren.android.log.LogDelegator;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RuntimePermissionUtil {
    private static int requestCode = 4112;
    //权限提醒 dialog
    private static androidx.fragment.app.DialogFragment permissionDialog = new androidx.fragment.app.DialogFragment();
    /**
     * Keyed by activity class name, so a second request from the same activity class replaces the
     * earlier entry; the weak references do not keep the callbacks reachable.
     */
    private static HashMap<String, WeakReference<PermissionCallback>> callbackMap = new HashMap<>();

    public static void requestPermissions(@NonNull WeakReference<Activity> activity, @NonNull final String[] perms, @StringRes int rationale, @NonNull WeakReference<PermissionCallback> callback) {
        if (EasyPermissions.hasPermissions(activity.get(), perms)) {
            LogDelegator.INSTANCE.d("RuntimePermissionUtil", "require " + Arrays.toString(perms) + " but all permission is permitted, so passed!");
            if (permissionDialog.isAdded()) {
                permissionDialog.dismiss();
            }
            if (callback.get() != null) {
                // On this path every requested permission is passed as the list, together with
                // true.
                callback.get().onPermissionsResult(Arrays.asList(perms), true);
            }
            return;
        }
        // A collected activity skips the map entry, and doRequestPermissions then requests
        // nothing, so no callback follows.
        Activity topActivity = activity.get();
        if (topActivity != null) {
            callbackMap.put(topActivity.getClass().getName(), callback);
        }
        doRequestPermissions(activity, perms, rationale, callback);

    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        // Results for any other code belong to other requesters and are left alone.
        if (RuntimePermissionUtil.requestCode != requestCode) {
            return;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    private static void doRequestPermissions(WeakReference<Activity> activity, String[] perms, @StringRes int rationale, WeakReference<PermissionCallback> callback) {
        // The rationale id is resolved to text through the activity, so it must name a string
        // resource.
        if (activity.get() != null) {
            EasyPermissions.requestPermissions(activity.get(), activity.get().getString(rationale), requestCode, perms);
        }
    }

    public static abstract interface PermissionCallback {
        boolean onPermissionsResult(@NonNull List<String> denyList, boolean permissionsGranted);
    }
}
