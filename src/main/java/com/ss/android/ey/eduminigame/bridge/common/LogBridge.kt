/*
 * Forwards a console log to LogDelegator. The level comes from logLevel, the tag from eventName
 * and the message from params.msg.
 */
package com.ss.android.ey.eduminigame.bridge.common

import com.dallaren.android.log.LogDelegator
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

@GameBridge
class LogBridge{
    @GameBridgeMethod(method = "sendConsoleLog")
    fun sendConsoleLog(invokerContext: BridgeInvokerContext){
        val data = invokerContext.data!!
        // The level match ignores case. FATAL also logs at error level, and a missing or unknown
        // level logs at debug. Example: warn becomes WARN and goes to w.
        when (data.optString("logLevel").toUpperCase()) {
            "INFO" -> {
                // A missing eventName gives an empty tag, and a missing params object or msg gives
                // an empty message.
                LogDelegator.i(data.optString("eventName"), data.optJSONObject("params")?.optString("msg") ?: "")
            }
            "WARN" -> {
                LogDelegator.w(data.optString("eventName"), data.optJSONObject("params")?.optString("msg") ?: "")
            }
            "ERROR" -> {
                LogDelegator.e(data.optString("eventName"), data.optJSONObject("params")?.optString("msg") ?: "")
            }
            "FATAL" -> {
                LogDelegator.e(data.optString("eventName"), data.optJSONObject("params")?.optString("msg") ?: "")
            }
            else -> {
                LogDelegator.d(data.optString("eventName"), data.optJSONObject("params")?.optString("msg") ?: "")
            }
        }
        invokerContext.callback!!.onSuccess()
    }
}
