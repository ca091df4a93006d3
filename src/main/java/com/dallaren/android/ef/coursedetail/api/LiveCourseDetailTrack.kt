/*
 * A singleton that forwards the three live-course tracking bind calls to the registered
 * LiveCourseDetailTrackApi implementation. It keeps no state of its own, so null arguments and
 * repeated binds reach the delegate unchanged.
 */
package com.dallaren.android.ef.coursedetail.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.model.ClassLive

object LiveCourseDetailTrack: LiveCourseDetailTrackApi {

    /**
     * If SafeServiceManager.getService returns null, this !! throws on the object's first access, so no bind call runs.
     */
    private val delegate: LiveCourseDetailTrackApi = SafeServiceManager.getService(LiveCourseDetailTrackApi::class)!!

    override fun bindEgglClassLive(classLive: ClassLive?) {
        delegate.bindEgglClassLive(classLive)
    }

    override fun bindLessonCard(lessonCard: Pb_EfApiCommon.LessonCard?) {
        delegate.bindLessonCard(lessonCard)
    }

    override fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail?) {
        delegate.bindClassDetail(classDetail)
    }
}
