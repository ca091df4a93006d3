package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.a

object AppNetEnvDel : IAppNetEnv {
    /**
     * Resolved separately from the AppNetConstDel delegate, so it may be a different instance.
     */
    private val delegate = a.c(IAppNetEnv::class)!!

    override fun isUsingBoe(): Boolean {
        return delegate.isUsingBoe()
    }

    override fun isUsingPPE(): Boolean {
        return delegate.isUsingPPE()
    }
}
