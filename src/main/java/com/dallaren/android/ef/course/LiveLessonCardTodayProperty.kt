/*
 * Reflective read-only reference to CourseTabState.liveLessonCardToday, shared as one INSTANCE so
 * code can pass this state field as a KProperty1.
 */
package com.dallaren.android.ef.course

import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class LiveLessonCardTodayProperty : PropertyReference1() {
	override val name: String
		get() = "liveLessonCardToday"
	override fun getOwner(): KDeclarationContainer{
		return Reflection.getOrCreateKotlinClass(CourseTabState::class.java)
	}
	override fun getSignature(): String{
		// The descriptor names the nested proto LessonCard type; the escaped dollar sign yields
		// the JVM inner class separator.
		return "getLiveLessonCardToday()Lcom/bytedance/ef/ef_api_common/proto/Pb_EfApiCommon\$LessonCard;"
	}
	override operator fun get(receiver: Any?): Any?{
		return (receiver as CourseTabState).liveLessonCardToday
	}
	companion object {
		@JvmField
		val INSTANCE: KProperty1<*, *> = LiveLessonCardTodayProperty()
	}
}
