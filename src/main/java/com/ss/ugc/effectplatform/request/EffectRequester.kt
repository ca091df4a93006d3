/*
 * Turns effect requests into queued tasks. Each method makes a request id and files the caller's
 * callback or listener with the bridge manager under that id. It then queues one task carrying the
 * id and returns the id at once. Results arrive later through whatever was filed under that id.
 */
package com.ss.ugc.effectplatform.request

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.listener.EffectCallback
import com.ss.ugc.effectplatform.listener.FetchEffectListener
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectListParams
import com.ss.ugc.effectplatform.task.FetchEffectByIdTask
import com.ss.ugc.effectplatform.task.FetchEffectListByFilterTask
import com.ss.ugc.effectplatform.task.FetchEffectListTask
import com.ss.ugc.effectplatform.task.FetchEffectTask
import com.ss.ugc.effectplatform.util.IdGenerator

class EffectRequester(private val effectConfig: EffectConfig) {

    /**
     * A null list is forwarded as is, and the map becomes the task's effectChannelProviders.
     */
    fun fetchEffectsByIds(
        list: List<String>?,
        map: Map<String, String>?,
        callback: EffectCallback<List<Effect>>?
    ): String {
        val requestId = IdGenerator.generateRequestId()
        callback?.let { effectConfig.bridgeManager.addCallback(requestId, it) }
        effectConfig.taskManager?.execute(
                FetchEffectListTask(
                    effectConfig = effectConfig,
                    effectIds = list,
                    requestId = requestId,
                    effectChannelProviders = map
                )
        )
        return requestId
    }

    fun fetchEffect(
        effect: Effect,
        panelOnly: Boolean,
        listener: FetchEffectListener?
    ): String {
        val requestId = IdGenerator.generateRequestId()

        // The listener is filed the same way as a callback, keyed by the request id.
        listener?.let { effectConfig.bridgeManager.addCallback(requestId, it) }

        // panelOnly true picks FetchEffectByIdTask, and false picks FetchEffectTask. Both carry
        // the id the listener was filed under.
        val effectTask = if (panelOnly) FetchEffectByIdTask(
                effectConfig = effectConfig,
                effect = effect,
                requestId = requestId
        )
        else FetchEffectTask(
                effect = effect,
                effectConfig = effectConfig,
                requestId = requestId
        )

        effectConfig.taskManager?.execute(effectTask)
        return requestId
    }

    /**
     * The effect list and the possibly null params go together into one filter task.
     */
    fun fetchEffectsByFilter(
        effectList: List<Effect>,
        params: EffectListParams?,
        callback: EffectCallback<List<Effect>>?
    ): String {
        val requestId = IdGenerator.generateRequestId()
        callback?.let { effectConfig.bridgeManager.addCallback(requestId, it) }
        effectConfig.taskManager?.execute(
                FetchEffectListByFilterTask(
                effectConfig = effectConfig,
                effectList = effectList,
                requestId = requestId,
                params = params)
        )
        return requestId
    }
}
