/*
 * Bridge module that exposes EfBridgeModuleApi to web pages: each @BridgeMethod value is the name
 * a page calls. It is paired with the event-name properties at the end. The data-carrying calls
 * forward unchanged to an EfBridgeModuleBase instance that this module owns. The refresh,
 * login-state and animation handlers, and alert, have empty bodies here.
 */
package com.dallaren.android.ef.jsbridge

import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.BridgeModule
import com.bytedance.sdk.bridge.model.BridgeResult
import com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi
import com.dallaren.android.ef.jsbridge.base.EfBridgeModuleBase
import org.json.JSONException
import org.json.JSONObject

class EfBridgeModuleEf : EfBridgeModuleApi, BridgeModule() {
    /**
     * Created per module instance; every forwarding method goes through this one object.
     */
    private val efBridgeModuleBase = EfBridgeModuleBase()

    /**
     * JSONException is only declared; anything the base throws propagates unchanged.
     */
    @Throws(JSONException::class)
    @BridgeMethod(access = "public", sync = "ASYNC", value = "interactionTrack")
    override fun interactionTrack(
        @ContextParam context: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("event") event: String,
        @BridgeParam("params") params: JSONObject,
    ) {
        efBridgeModuleBase.interactionTrack(context, event, params)
    }

    /**
     * All nine bridge parameters are passed through in the same order the base expects.
     */
    @BridgeMethod(access = "public", sync = "ASYNC", value = "uploadSmallTestRecordFile")
    override fun uploadSmallTestRecordFile(
        @ContextParam context: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("filePath") filePath: String,
        @BridgeParam("mid") mid: String,
        @BridgeParam("score") score: Int,
        @BridgeParam("qtype") qtype: Int,
        @BridgeParam("correct") correct: Boolean,
        @BridgeParam("detailType") detailType: Int,
        @BridgeParam("detailNumber") detailNumber: Int,
        @BridgeParam("interactionId") interactionId: String
    ) {
        efBridgeModuleBase.uploadSmallTestRecordFile(
            context, filePath, mid, score, qtype, correct,
            detailType, detailNumber, interactionId
        )
    }

    /**
     * Registered under "view.refreshPage" but does nothing.
     */
    @BridgeMethod("view.refreshPage")
    override fun triggerFresh(@ContextParam context: com.bytedance.sdk.bridge.model.BridgeContext) {
        // no-op
    }

    @BridgeMethod(access = "public", sync = "ASYNC", value = "lessonModuleFinish")
    override fun lessonModuleFinish(
        @ContextParam context: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("questionCount") questionCount: Int
    ) {
        efBridgeModuleBase.lessonModuleFinish(
            context,
            questionCount
        )
    }

    /**
     * Exposed as "getLessonModuleInfo" although the Kotlin name is getModuleInfo. It is marked
     * SYNC and returns the base's BridgeResult directly, unlike the ASYNC methods, which return
     * nothing.
     */
    @BridgeMethod(access = "public", sync = "SYNC", value = "getLessonModuleInfo")
    override fun getModuleInfo(
        @ContextParam context: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("class_id") classId: String,
        @BridgeParam("module_seq_no") moduleSeqNo: String,
        @BridgeParam("module_type") moduleType: Int
    ): BridgeResult {
        return efBridgeModuleBase.getModuleInfo(
            context, classId, moduleSeqNo, moduleType
        )
    }

    /**
     * Registered under the same string that logInStateChangedEvent returns.
     */
    @BridgeMethod("onLoginStateChanged")
    override fun loginStateChanged(@ContextParam context: com.bytedance.sdk.bridge.model.BridgeContext) {

    }

    /**
     * Registered under the same string that animationEndEvent returns.
     */
    @BridgeMethod("interaction.transitionsAnimFinish")
    override fun onAnimationFinish(@ContextParam context: com.bytedance.sdk.bridge.model.BridgeContext) {

    }

    override fun alert(
        context: com.bytedance.sdk.bridge.model.BridgeContext,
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
     * Neither this name nor pageVisibleEvent has a matching handler in this class.
     */
    override val pageInvisibleEvent: String
        get() = "onPageInvisible"

    override val pageVisibleEvent: String
        get() = "onPageVisible"
}
