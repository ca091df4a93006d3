package com.dallaren.android.threadpool

import java.util.concurrent.ExecutorService
import com.bytedance.news.common.service.manager.IService

/**
 * Service interface reached through PrekThreadPool; implemented by the module that registers it in ServiceFactory.
 */
interface IPrekThreadPool : IService {
    fun common(): ExecutorService
    fun computation(): ExecutorService
    fun db(): ExecutorService
    fun init(isDebug: Boolean)
    fun io(): ExecutorService
    fun network(): ExecutorService
    fun scheduled(): ExecutorService
    fun serial(): ExecutorService
}

