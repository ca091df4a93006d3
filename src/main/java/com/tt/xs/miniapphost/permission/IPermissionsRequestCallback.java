/*
 * Receives a permission request's result: both callbacks get an ordered map from integer keys to
 * strings.
 */
package com.tt.xs.miniapphost.permission;

import com.tt.xs.miniapphost.process.annotation.AnyProcess;

import java.util.LinkedHashMap;

public interface IPermissionsRequestCallback {

    @AnyProcess
    void onGranted(LinkedHashMap<Integer, String> permissionInfoList);

    @AnyProcess
    void onDenied(LinkedHashMap<Integer, String> permissionInfoList);
}
