/*
 * Emits the focus state of a view. On subscribe, it installs a listener that forwards each focus
 * change to the observer. The base class then emits the current hasFocus value. Disposing clears
 * the view's focus listener.
 */
package com.jakewharton.rxbinding3.b

import android.view.View
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer

internal class c(
    private val view: View
) : InitialValueObservable<Boolean>() {

    override val initialValue: Boolean
        get() = view.hasFocus()

    override fun subscribeListener(observer: Observer<in Boolean>) {
        val listener =
            a(view, observer)
        observer.onSubscribe(listener)
        // This replaces any focus listener the view already had.
        view.onFocusChangeListener = listener
    }

    private class a(
        private val view: View,
        private val observer: Observer<in Boolean>
    ) : io.reactivex.android.MainThreadDisposable(), View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Focus changes that arrive after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(hasFocus)
            }
        }

        override fun onDispose() {
            view.onFocusChangeListener = null
        }
    }
}
