package com.ss.android.ex.ui.mvrx.core

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState

/**
 * The ex UI kit's view model base (the standard UI kit's MvRxViewModel extends it,
 * and simpleController builds from it). debugMode turns on MvRx's state checks.
 */
abstract class MvRxViewModel<S : MvRxState>(initialState: S, debugMode: Boolean) :
    BaseMvRxViewModel<S>(initialState, debugMode)
