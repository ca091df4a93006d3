/*
 * Answers the game's "gameBack" bridge call by logging it and calling onRetry on the invoking
 * context. This happens only when that context implements CourseDetailCallback, imported as
 * IMiniGameBridgeApi; otherwise the call is silently dropped.
 */
package com.dallaren.android.ef.question.minigame.bridge

import com.dallaren.android.ef.coursedetail.api.CourseDetailCallback as IMiniGameBridgeApi
import com.dallaren.android.log.LogDelegator
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

@GameBridge(module = "ef")
class BackClicked {

    @GameBridgeMethod(method = "gameBack")
    fun gameBack(invokerContext: BridgeInvokerContext) {
        if (invokerContext.context is IMiniGameBridgeApi) {
            LogDelegator.i("bridge", "gameBack")
            (invokerContext.context as IMiniGameBridgeApi).onRetry()
        }
    }
}
