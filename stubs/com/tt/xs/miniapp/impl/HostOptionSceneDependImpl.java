package com.tt.xs.miniapp.impl;

import com.tt.xs.option.scene.HostOptionSceneDepend;

/**
 * Stand-in for the mini-app SDK's (tt.xs) default scene depend: without a host scene table the
 * scene is the launch source the host names ("" for none).
 */
public class HostOptionSceneDependImpl implements HostOptionSceneDepend {
    @Override
    public String getScene(String launchFrom) {
        return launchFrom == null ? "" : launchFrom;
    }
}
