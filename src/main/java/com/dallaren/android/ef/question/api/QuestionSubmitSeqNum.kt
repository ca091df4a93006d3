/*
 * Passes sequence-number updates to the registered QuestionSubmitSeqNumApi service unless a Robust
 * patch takes the call first; with no service registered, first use of the object throws
 * NullPointerException.
 */
package com.dallaren.android.ef.question.api

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object QuestionSubmitSeqNum : QuestionSubmitSeqNumApi {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val api = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(QuestionSubmitSeqNumApi::class) ?: throw NullPointerException()

    override fun updateSeqNum(seqNum: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(seqNum), this, changeQuickRedirect, false, 6339).isSupported) {
            return
        }
        // A null seqNum reaches the service unchanged.
        api.updateSeqNum(seqNum)
    }
}
