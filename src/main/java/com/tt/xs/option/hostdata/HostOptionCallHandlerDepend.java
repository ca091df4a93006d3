/*
 * Host-process dependency that supplies two lists of host data handlers, one list of asynchronous
 * handler types and one of synchronous handler types.
 */
package com.tt.xs.option.hostdata;

import com.tt.xs.miniapphost.process.annotation.HostProcess;
import com.tt.xs.miniapphost.process.handler.IAsyncHostDataHandler;
import com.tt.xs.miniapphost.process.handler.ISyncHostDataHandler;

import java.util.List;

@HostProcess
public interface HostOptionCallHandlerDepend {
    @HostProcess
    List<IAsyncHostDataHandler> createAsyncHostDataHandlerList();

    @HostProcess
    List<ISyncHostDataHandler> createSyncHostDataHandlerList();
}
