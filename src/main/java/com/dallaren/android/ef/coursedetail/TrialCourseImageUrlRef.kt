/*
 * A property reference to CourseDetailState.trialCourseImageUrl, whose getter returns a String
 * according to getSignature. get casts its receiver to CourseDetailState and returns the URL, and
 * getOwner returns the CourseDetailState KClass. Both methods first consult PatchProxy and return
 * its result when it reports support.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object TrialCourseImageUrlRef : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(receiver),
            this,
            changeQuickRedirect,
            false,
            1406
        )
        if (result.isSupported) {
            return result.result
        }
        // The cast fails for a null receiver or one that is not a CourseDetailState.
        return (receiver as CourseDetailState).trialCourseImageUrl
    }

    override val name: String
        get() = "trialCourseImageUrl"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            1405
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CourseDetailState::class.java)
    }

    override fun getSignature(): String = "getTrialCourseImageUrl()Ljava/lang/String;"
}
