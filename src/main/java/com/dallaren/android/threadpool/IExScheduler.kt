package com.dallaren.android.threadpool

import io.reactivex.Scheduler
import com.bytedance.news.common.service.manager.IService

/**
 * Service interface reached through ExScheduler; implemented by the module that registers it in ServiceFactory.
 */
interface IExScheduler : IService {
    fun common(): Scheduler
    fun computation(): Scheduler
    fun db(): Scheduler
    fun io(): Scheduler
    fun main(): Scheduler
    fun network(): Scheduler
}

