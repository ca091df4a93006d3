/*
 * Reflective read-only reference to CourseTabState.courseListRequest, shared through one INSTANCE
 * so callers can pass this state field as a KProperty1.
 */
package com.dallaren.android.ef.course

import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class CourseListRequestProperty : PropertyReference1() {
	override val name: String
		get() = "courseListRequest"
	override fun getOwner(): KDeclarationContainer{
		return Reflection.getOrCreateKotlinClass(CourseTabState::class.java)
	}
	override fun getSignature(): String{
		// The JVM getter descriptor says the field is an MvRx Async value.
		return "getCourseListRequest()Lcom/airbnb/mvrx/Async;"
	}
	override operator fun get(receiver: Any?): Any?{
		// Any receiver that is not a CourseTabState throws ClassCastException here.
		return (receiver as CourseTabState).courseListRequest
	}
	companion object {
		@JvmField
		val INSTANCE: KProperty1<*, *> = CourseListRequestProperty()
	}
}
