/*
 * Singleton that keeps the latest sequence number given to updateSeqNum in a public mutable field,
 * reachable from Java through getInst.
 */
package com.dallaren.android.ef.question.network

import com.dallaren.android.ef.question.api.QuestionSubmitSeqNumApi

object QuestionSubmitSeqNumImpl : QuestionSubmitSeqNumApi {
    var lastInteractionId: String? = null
    override fun updateSeqNum(seqNum: String?) {
        QuestionSubmitSeqNumImpl.lastInteractionId = seqNum
    }
    
    @JvmStatic
    fun getInst(): QuestionSubmitSeqNumImpl = this
}
