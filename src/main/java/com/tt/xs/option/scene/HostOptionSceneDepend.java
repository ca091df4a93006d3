/*
 * Contract that maps a launch source to a scene string, marked MiniAppProcess.
 */
package com.tt.xs.option.scene;

import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;

public interface HostOptionSceneDepend {
    @MiniAppProcess
    String getScene(String launchFrom);
}
