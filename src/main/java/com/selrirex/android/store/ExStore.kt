/*
 * Initializes StoreManagerDelegator with the application context when init is called.
 */
package com.selrirex.android.store

import android.content.Context
import com.selrirex.android.store.api.IExStore
import com.dallaren.android.store.StoreManagerDelegator

class ExStore : IExStore {

    override fun init(appContext: Context) {
        StoreManagerDelegator.init(appContext)
    }

}
