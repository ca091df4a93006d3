/*
 * A property-reference object for CourseDetailState.classDetail. get casts its receiver to
 * CourseDetailState and reads classDetail, and getOwner returns the KClass of CourseDetailState.
 * name and getSignature give the property name and the JVM getter descriptor. Both get and
 * getOwner first call PatchProxy, and they return its result instead when it reports the call as
 * supported.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ClassDetailRef3 : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(receiver),
            this,
            changeQuickRedirect,
            false,
            1397
        )
        if (result.isSupported) {
            return result.result
        }
        // A null receiver, or one of another type, fails this cast.
        return (receiver as CourseDetailState).classDetail
    }

    override val name: String
        get() = "classDetail"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            1396
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CourseDetailState::class.java)
    }

    override fun getSignature(): String =
        "getClassDetail()Lcom/bytedance/ef/ef_api_common/proto/Pb_EfApiCommon\$ClassV1Detail;"
}
