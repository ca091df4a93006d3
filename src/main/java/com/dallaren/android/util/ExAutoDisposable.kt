/*
 * Ties RxJava disposables to an Android lifecycle: bindLifecycle registers the observer and
 * creates the shared CompositeDisposable, addDisposable collects into it, and ON_DESTROY disposes
 * them all at once. bindLifecycle must run first, or added disposables are only logged and never
 * tracked.
 */
package com.dallaren.android.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dallaren.android.log.ExLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Collects disposables and disposes them all when the bound lifecycle is destroyed.
 */
class ExAutoDisposable : LifecycleObserver {
    companion object

    private var destroyed: Boolean = false

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        compositeDisposable = CompositeDisposable()
    }

    lateinit var compositeDisposable: CompositeDisposable

    fun addDisposable(disposable: Disposable) {
        if (::compositeDisposable.isInitialized) {
            compositeDisposable.add(disposable)
        } else if (!destroyed) {
            ExLog.e("ExAutoDisposable", "must bind AutoDisposable to a Lifecycle first")
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A disposed CompositeDisposable disposes anything added later, so later additions are
        // cancelled right away.
        compositeDisposable.dispose()
        destroyed = true
    }
}
