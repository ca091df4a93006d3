/*
 * Singleton factory that returns a fresh ShareBridgeModule from each createShareBridgeModule call
 * and is reachable from Java through getInst.
 */
package com.dallaren.android.ef.jsbridge.share

import com.dallaren.android.ef.jsbridge.api.share.ShareBridgeApi
import com.dallaren.android.ef.jsbridge.api.share.ShareBridgeFactoryApi

object ShareBridgeFactoryEf: ShareBridgeFactoryApi {

    @JvmStatic
    fun getInst(): ShareBridgeFactoryEf = this

    override fun createShareBridgeModule(): ShareBridgeApi {
        return ShareBridgeModule()
    }

}
