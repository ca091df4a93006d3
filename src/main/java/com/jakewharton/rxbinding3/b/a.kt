package com.jakewharton.rxbinding3.b

import android.view.View
import androidx.annotation.CheckResult
import com.jakewharton.rxbinding3.InitialValueObservable

object a {
    /** Create an observable which emits the value of [View.hasFocus].  */
    @CheckResult
    fun focusChanges(view: View): InitialValueObservable<Boolean> {
        // Each call builds a new observable, so no state is shared between calls.
        return b.focusChanges(view)
    }
}
