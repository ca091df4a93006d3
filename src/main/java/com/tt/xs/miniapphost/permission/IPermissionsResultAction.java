/*
 * Result callback pair: onGranted takes no argument, while onDenied names the single permission
 * string it concerns.
 */
package com.tt.xs.miniapphost.permission;

import com.tt.xs.miniapphost.process.annotation.AnyProcess;

@AnyProcess
public interface IPermissionsResultAction {

    @AnyProcess
    void onGranted();

    @AnyProcess
    void onDenied(String permission);
}
