/*
 * Property reference to CourseTabState.remindType, an Int read through getRemindType(). get casts
 * the receiver and returns the value boxed.
 */
package com.dallaren.android.ef.course

import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * [CourseTabState] 中 remindType 的属性引用
 */
object RemindTypeProperty : PropertyReference1Impl(
        CourseTabState::class, "remindType", "getRemindType()I"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CourseTabState).remindType
    }
}
