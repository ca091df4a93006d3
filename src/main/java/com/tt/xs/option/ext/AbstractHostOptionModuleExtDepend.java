/*
 * Default module-extension dependency on the shared base class. It offers no custom native
 * modules: createNativeModules returns null for any manager, and init() supplies no delegate.
 */
package com.tt.xs.option.ext;

import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.option.BaseAbstractHostDepend;

import java.util.List;

@AnyProcess
public class AbstractHostOptionModuleExtDepend extends BaseAbstractHostDepend<HostOptionModuleExtDepend> implements HostOptionModuleExtDepend {

    @AnyProcess
    @Override
    public List<NativeModule> createNativeModules(MiniAppManager miniAppManager) {
        // The result is null rather than an empty list, so code that reads it must test for null
        // before iterating.
        return null;
    }

    @Override
    protected HostOptionModuleExtDepend init() {
        return null;
    }
}
