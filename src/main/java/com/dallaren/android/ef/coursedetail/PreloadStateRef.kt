/*
 * A property reference to CourseDetailState.preloadState, whose getter descriptor says it returns
 * a PreloadState. get casts its receiver to CourseDetailState and returns preloadState, and
 * getOwner returns the CourseDetailState KClass. Both methods pass through PatchProxy first and
 * return the proxy's result when it reports the call as supported.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object PreloadStateRef : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(receiver),
            this,
            changeQuickRedirect,
            false,
            1395
        )
        if (result.isSupported) {
            return result.result
        }
        // Any receiver that is not a CourseDetailState, null included, makes this cast fail.
        return (receiver as CourseDetailState).preloadState
    }

    override val name: String
        get() = "preloadState"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            1394
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CourseDetailState::class.java)
    }

    override fun getSignature(): String =
        "getPreloadState()Lcom/dallaren/android/ef/coursedetail/viewmodule/PreloadState;"
}
