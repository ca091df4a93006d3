/*
 * Persists two question values in a key-value Store named "ef.sp.question", whose methods the
 * object delegates to. One value is a continue-learning-guide time stored as a Long, defaulting to
 * 0. The other is a completed question index stored as an Int, defaulting to -1. Each accessor is
 * synchronized on the object, so its reads and writes run one at a time. When PatchProxy handles a
 * call, the getters return its result instead.
 */
package com.dallaren.android.ef.question.store

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

/**
 * Every Store member not declared here is forwarded to the store returned for this name.
 */
object QuestionStore : Store by StoreFactoryDelegator.getStoreWithDefaults("ef.sp.question") {
    /** The object itself, for callers that reach it as `QuestionStore.instance`. */
    val instance: QuestionStore get() = this

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Synchronized
    fun setContinueLearningGuide(finishTime: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(finishTime), this, changeQuickRedirect, false, 7766).isSupported)
            return
        putLong("continue_learning_guide", finishTime)
    }

    @Synchronized
    fun getContinueLearningGuide(): Long {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7767)
        // A supported PatchProxy result is cast to Long. Otherwise, 0 is returned when no time has
        // been saved.
        return if (result.isSupported) result.result as Long else getLong("continue_learning_guide", 0L)
    }

    @Synchronized
    fun setCompleteQuestionIndex(index: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(index), this, changeQuickRedirect, false, 7768).isSupported)
            return
        setInt("complete_question_index", index)
    }

    @Synchronized
    fun getCompleteQuestionIndex(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7769)
        // The default is -1 when no index is stored, which keeps that case apart from a real index
        // 0.
        return if (result.isSupported) result.result as Int else getInt("complete_question_index", -1)
    }
}
