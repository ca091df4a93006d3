/*
 * Service contract for updating a submission sequence number, which may be null.
 */
package com.dallaren.android.ef.question.api

import com.bytedance.news.common.service.manager.IService

interface QuestionSubmitSeqNumApi : IService {

    fun updateSeqNum(seqNum: String?)
}
