/*
 * Lifecycle owner whose state changes only when callers drive the LifecycleRegistry it exposes.
 */
package com.dallaren.android.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ManualStateLifeCycleOwner : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: LifecycleRegistry get() {
        return lifecycleRegistry
    }

}
