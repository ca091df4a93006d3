/*
 * Immutable MvRx state holding the selected item and the one before it.
 */
package com.dallaren.android.ef.home.viewmodule

import com.airbnb.mvrx.MvRxState

data class HomeState(
        val currentItem: Int = 0,
        val preItem: Int = -1
) : MvRxState
