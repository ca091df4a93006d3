/*
 * Holds immutable MvRx state for bought schedule cards: the async schedule-list request, loaded
 * cards, the course-type list with its selected entry, and paging and status flags. Every field
 * has a default, so the no-argument constructor gives the initial state.
 */
package com.dallaren.android.ef.course.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_list.proto.Pb_EfApiScheduleV1GetScheduleList
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList
import com.meituan.robust.ChangeQuickRedirect

data class CourseBoughtState(
    val courseBoughtRequest: Async<Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListResponse> = Uninitialized,
    val courseBoughtData: List<Pb_EfApiCommon.ScheduleV1Card>? = null,
    val courseTypeData: Pb_EfApiUserV1GetCourseList.UserV1CourseList? = null,
    val currentCourseType: Pb_EfApiUserV1GetCourseList.CourseList? = null,
    val noMoreData: Boolean = false,
    val requestStatus: Int = 2
) : MvRxState {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
