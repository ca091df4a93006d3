/*
 * Detaches a global-layout listener when a lifecycle ends. The caller stores the listener in a
 * LayoutListenerBinder and registers this observer on a Lifecycle. On ON_DESTROY, the stored
 * listener is removed from the view's ViewTreeObserver and the binder field is cleared.
 */
package com.bytedance.minddance.android.common.ui

import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LayoutListenerObserver(
    private val binder: LayoutListenerBinder,
    private val view: View
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // When no listener was stored, nothing happens. Clearing the field afterwards makes a
        // repeated call a no-op.
        binder.onGlobalLayoutListener?.let {
            view.viewTreeObserver.removeOnGlobalLayoutListener(it)
            binder.onGlobalLayoutListener = null
        }
    }
}
