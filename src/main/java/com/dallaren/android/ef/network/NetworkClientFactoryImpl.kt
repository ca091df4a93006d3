/*
 * Supplies the client for Slardar traffic, creating a new SlardarNetworkClient on every call.
 */
package com.dallaren.android.ef.network

import com.bytedance.common.utility.h
import com.dallaren.android.network.INetworkClientFactory

object NetworkClientFactoryImpl : INetworkClientFactory {
    @JvmStatic
    fun getInst(): NetworkClientFactoryImpl = this

    override fun getSlardarNetworkClient(): h {
        return SlardarNetworkClient()
    }
}
