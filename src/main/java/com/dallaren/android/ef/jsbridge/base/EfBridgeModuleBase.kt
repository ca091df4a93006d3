/*
 * Serves the course page's bridge calls. interactionTrack, uploadSmallTestRecordFile and
 * lessonModuleFinish return nothing and do nothing when the hosting activity is not a
 * CourseDetailBridge. getModuleInfo instead returns a result built from the ICourseDetailApi
 * service's module info, without going through the activity. Each of these four first offers its
 * arguments to PatchProxy, and a supported patch takes the place of the body.
 */
package com.dallaren.android.ef.jsbridge.base

import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.BridgeContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.coursedetail.api.CourseDetailBridge
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi
import org.json.JSONException
import org.json.JSONObject

/**
 * 对应 h5 jsb 方法的基础 bridge 模块，课程相关的调用转交给实现了 [CourseDetailBridge] 的 activity
 */
class EfBridgeModuleBase {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * TAG is a var, so reassigning it changes what getTag returns whenever no patch applies.
         */
        var TAG = "EfBridgeModule"
        fun getTag(): String {
            val patchProxy = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5022
            )
            return if (patchProxy.isSupported) {
                patchProxy.result as String
            } else TAG
        }
    }

    fun triggerFresh(ctx: BridgeContext){

    }

    fun loginStateChanged(ctx: BridgeContext) {

    }

    fun getLogInStateChangedEvent(): String {
        return ""
    }

    fun onAnimationFinish(ctx: BridgeContext) {

    }

    fun getAnimationEndEvent(): String {
        return ""
    }

    fun alert(
        ctx: BridgeContext,
        title: String,
        message: String,
        okTxt: String,
        cancelTxt: String
    ) {

    }

    @Throws(JSONException::class)
    fun interactionTrack(
        @ContextParam context: BridgeContext,
        @BridgeParam("event") event: String,
        @BridgeParam("params") params: JSONObject,
    ) {
        // A supported patch replaces the forwarding entirely, and its result is ignored because
        // the method returns nothing.
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(context, event, params),
            this,
            changeQuickRedirect,
            false,
            5018
        )
        if (!patchProxy.isSupported) {
            // The as? cast gives null both for a missing activity and for one that is not a
            // CourseDetailBridge, and the safe call then skips the forwarding.
            val interactionTrack = (if (context == null) null else context.activity) as? CourseDetailBridge
            interactionTrack?.interactionTrack(context, event, params)
        }
    }

    fun getModuleInfo(
        @ContextParam context: BridgeContext,
        @BridgeParam("class_id") classId: String,
        @BridgeParam("module_seq_no") moduleSeqNo: String?,
        @BridgeParam("module_type") moduleType: Int
    ): BridgeResult {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(context, classId, moduleSeqNo, moduleType),
            this,
            changeQuickRedirect,
            false,
            5019
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as BridgeResult
        }
        val jSONObject = JSONObject()
        return try {
            // A missing service or a null fetch leaves jSONObject empty, so the call still
            // succeeds with {}. The moduleInfo key appears only when info was fetched.
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(
                ICourseDetailApi::class
            )?.fetchSmallTestModuleInfo(classId)?.let {
                jSONObject.put(
                    "moduleInfo",
                    GsonUtils.toJsonObject(it)
                )
                // return@let leaves only the lambda, so both paths reach the success result below.
                return@let
            }
            BridgeResults.createSuccessDataResult(jSONObject)
        } catch (e: Exception) {
            // Any exception from the fetch, GsonUtils or put becomes a code 0 result. An exception
            // with no message yields "get module info error null".
            BridgeResults.createErrorEmptyDataResult("get module info error " + e.message)
        }
    }

    fun getPageInvisibleEvent(): String {
        return ""
    }

    fun getPageVisibleEvent(): String {
        return ""
    }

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
    ) {
        // All nine arguments go to the patch in declaration order, with the Int and Boolean values
        // boxed.
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(
                context,
                filePath,
                mid,
                score,
                qtype,
                correct,
                detailType,
                detailNumber,
                interactionId
            ),
            this,
            changeQuickRedirect,
            false,
            5020
        )
        if (!patchProxy.isSupported) {
            val courseDetailBridge = (if (context == null) null else context.activity) as? CourseDetailBridge
            // The nine values are passed on in the same order they arrived.
            courseDetailBridge?.uploadSmallTestRecordFile(
                context,
                filePath,
                mid,
                score,
                qtype,
                correct,
                detailType,
                detailNumber,
                interactionId
            )
        }
    }

    fun lessonModuleFinish(
        @ContextParam context: BridgeContext,
        @BridgeParam("questionCount") questionCount: Int
    ) {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(context, questionCount),
            this,
            changeQuickRedirect,
            false,
            5021
        )
        // As in interactionTrack, questionCount reaches the activity unchanged, or nowhere if the
        // cast yields null.
        if (!patchProxy.isSupported) {
            val courseDetailBridge = (if (context == null) null else context.activity) as? CourseDetailBridge
            courseDetailBridge?.lessonModuleFinish(context, questionCount)
        }
    }

}
