/*
 * Property reference to CourseTabState.hasSchedule. get casts the receiver, so any receiver other
 * than a CourseTabState throws ClassCastException.
 */
package com.dallaren.android.ef.course

import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * [CourseTabState] 中 hasSchedule 的属性引用
 */
object HasScheduleProperty : PropertyReference1Impl(
        CourseTabState::class, "hasSchedule", "getHasSchedule()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CourseTabState).hasSchedule
    }
}
