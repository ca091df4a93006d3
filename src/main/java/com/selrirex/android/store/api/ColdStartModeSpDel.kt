/*
 * Singleton that forwards each cold-start call (wait time, task mode, init) to the
 * IColdStartModeSp implementation found by the service manager, returning its results unchanged.
 */
package com.selrirex.android.store.api

import android.content.Context

object ColdStartModeSpDel : IColdStartModeSp {


    /**
     * Looked up once, on first access to the object; a null lookup makes !! throw, so
     * initialization fails.
     */
    private val delegate =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IColdStartModeSp::class)!!

    override fun getWaitTime(): Int {
        return delegate.getWaitTime()
    }

    override fun init(context: Context) {
        delegate.init(context)
    }


    override fun isTaskMode(): Boolean {
        return delegate.isTaskMode()
    }

    override fun setTaskMode(isTaskMode: Boolean): Boolean {
        return delegate.setTaskMode(isTaskMode)
    }

    override fun setWaitTime(waitTime: Int): Boolean {
        return delegate.setWaitTime(waitTime)
    }

}
