package com.dallaren.android.ef.question.api

import com.bytedance.news.common.service.manager.IService

/**
 * The live-room quiz submit helper as a service: the tutor key and interaction id that every live
 * quiz submit and leaderboard request carries. LivingResultSubmitHelper implements it;
 * the live game room calls it.
 */
interface LivingResultSubmitHelperApi : IService {
    var curTutorKey: String
    var curInteractionId: String

    fun updateInteractionId(interactionId: String)

    fun updateTutorKey(key: String)
}
