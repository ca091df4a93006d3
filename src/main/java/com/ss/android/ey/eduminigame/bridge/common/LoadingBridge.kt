/*
 * Answers showLoading with onSuccess at once, without reading its arguments or showing anything.
 */
package com.ss.android.ey.eduminigame.bridge.common

import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

@GameBridge
class LoadingBridge {
    @GameBridgeMethod(method = "showLoading")
    fun showLoading(invokerContext: BridgeInvokerContext){
        invokerContext.callback!!.onSuccess()
    }
}
