package com.dallaren.android.ef.mine.store

import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

/**
 * Whether the user closed the "complete your profile" remind bar of the mine tab.
 */
object RemindStore : Store by StoreFactoryDelegator.getStoreWithDefaults("ef.sp.mine.remind") {
    private const val KEY_REMIND_CLOSED = "key_remind_closed"

    fun setRemindClosed(closed: Boolean) {
        setBoolean(KEY_REMIND_CLOSED, closed)
    }

    fun isRemindDismissed(): Boolean = getBoolean(KEY_REMIND_CLOSED, false)
}
