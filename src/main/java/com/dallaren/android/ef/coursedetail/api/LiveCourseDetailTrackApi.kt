package com.dallaren.android.ef.coursedetail.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.model.ClassLive

/**
 * Live-course analytics: binds the lesson card, class detail or live class whose events follow.
 */
interface LiveCourseDetailTrackApi : IService {
    fun bindLessonCard(lessonCard: Pb_EfApiCommon.LessonCard?)

    fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail?)

    fun bindEgglClassLive(classLive: ClassLive?)
}
