package com.selrirex.android.store.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

/**
 * The cold-start mode switch: the task-mode flag and its wait time. The setters return whether the
 * value was stored.
 */
interface IColdStartModeSp : IService {
    fun init(context: Context)
    fun isTaskMode(): Boolean
    fun setTaskMode(isTaskMode: Boolean): Boolean
    fun getWaitTime(): Int
    fun setWaitTime(waitTime: Int): Boolean
}
