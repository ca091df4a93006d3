/*
 * Gives Glide connectivity monitors that drop the listener they are handed, so network changes are
 * never reported to it.
 */
package com.selrirex.android.standard.ui.imageload

import android.content.Context
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitorFactory

class NoOpLifecycleFactory : ConnectivityMonitorFactory {
    /**
     * Each call returns a new monitor that does nothing.
     */
    override fun build(context: Context, listener: ConnectivityMonitor.ConnectivityListener): ConnectivityMonitor {
        return NoOpLifecycleListener()
    }

}
