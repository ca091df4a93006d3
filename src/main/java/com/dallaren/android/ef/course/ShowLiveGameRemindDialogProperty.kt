/*
 * Reflective read-only reference to CourseTabState.showLiveGameRemindDialog, kept as one INSTANCE
 * so state selectors can pass this field as a KProperty1.
 */
package com.dallaren.android.ef.course

import com.dallaren.android.ef.course.state.CourseTabState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class ShowLiveGameRemindDialogProperty : PropertyReference1() {
	override val name: String
		get() = "showLiveGameRemindDialog"
	override fun getOwner(): KDeclarationContainer{
		return Reflection.getOrCreateKotlinClass(CourseTabState::class.java)
	}
	override fun getSignature(): String{
		// The descriptor declares the field type as kotlin.Pair, with its element types erased.
		return "getShowLiveGameRemindDialog()Lkotlin/Pair;"
	}
	override operator fun get(receiver: Any?): Any?{
		return (receiver as CourseTabState).showLiveGameRemindDialog
	}
	companion object {
		@JvmField
		val INSTANCE: KProperty1<*, *> = ShowLiveGameRemindDialogProperty()
	}
}
