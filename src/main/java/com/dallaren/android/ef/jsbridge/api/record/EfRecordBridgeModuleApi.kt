/*
 * Declares the recording calls a page can make through the bridge as a service interface. Every
 * parameter except the context is bound from the call by the key in its BridgeParam annotation.
 */
package com.dallaren.android.ef.jsbridge.api.record

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeContext
import org.json.JSONException

/**
 * Among these five calls, only stopRecord declares JSONException.
 */
interface EfRecordBridgeModuleApi:IService {
    // 开始录音
    fun startRecord(@ContextParam context: BridgeContext, @BridgeParam("evaluateText") evaluateText: String?, @BridgeParam("volumeInternalTime") volumeInternalTime: Int)

    // 停止录音
    @Throws(JSONException::class)
    fun stopRecord(@ContextParam context: BridgeContext, @BridgeParam("cancel") cancel: Boolean)

    // 上传录音文件
    fun uploadRecordFile(@ContextParam context: BridgeContext, @BridgeParam("filePath") filePath: String?)

    // 获取录音的评测结果
    fun onScoreObtained(@ContextParam context: BridgeContext)

    // 录音过程中的音量变化
    fun onVolumeChange(@ContextParam context: BridgeContext)
}
