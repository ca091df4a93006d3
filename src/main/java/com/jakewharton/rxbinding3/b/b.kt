package com.jakewharton.rxbinding3.b

import android.view.View
import androidx.annotation.CheckResult
import com.jakewharton.rxbinding3.InitialValueObservable

object b {
    /** Create an observable which emits the value of [View.hasFocus].  */
    @CheckResult
    fun focusChanges(view: View): InitialValueObservable<Boolean> {
        // The focus value is read at subscribe time, not when this is called.
        return c(view)
    }
}
