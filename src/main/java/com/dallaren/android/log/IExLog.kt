// The app's log service (ExLogImpl implements it).
package com.dallaren.android.log

import com.bytedance.news.common.service.manager.IService

/** The extended log: tagged lines by level, with format arguments and throwables. */
interface IExLog : IService {
    fun v(tag: String, msg: String)
    fun v(tag: String, msg: String, vararg args: Any)
    fun d(tag: String, msg: String)
    fun d(tag: String, msg: String, vararg args: Any)
    fun i(tag: String, msg: String)
    fun i(tag: String, msg: String, vararg args: Any)
    fun w(tag: String, msg: String)
    fun w(tag: String, msg: String, vararg args: Any)
    fun w(tag: String, t: Throwable)
    fun w(tag: String, t: Throwable, msg: String)
    fun w(tag: String, t: Throwable, msg: String, vararg args: Any)
    fun e(tag: String, msg: String)
    fun e(tag: String, msg: String, vararg args: Any)
    fun e(tag: String, t: Throwable)
    fun e(tag: String, t: Throwable, msg: String)
    fun e(tag: String, t: Throwable, msg: String, vararg args: Any)
}
