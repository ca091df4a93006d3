/*
 * IStoreManager for the Keva backend: init hands the given Context to KevaBuilder's shared
 * instance and does nothing else.
 */
package com.dallaren.android.store.keva

import android.content.Context
import com.bytedance.keva.KevaBuilder
import com.dallaren.android.store.IStoreManager

object StoreManagerImpl : IStoreManager {
    @JvmStatic
    fun getInst(): StoreManagerImpl = StoreManagerImpl

    override fun init(context: Context) {
        KevaBuilder.getInstance().setContext(context)
    }
}
