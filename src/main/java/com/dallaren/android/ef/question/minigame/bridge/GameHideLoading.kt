/*
 * Answers the game's "gameHideLoading" bridge call in two ways. It calls onFinish on the context
 * when that context implements CourseDetailCallback. It then posts true on the
 * MINI_GAME_HIDE_LOADING bus channel, which MiniGameView observes to remove its loading overlay.
 */
package com.dallaren.android.ef.question.minigame.bridge

import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.coursedetail.api.CourseDetailCallback as IMiniGameBridgeApi
import com.dallaren.android.threadpool.PrekThreadUtils
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

@GameBridge(module = "ef")
class GameHideLoading {

    @GameBridgeMethod(method = "gameHideLoading")
    fun gameHideLoading(invokerContext: BridgeInvokerContext) {
        if (invokerContext.context is IMiniGameBridgeApi) {
            (invokerContext.context as IMiniGameBridgeApi).onFinish()
        }
        // The post happens on the main thread because the observer touches views.
        PrekThreadUtils.runOnMainThread {
            LiveEventBus.get<Any>(MINI_GAME_HIDE_LOADING).post(true)
        }
    }

    companion object {
        /**
         * Channel key shared with MiniGameView's observe and removeObserver calls.
         */
        const val MINI_GAME_HIDE_LOADING = "ef_mini_game_hide_loading"
    }
}
