/*
 * Answers the game's "gameTrack" bridge call by forwarding the event name and params to sendEvent
 * on the invoking context. The context must implement CourseDetailCallback; otherwise the event is
 * dropped after logging.
 */
package com.dallaren.android.ef.question.minigame.bridge

import com.dallaren.android.ef.coursedetail.api.CourseDetailCallback as IMiniGameBridgeApi
import com.dallaren.android.ef.question.minigame.GameIdHolder
import com.dallaren.android.log.LogDelegator
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

@GameBridge(module = "ef")
class GameTrack {

    @GameBridgeMethod(method = "gameTrack")
    fun gameTrack(invokerContext: BridgeInvokerContext) {
        LogDelegator.i("bridge", "gameTrack")
        val eventName = invokerContext.data.getString("eventName")
        // Both keys are required; getString and getJSONObject throw if either is missing.
        val jsonObject = invokerContext.data.getJSONObject("params")
        // Any name containing "finish", such as "game_finish", gets picture_book_id set from the
        // id stored by the latest MiniGameView.render. The game's params object is modified in
        // place.
        if (eventName.contains("finish")) {
            jsonObject.put("picture_book_id", GameIdHolder.gameId)
        }
        if (invokerContext.context is IMiniGameBridgeApi) {
            (invokerContext.context as IMiniGameBridgeApi).sendEvent(eventName, jsonObject)
        }
    }
}
