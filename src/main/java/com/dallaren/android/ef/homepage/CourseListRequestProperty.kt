/*
 * Exposes the courseListRequest field of HomePageState as a Kotlin property reference: get casts
 * its receiver and returns the field, while name, getOwner and getSignature report the property's
 * identity.
 */
package com.dallaren.android.ef.homepage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference to [HomePageState.courseListRequest].
 */
object CourseListRequestProperty : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        // When a Robust patch in changeQuickRedirect supports this call, its result replaces the
        // body below.
        val result = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 4353)
        if (result.isSupported) {
            return result.result
        }
        // A receiver that is not a HomePageState throws ClassCastException here.
        return (receiver as HomePageState).courseListRequest
    }

    override val name: String
        get() = "courseListRequest"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4352)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return HomePageState::class
    }

    /**
     * JVM descriptor of a no-argument getter that returns an Async.
     */
    override fun getSignature(): String = "getCourseListRequest()Lcom/airbnb/mvrx/Async;"

    @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
}
