/*
 * Service contract for media playback bridge calls. Unlike the media methods of
 * CommonBridgeModuleApi, every string here is non-null and type comes before playerId. Play, pause
 * and stop also take a nextMedia string, and playMedia also takes a lastMedia flag.
 */
package com.selrirex.android.common.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeContext

interface MediaBridgeModuleApi : IService {

    fun loadMedia(
        ctx: BridgeContext,
        type: String,
        playerId: String,
        url: String,
        bizId: String
    )

    fun playMedia(
        ctx: BridgeContext,
        type: String,
        playerId: String,
        url: String,
        bizId: String,
        lastMedia: Boolean,
        nextMedia: String
    )

    fun pauseMedia(
        ctx: BridgeContext,
        type: String,
        playerId: String,
        url: String,
        bizId: String,
        nextMedia: String
    )

    fun stopMedia(
        ctx: BridgeContext,
        type: String,
        playerId: String,
        url: String,
        bizId: String,
        nextMedia: String
    )

    fun stopMediaAll(ctx: BridgeContext)

}
