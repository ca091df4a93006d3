/*
 * Singleton factory that builds a new CopyBridgeModuleEf on each createCopyBridgeModule call, so
 * modules never share a page callback.
 */
package com.dallaren.android.ef.jsbridge.copy

import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgeApi
import com.dallaren.android.ef.jsbridge.api.copy.CopyJsBridgeFactoryApi

object CopyJsBridgeFactoryEf: CopyJsBridgeFactoryApi {

    @JvmStatic
    fun getInst(): CopyJsBridgeFactoryEf = this

    override fun createCopyBridgeModule(): CopyBridgeApi {
        return CopyBridgeModuleEf()
    }

}
