/*
 * Singleton that passes init(appContext) straight to the IExStore implementation returned by the
 * service manager on first access.
 */
package com.selrirex.android.store.api

import android.content.Context

object ExStoreDelegator : IExStore {
    private val delegate: IExStore =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IExStore::class)!!

    override fun init(appContext: Context) {
        delegate.init(appContext)
    }

}
