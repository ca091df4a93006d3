/*
 * Exposes asynchronous recording bridge calls for start, stop and upload, and delegates each one
 * to an EfRecordBridgeBase built lazily from the calling page's activity. Every call first runs
 * ensureBaseInit, so whichever call arrives first creates the delegate and later calls reuse it.
 * If the activity is missing or is not a FragmentActivity, base stays null and the call does
 * nothing. A later call with a usable activity can still create it.
 */
package com.dallaren.android.ef.jsbridge.record

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.BridgeModule
import com.dallaren.android.ef.jsbridge.api.record.EfRecordBridgeModuleApi
import com.dallaren.android.ef.jsbridge.base.record.EfRecordBridgeBase
import org.json.JSONException

class EfRecordBridgeModuleEf: BridgeModule(), EfRecordBridgeModuleApi {

    /**
     * Created once and then kept, so it stays tied to the first FragmentActivity seen even when
     * later calls come from another activity.
     */
    private var base: EfRecordBridgeBase? = null

    /**
     * When the page omits volumeInternalTime, the bridge supplies 300 as volumeChangeInterval.
     */
    @SuppressLint("CheckResult")
    @BridgeMethod(access = "public", sync = "ASYNC", value = "startRecord")
    override fun startRecord(
        @ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("evaluateText") text: String?,
        @BridgeParam("volumeInternalTime", defaultInt = 300) volumeChangeInterval: Int
    ) {
        ensureBaseInit(bridgeContext)
        base?.startRecord(bridgeContext, text, volumeChangeInterval)
    }

    @Throws(JSONException::class)
    @BridgeMethod(access = "public", sync = "ASYNC", value = "stopRecord")
    override fun stopRecord(
        @ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("cancel") cancel: Boolean
    ) {
        ensureBaseInit(bridgeContext)
        base?.stopRecord(bridgeContext, cancel)
    }

    @SuppressLint("CheckResult")
    @BridgeMethod(access = "public", sync = "ASYNC", value = "uploadRecordFile")
    override fun uploadRecordFile(
        @ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("filePath") filePath: String?
    ) {
        ensureBaseInit(bridgeContext)
        base?.uploadRecordFile(bridgeContext, filePath)
    }

    private fun ensureBaseInit(bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) {
        if (base == null) {
            // Only a FragmentActivity qualifies; a plain Activity or a null activity leaves base
            // unset, and the check runs again on the next call.
            bridgeContext.activity?.let { currentActivity ->
                (currentActivity as? FragmentActivity)?.let {
                    base = EfRecordBridgeBase(it)
                }
            }
        }
    }

    @BridgeMethod("record.onScoreObtained")
    override fun onScoreObtained(@ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) {
    }

    @BridgeMethod("record.onVolumeChanged")
    override fun onVolumeChange(@ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) {
    }
}
