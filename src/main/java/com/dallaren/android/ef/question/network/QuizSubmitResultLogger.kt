/*
 * RxJava Consumer, shared through the single INSTANCE, that writes a fixed debug line under the
 * QuestionSubmit tag for each quiz submit response it accepts.
 */
package com.dallaren.android.ef.question.network

import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer

class QuizSubmitResultLogger<T> private constructor():Consumer<T>{
    companion object{
        @JvmField
        val INSTANCE = QuizSubmitResultLogger<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse>()
    }
    override fun accept(t: T) {
             // Callers must pass quiz submit responses only, because this cast fails for any other
             // type.
             logSubmitSuccess(t as Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse)
    }
    fun logSubmitSuccess(res:Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse){
        LogDelegator.d("QuestionSubmit","upload uploadImageAndSubmit success")
    }
}
