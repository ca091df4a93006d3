package com.dallaren.android.ef.jsbridge

import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.a.c
import com.bytedance.sdk.bridge.a.d
import com.bytedance.sdk.bridge.a_2
import com.bytedance.sdk.bridge.model.BridgeResult
import com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi
import com.dallaren.android.ef.jsbridge.base.EfBridgeModuleBase
import org.json.JSONException
import org.json.JSONObject

/**
 * Every handler forwards to one shared EfBridgeModuleBase; triggerFresh, loginStateChanged,
 * onAnimationFinish and alert do nothing.
 */
class EfBridgeModuleEf : EfBridgeModuleApi, a_2() {
    private val efBridgeModuleBase = EfBridgeModuleBase()

    @Throws(JSONException::class)
    @c(YQ = "public", YR = "ASYNC", value = "interactionTrack")
    override fun interactionTrack(
        @b context: com.bytedance.sdk.bridge.model.c,
        @d("event") event: String,
        @d("params") params: JSONObject,
    ) {
        efBridgeModuleBase.interactionTrack(context, event, params)
    }

    @c(YQ = "public", YR = "ASYNC", value = "uploadSmallTestRecordFile")
    override fun uploadSmallTestRecordFile(
        @b context: com.bytedance.sdk.bridge.model.c,
        @d("filePath") filePath: String,
        @d("mid") mid: String,
        @d("score") score: Int,
        @d("qtype") qtype: Int,
        @d("correct") correct: Boolean,
        @d("detailType") detailType: Int,
        @d("detailNumber") detailNumber: Int,
        @d("interactionId") interactionId: String
    ) {
        efBridgeModuleBase.uploadSmallTestRecordFile(
            context, filePath, mid, score, qtype, correct,
            detailType, detailNumber, interactionId
        )
    }

    @c("view.refreshPage")
    override fun triggerFresh(@b context: com.bytedance.sdk.bridge.model.c) {
        // no-op
    }

    @c(YQ = "public", YR = "ASYNC", value = "lessonModuleFinish")
    override fun lessonModuleFinish(
        @b context: com.bytedance.sdk.bridge.model.c,
        @d("questionCount") questionCount: Int
    ) {
        efBridgeModuleBase.lessonModuleFinish(
            context,
            questionCount
        )
    }

    /**
     * The one handler here that returns a result, passed straight back from EfBridgeModuleBase.
     */
    @c(YQ = "public", YR = "SYNC", value = "getLessonModuleInfo")
    override fun getModuleInfo(
        @b context: com.bytedance.sdk.bridge.model.c,
        @d("class_id") classId: String,
        @d("module_seq_no") moduleSeqNo: String,
        @d("module_type") moduleType: Int
    ): BridgeResult {
        return efBridgeModuleBase.getModuleInfo(
            context, classId, moduleSeqNo, moduleType
        )
    }

    @c("onLoginStateChanged")
    override fun loginStateChanged(@b context: com.bytedance.sdk.bridge.model.c) {

    }

    @c("interaction.transitionsAnimFinish")
    override fun onAnimationFinish(@b context: com.bytedance.sdk.bridge.model.c) {

    }

    /**
     * Unlike the other handlers, alert carries no annotations in this class.
     */
    override fun alert(
        context: com.bytedance.sdk.bridge.model.c,
        title: String,
        content: String,
        leftBtnText: String,
        rightBtnText: String
    ) {

    }

    override val animationEndEvent: String
        get() = "interaction.transitionsAnimFinish"

    override val logInStateChangedEvent: String
        get() = "onLoginStateChanged"

    /**
     * No handler in this class carries the page visibility event names.
     */
    override val pageInvisibleEvent: String
        get() = "onPageInvisible"

    override val pageVisibleEvent: String
        get() = "onPageVisible"
}
