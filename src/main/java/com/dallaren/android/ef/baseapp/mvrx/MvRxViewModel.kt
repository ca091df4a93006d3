/*
 * Base view model that passes AppConfigDelegate's admin-mode flag as the second BaseMvRxViewModel
 * argument and turns on state-change logging during construction.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.dallaren.android.appcontext.AppConfigDelegate

abstract class MvRxViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState, AppConfigDelegate.isAdminMode()) {
    init {
        logStateChanges()
    }
}
