/*
 * A property reference to CourseDetailState.star, an Int property, as the descriptor "getStar()I"
 * shows. get reads star from a receiver cast to CourseDetailState and returns it as Any?. getOwner
 * gives the CourseDetailState KClass. Both methods defer to PatchProxy when it reports the call as
 * supported.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object StarRef : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(receiver),
            this,
            changeQuickRedirect,
            false,
            1411
        )
        if (result.isSupported) {
            return result.result
        }
        // The Int is boxed when it is returned as Any?. A null or other-typed receiver fails the
        // cast.
        return (receiver as CourseDetailState).star
    }

    override val name: String
        get() = "star"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            1410
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CourseDetailState::class.java)
    }

    override fun getSignature(): String = "getStar()I"
}
