/*
 * Supplies the mini-app host's data handlers as a provided singleton. Each call to the sync
 * factory builds a new list holding an AppLogHandler followed by an AppBrandMonitorHandler, while
 * the async factory supplies no handlers.
 */
package com.ss.android.ey.eduminigame.init.dependency

import com.ss.android.ey.eduminigame.init.dependency.datahandler.AppBrandMonitorHandler
import com.ss.android.ey.eduminigame.init.dependency.datahandler.AppLogHandler
import com.tt.miniapp.plugin.panga.annotation.Provider
import com.tt.miniapp.plugin.panga.annotation.Singleton
import com.tt.xs.miniapphost.process.annotation.HostProcess
import com.tt.xs.miniapphost.process.handler.IAsyncHostDataHandler
import com.tt.xs.miniapphost.process.handler.ISyncHostDataHandler
import com.tt.xs.option.hostdata.AbstractHostOptionDataHandlerDepend

@Provider
@Singleton
class DataHandlerDepend : AbstractHostOptionDataHandlerDepend() {

    override fun createSyncHostDataHandlerList(): MutableList<ISyncHostDataHandler> {
        return ArrayList<ISyncHostDataHandler>().apply {
            add(AppLogHandler())
            add(AppBrandMonitorHandler())
        }
    }

    @HostProcess
    override fun createAsyncHostDataHandlerList(): MutableList<IAsyncHostDataHandler> {
        // A new empty list is returned on each call, so the host receives no asynchronous data
        // handlers from this class.
        return ArrayList()
    }
}
