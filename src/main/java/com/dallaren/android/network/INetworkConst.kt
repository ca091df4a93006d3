/*
 * Service interface giving a base URL and an optional map of extra headers.
 */
package com.dallaren.android.network

import com.bytedance.news.common.service.manager.IService

interface INetworkConst : IService{
    fun getBaseUrl(): String

    fun getCommonExtraHeaders(): Map<String, String>?
}
