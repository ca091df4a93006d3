/*
 * Dependency through which the host provides custom native modules, built with the given
 * MiniAppManager and returned as a list.
 */
package com.tt.xs.option.ext;

import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;

import java.util.List;

public interface HostOptionModuleExtDepend {
    /**
     * 注册自定义原生模块
     */
    @AnyProcess
    List<NativeModule> createNativeModules(MiniAppManager miniAppManager);
}
