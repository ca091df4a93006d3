package com.dallaren.android.ef.jsbridge.api.record

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.a.d
import com.bytedance.sdk.bridge.model.c
import org.json.JSONException

interface EfRecordBridgeModuleApi:IService {
    // 开始录音
    fun startRecord(@b context: c, @d("evaluateText") evaluateText: String?, @d("volumeInternalTime") volumeInternalTime: Int)

    // 停止录音
    @Throws(JSONException::class)
    fun stopRecord(@b context: c, @d("cancel") cancel: Boolean)

    // 上传录音文件
    fun uploadRecordFile(@b context: c, @d("filePath") filePath: String?)

    // 获取录音的评测结果
    fun onScoreObtained(@b context: c)

    // 录音过程中的音量变化
    fun onVolumeChange(@b context: c)
}
