/*
 * Adapts the host option API dependency onto the shared base class, giving out an extension API
 * handler creator only through the base's default delegate.
 */
package com.tt.xs.option.ext;

import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.option.BaseAbstractHostDepend;

public class AbstractHostOptionApiDepend extends BaseAbstractHostDepend<HostOptionApiDepend> implements HostOptionApiDepend {

    @AnyProcess
    @Override
    public ExtApiHandlerCreator createExtHandler() {
        // When inject() is false, no delegate is consulted and callers get null, so they must
        // check the creator before use.
        if (inject()) {
            return defaultOptionDepend.createExtHandler();
        }

        return null;
    }

    @Override
    protected HostOptionApiDepend init() {
        return null;
    }
}
