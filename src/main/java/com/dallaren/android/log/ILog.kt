package com.dallaren.android.log

import com.bytedance.news.common.service.manager.IService

/**
 * Service interface reached through LogDelegator; implemented by the module that registers it in ServiceFactory.
 */
interface ILog : IService {
    fun d(tag: String?, msg: String?)
    fun d(tag: String?, msg: String?, vararg args: Any?)
    fun e(tag: String?, msg: String?)
    fun e(tag: String?, t: Throwable?, msg: String?, vararg args: Any?)
    fun i(tag: String?, msg: String?)
    fun i(tag: String?, msg: String?, vararg args: Any?)
    fun v(tag: String?, msg: String?)
    fun v(tag: String?, msg: String?, vararg args: Any?)
    fun w(tag: String?, msg: String?)
    fun w(tag: String?, msg: String?, vararg args: Any?)
}

