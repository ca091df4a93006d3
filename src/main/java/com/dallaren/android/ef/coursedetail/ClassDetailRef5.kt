/*
 * A property reference to classDetail on CourseDetailState. name gives "classDetail", and
 * getSignature describes a getter that returns a ClassV1Detail. get reads the property from a
 * receiver cast to CourseDetailState, and getOwner gives that class's KClass. When PatchProxy
 * reports either call as supported, its result is returned in place of the direct one.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ClassDetailRef5 : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(receiver),
            this,
            changeQuickRedirect,
            false,
            1400
        )
        if (result.isSupported) {
            return result.result
        }
        // The cast requires a non-null CourseDetailState receiver.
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
            1399
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CourseDetailState::class.java)
    }

    override fun getSignature(): String =
        "getClassDetail()Lcom/bytedance/ef/ef_api_common/proto/Pb_EfApiCommon\$ClassV1Detail;"
}
