/*
 * Forwards both environment checks to an IAppNetEnv implementation fetched once from
 * SafeServiceManager when the object is first used.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object AppNetEnvDel : IAppNetEnv {
    private val delegate = SafeServiceManager.getService(IAppNetEnv::class)!!

    override fun isUsingBoe(): Boolean {
        return delegate.isUsingBoe()
    }

    override fun isUsingPPE(): Boolean {
        return delegate.isUsingPPE()
    }
}
