/*
 * Default host-data dependency on the shared base class, meant for the host process. Both list
 * factories return null and init() supplies no delegate, so it offers no handlers of either kind.
 */
package com.tt.xs.option.hostdata;

import com.tt.xs.miniapphost.process.annotation.HostProcess;
import com.tt.xs.miniapphost.process.handler.IAsyncHostDataHandler;
import com.tt.xs.miniapphost.process.handler.ISyncHostDataHandler;
import com.tt.xs.option.BaseAbstractHostDepend;

import java.util.List;

@HostProcess
public class AbstractHostOptionDataHandlerDepend extends BaseAbstractHostDepend<HostOptionCallHandlerDepend> implements HostOptionCallHandlerDepend {

    @HostProcess
    @Override
    public List<IAsyncHostDataHandler> createAsyncHostDataHandlerList() {
        return null;
    }

    @HostProcess
    @Override
    public List<ISyncHostDataHandler> createSyncHostDataHandlerList() {
        return null;
    }

    /**
     * No method here calls inject(), so a delegate returned from init() would not be consulted by
     * these overrides.
     */
    @Override
    protected HostOptionCallHandlerDepend init() {
        return null;
    }
}
