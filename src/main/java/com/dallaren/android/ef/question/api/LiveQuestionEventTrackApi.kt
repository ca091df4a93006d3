/*
 * Service contract for attaching class, lesson and live-session context to question event
 * tracking; LiveQuestionEventTrack looks up an implementation and forwards each call to it.
 */
package com.dallaren.android.ef.question.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.model.ClassLive

interface LiveQuestionEventTrackApi : IService {
    fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail)

    fun bindEgglClassLive(classLive: ClassLive)

    fun bindLessonCard(lessonCard: Pb_EfApiCommon.LessonCard)

    fun bindLivingParms(
        enterType: String,
        liveIndex: Int,
        questionNum: Int,
        beginTimeMills: Long = 0L
    )

}
