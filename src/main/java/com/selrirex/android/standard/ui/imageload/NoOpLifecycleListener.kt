/*
 * Connectivity monitor whose lifecycle callbacks do nothing, so it never reports network changes.
 */
package com.selrirex.android.standard.ui.imageload

import com.bumptech.glide.manager.ConnectivityMonitor

class NoOpLifecycleListener : ConnectivityMonitor {
    override fun onStart() {
    }

    override fun onDestroy() {
    }

    override fun onStop() {
    }
}
