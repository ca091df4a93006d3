/*
 * Service contract for the lesson bridge, extending IService so that implementations such as
 * EfBridgeModuleEf can be obtained through the service manager. Its @BridgeParam keys must match
 * those the implementation annotates, since pages send arguments under these names. The four
 * string properties give the event names that implementations report for animation end, login
 * change and page visibility.
 */
package com.dallaren.android.ef.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.BridgeContext
import org.json.JSONException
import org.json.JSONObject

interface EfBridgeModuleApi : IService {
    /**
     * Implementations may propagate JSONException from handling params.
     */
    @Throws(JSONException::class)
    fun interactionTrack(
        @ContextParam context: BridgeContext,
        @BridgeParam("event") event: String,
        @BridgeParam("params") params: JSONObject,
    )

    fun uploadSmallTestRecordFile(
        @ContextParam context: BridgeContext,
        @BridgeParam("filePath") filePath: String,
        @BridgeParam("mid") mid: String,
        @BridgeParam("score") score: Int,
        @BridgeParam("qtype") qtype: Int,
        @BridgeParam("correct") correct: Boolean,
        @BridgeParam("detailType") detailType: Int,
        @BridgeParam("detailNumber") detailNumber: Int,
        @BridgeParam("interactionId") interactionId: String
    )

    fun triggerFresh(context: BridgeContext)

    fun lessonModuleFinish(
        @ContextParam context: BridgeContext, @BridgeParam("questionCount") questionCount: Int
    )

    /**
     * The only call here that returns a result to the caller.
     */
    fun getModuleInfo(
        @ContextParam context: BridgeContext,
        @BridgeParam("class_id") classId: String,
        @BridgeParam("module_seq_no") moduleSeqNo: String,
        @BridgeParam("module_type") moduleType: Int
    ): BridgeResult


    fun loginStateChanged(context: BridgeContext)

    fun onAnimationFinish(context: BridgeContext)

    /**
     * Uses snake_case parameter keys, unlike the camelCase keys of uploadSmallTestRecordFile.
     */
    fun alert(
        @ContextParam context: BridgeContext,
        @BridgeParam("title") title: String,
        @BridgeParam("content") content: String,
        @BridgeParam("left_btn_text") leftBtnText: String,
        @BridgeParam("right_btn_text") rightBtnText: String
    )

    val animationEndEvent: String

    val logInStateChangedEvent: String

    val pageInvisibleEvent: String

    val pageVisibleEvent: String
}
