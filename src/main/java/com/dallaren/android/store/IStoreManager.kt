package com.dallaren.android.store

import android.content.Context
import com.bytedance.news.common.service.manager.IService

/**
 * Service interface reached through StoreManagerDelegator; implemented by the module that registers it in ServiceFactory.
 */
interface IStoreManager : IService {
    fun init(context: Context)
}

