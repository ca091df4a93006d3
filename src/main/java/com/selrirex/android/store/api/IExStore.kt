package com.selrirex.android.store.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

/**
 * Sets up the app's key-value store.
 */
interface IExStore : IService {
    fun init(appContext: Context)
}
