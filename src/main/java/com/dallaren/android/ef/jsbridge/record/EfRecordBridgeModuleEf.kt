package com.dallaren.android.ef.jsbridge.record

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.a.c
import com.bytedance.sdk.bridge.a.d
import com.bytedance.sdk.bridge.a_2
import com.dallaren.android.ef.jsbridge.api.record.EfRecordBridgeModuleApi
import com.dallaren.android.ef.jsbridge.base.record.EfRecordBridgeBase
import org.json.JSONException

class EfRecordBridgeModuleEf: a_2(), EfRecordBridgeModuleApi {

    private var base: EfRecordBridgeBase? = null

    @SuppressLint("CheckResult")
    @c(YQ = "public", YR = "ASYNC", value = "startRecord")
    override fun startRecord(
        @b bridgeContext: com.bytedance.sdk.bridge.model.c,
        @d("evaluateText") text: String?,
        @d("volumeInternalTime", YS = 300) volumeChangeInterval: Int
    ) {
        // Every entry point initialises first, so any of the three calls can be the first one
        // made.
        ensureBaseInit(bridgeContext)
        base?.startRecord(bridgeContext, text, volumeChangeInterval)
    }

    @Throws(JSONException::class)
    @c(YQ = "public", YR = "ASYNC", value = "stopRecord")
    override fun stopRecord(
        @b bridgeContext: com.bytedance.sdk.bridge.model.c,
        @d("cancel") cancel: Boolean
    ) {
        ensureBaseInit(bridgeContext)
        base?.stopRecord(bridgeContext, cancel)
    }

    @SuppressLint("CheckResult")
    @c(YQ = "public", YR = "ASYNC", value = "uploadRecordFile")
    override fun uploadRecordFile(
        @b bridgeContext: com.bytedance.sdk.bridge.model.c,
        @d("filePath") filePath: String?
    ) {
        ensureBaseInit(bridgeContext)
        base?.uploadRecordFile(bridgeContext, filePath)
    }

    /**
     * Creates base only once, from the first call whose activity is a FragmentActivity. Later
     * calls reuse it, even from another activity. If the activity is missing or of another type,
     * base stays null and the delegated call is skipped without a reply.
     */
    private fun ensureBaseInit(bridgeContext: com.bytedance.sdk.bridge.model.c) {
        if (base == null) {
            bridgeContext.activity?.let { currentActivity ->
                (currentActivity as? FragmentActivity)?.let {
                    base = EfRecordBridgeBase(it)
                }
            }
        }
    }

    @c("record.onScoreObtained")
    override fun onScoreObtained(@b bridgeContext: com.bytedance.sdk.bridge.model.c) {
    }

    @c("record.onVolumeChanged")
    override fun onVolumeChange(@b bridgeContext: com.bytedance.sdk.bridge.model.c) {
    }
}
