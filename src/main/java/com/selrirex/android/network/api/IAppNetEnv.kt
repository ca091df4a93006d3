package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.IService

/** Whether the app talks to the BOE (staging) or PPE (pre-release) environment. */
interface IAppNetEnv : IService {
    fun isUsingBoe(): Boolean
    fun isUsingPPE(): Boolean
}
