/*
 * Starts a channel fetch for a panel and returns a request id at once. It files the optional
 * callback with the bridge manager under that id, picks a task from panelOnly, and queues the
 * task, which carries the same id. The callback is filed before the task is queued.
 */
package com.ss.ugc.effectplatform.request

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.listener.EffectCallback
import com.ss.ugc.effectplatform.model.EffectChannelResponse
import com.ss.ugc.effectplatform.task.FetchPanelChannelParamsTask
import com.ss.ugc.effectplatform.task.FetchPanelChannelTask
import com.ss.ugc.effectplatform.util.IdGenerator

class ChannelFetcher(private val effectConfig: EffectConfig) {

    fun fetchChannel(
        panel: String,
        panelOnly: Boolean,
        map: Map<String, String>?,
        callback: EffectCallback<EffectChannelResponse>?
    ): String {
        val requestId = IdGenerator.generateRequestId()

        callback?.let { effectConfig.bridgeManager.addCallback(requestId, it) }

        // When panelOnly is true the map is not used. When it is false, the map goes to the params
        // task.
        val effectTask = if (panelOnly) FetchPanelChannelTask(
                effectConfig = effectConfig,
                panel = panel,
                requestId = requestId
        )
        else FetchPanelChannelParamsTask(
                effectConfig = effectConfig,
                panel = panel,
                map = map,
                requestId = requestId
        )

        effectConfig.taskManager?.execute(effectTask)
        return requestId
    }
}
