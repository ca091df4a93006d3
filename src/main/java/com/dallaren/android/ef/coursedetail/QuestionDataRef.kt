/*
 * A property reference to CourseDetailState.questionData. According to getSignature, its getter
 * returns an EvaluationQuestionData from the evaluation-question proto. get casts the receiver to
 * CourseDetailState and reads the field, and getOwner yields the CourseDetailState KClass. Each of
 * the two methods asks PatchProxy first and returns the proxy's result when the call is reported
 * as supported.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object QuestionDataRef : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(receiver),
            this,
            changeQuickRedirect,
            false,
            1392
        )
        if (result.isSupported) {
            return result.result
        }
        // The receiver must be a non-null CourseDetailState, or the cast fails.
        return (receiver as CourseDetailState).questionData
    }

    override val name: String
        get() = "questionData"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            1391
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CourseDetailState::class.java)
    }

    override fun getSignature(): String =
        "getQuestionData()Lcom/bytedance/ef/ef_api_class_v1_get_evaluation_question/proto/Pb_EfApiClassV1GetEvaluationQuestion\$EvaluationQuestionData;"
}
