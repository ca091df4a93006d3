/*
 * Gives a Service its own Lifecycle: a LifecycleRegistry receives ON_CREATE in onCreate and
 * ON_DESTROY in onDestroy, with an ExAutoDisposable bound to it first. onBind returns null, so
 * binding is not supported.
 */
package com.dallaren.android.ef.baseapp

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dallaren.android.util.ExAutoDisposable

open class BaseService : Service(), LifecycleOwner {
    private val mLifecycleRegistry = LifecycleRegistry(this)
    private val autoDisposable = ExAutoDisposable()

    override fun onCreate() {
        super.onCreate()
        autoDisposable.bindLifecycle(lifecycle)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        // ON_DESTROY is dispatched before super.onDestroy, so observers react while the service is
        // still being torn down.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry
}
