/*
 * Shows a toast from the msg argument, choosing its length from duration, and makes no callback.
 */
package com.ss.android.ey.eduminigame.bridge.common

import android.widget.Toast
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

@GameBridge
class CommonUIBridge{
    @GameBridgeMethod(method = "toast")
    fun toast(invokerContext: BridgeInvokerContext) {
        val jsonObj = invokerContext.data!!
        val message = jsonObj.optString("msg")
        // An empty or missing msg shows nothing.
        if (message.isNotEmpty()) {
            // Only durations above 2500 get LENGTH_LONG, and a missing duration reads as 0.
            // Example: 3000 is long, 2500 is short.
            if (jsonObj.optInt("duration") > 2500) {
                Toast.makeText(invokerContext.context, message, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(invokerContext.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
