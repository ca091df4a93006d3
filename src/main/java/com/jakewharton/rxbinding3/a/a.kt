/*
 * Reports whether the current thread's looper is the Android main looper, and fails the observer
 * when it is not.
 */
package com.jakewharton.rxbinding3.a

import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

object a {

    @RestrictTo(LIBRARY_GROUP)
    fun checkMainThread(observer: Observer<*>): Boolean {
        val mainThread = Looper.myLooper() == Looper.getMainLooper()
        if (!mainThread) {
            // The empty disposable is delivered before onError, because the Observer contract
            // requires onSubscribe to come first.
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException(
                    "Expected to be called on the main " + "thread but was " + Thread.currentThread()
                        .name))
        }
        return mainThread
    }
}
