/*
 * Fixes the list view model's state type to CommonListState for subclasses.
 */
package com.dallaren.android.ef.baseapp.mvrx

abstract class MvRxCommonListViewModule<ITEM>(initialState: CommonListState<ITEM>) :
    MvRxListViewModule<ITEM, CommonListState<ITEM>>(initialState)
