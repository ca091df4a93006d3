/*
 * Defines int result codes and the callback that receives a permission's result.
 */
package com.tt.xs.miniapp.permission;

public interface RequestPermissionResultListener {
    int GRANTED = 0;
    int DENIED = 1;
    int NOT_FOUND = 2;
    int ERROR = 3;

    void onPermissionResult(String permission, int result);
}
