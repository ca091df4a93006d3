package com.dallaren.android.ef.homepage.api

import com.bytedance.news.common.service.manager.IService

interface IHomePage : IService {
    /**
     * Typed Any, so callers cast to the type they expect.
     */
    fun provideHomeFragmentInfo(): Any
}
