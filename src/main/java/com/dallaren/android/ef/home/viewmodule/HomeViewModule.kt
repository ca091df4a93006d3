/*
 * MvRx view model that records item selections in HomeState.
 */
package com.dallaren.android.ef.home.viewmodule

import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel

class HomeViewModule(state: HomeState) : MvRxViewModel<HomeState>(state) {

    fun setCurrentItem(currentItem: Int) {
        // this.currentItem is the old state's value, so selecting 5 after 2 gives currentItem 5
        // and preItem 2.
        setState { copy(currentItem = currentItem, preItem = this.currentItem) }
    }

}
