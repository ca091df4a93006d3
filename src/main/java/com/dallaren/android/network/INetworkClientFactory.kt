/*
 * Service interface with one getter for a client object of type h.
 */
package com.dallaren.android.network

import com.bytedance.common.utility.h
import com.bytedance.news.common.service.manager.IService

interface INetworkClientFactory : IService {
    fun getSlardarNetworkClient(): h
}
