/*
 * Property reference to CourseTabState.titleAlpha, a Float read through getTitleAlpha(). get casts
 * the receiver and returns the value boxed.
 */
package com.dallaren.android.ef.course

import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * [CourseTabState] 中 titleAlpha 的属性引用
 */
object TitleAlphaProperty : PropertyReference1Impl(
        CourseTabState::class, "titleAlpha", "getTitleAlpha()F"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CourseTabState).titleAlpha
    }
}
