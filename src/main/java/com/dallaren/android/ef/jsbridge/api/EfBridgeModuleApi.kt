package com.dallaren.android.ef.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.a.d
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import org.json.JSONException
import org.json.JSONObject

interface EfBridgeModuleApi : IService {
    /**
     * Declared so that Java callers see JSONException as checked.
     */
    @Throws(JSONException::class)
    fun interactionTrack(
        @b context: c,
        @d("event") event: String,
        @d("params") params: JSONObject,
    )

    fun uploadSmallTestRecordFile(
        @b context: c,
        @d("filePath") filePath: String,
        @d("mid") mid: String,
        @d("score") score: Int,
        @d("qtype") qtype: Int,
        @d("correct") correct: Boolean,
        @d("detailType") detailType: Int,
        @d("detailNumber") detailNumber: Int,
        @d("interactionId") interactionId: String
    )

    fun triggerFresh(context: c)

    fun lessonModuleFinish(
        @b context: c, @d("questionCount") questionCount: Int
    )

    fun getModuleInfo(
        @b context: c,
        @d("class_id") classId: String,
        @d("module_seq_no") moduleSeqNo: String,
        @d("module_type") moduleType: Int
    ): BridgeResult


    fun loginStateChanged(context: c)

    fun onAnimationFinish(context: c)

    fun alert(
        @b context: c,
        @d("title") title: String,
        @d("content") content: String,
        @d("left_btn_text") leftBtnText: String,
        @d("right_btn_text") rightBtnText: String
    )

    /**
     * Each event name must equal the annotation value on the matching handler, as EfBridgeModuleEf
     * does for animation end and login state.
     */
    val animationEndEvent: String

    val logInStateChangedEvent: String

    val pageInvisibleEvent: String

    val pageVisibleEvent: String
}
