/*
 * Holds RxJava subscriptions and disposes all of them when the bound Lifecycle reaches ON_DESTROY.
 * Call bind before add, or add throws NotImplementedError.
 */
package com.dallaren.android.safety

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AutoDisposable : LifecycleObserver {
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Registers this object as an observer first, then creates the composite that onDestroy
     * disposes.
     */
    fun bind(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        compositeDisposable = CompositeDisposable()
    }

    fun add(disposable: Disposable) {
        if (!::compositeDisposable.isInitialized) {
            throw NotImplementedError("must bind AutoDisposable to a Lifecycle first")
        }
        compositeDisposable.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A disposed CompositeDisposable immediately disposes anything added to it afterwards.
        compositeDisposable.dispose()
    }
}
