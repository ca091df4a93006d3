/*
 * Resolves a scene string for a launch source by delegating getScene to defaultOptionDepend when
 * inject() is true. Otherwise it returns an empty string, never null. init() supplies a new
 * HostOptionSceneDependImpl instance.
 */
package com.tt.xs.option.scene;

import com.tt.xs.miniapp.impl.HostOptionSceneDependImpl;
import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;
import com.tt.xs.option.BaseAbstractHostDepend;

public class AbstractHostOptionSceneDepend extends BaseAbstractHostDepend<HostOptionSceneDepend> implements HostOptionSceneDepend {

    @Override
    protected HostOptionSceneDepend init() {
        return new HostOptionSceneDependImpl();
    }

    @MiniAppProcess
    @Override
    public String getScene(String launchFrom) {
        if (inject()) {
            return defaultOptionDepend.getScene(launchFrom);
        }
        return "";
    }
}
