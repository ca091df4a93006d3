/*
 * Reflective read-only reference to CourseTabState.listStatus, kept as one INSTANCE so that
 * selectors can pass this field as a KProperty1.
 */
package com.dallaren.android.ef.course

import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class ListStatusProperty : PropertyReference1() {
	override val name: String
		get() = "listStatus"
	override fun getOwner(): KDeclarationContainer{
		return Reflection.getOrCreateKotlinClass(CourseTabState::class.java)
	}
	override fun getSignature(): String{
		return "getListStatus()I"
	}
	override operator fun get(receiver: Any?): Any?{
		return (receiver as CourseTabState).listStatus
	}
	companion object {
		@JvmField
		val INSTANCE: KProperty1<*, *> = ListStatusProperty()
	}
}
