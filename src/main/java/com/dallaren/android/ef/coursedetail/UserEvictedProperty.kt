/*
 * Exposes the userEvicted property of LiveGameRoomState as a Kotlin property reference, so code
 * that takes a KProperty1 can name the property and read it from a state object. getOwner and get
 * first ask PatchProxy whether an installed hot patch handles the call, and only otherwise return
 * the built-in answer.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object UserEvictedProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override val name: String
        get() = "userEvicted"

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1706)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(LiveGameRoomState::class.java)
    }

    override fun getSignature(): String {
        // The JVM getter is getUserEvicted, and the Z marks a primitive boolean return.
        return "getUserEvicted()Z"
    }

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1707)
        if (proxy.isSupported) {
            return proxy.result
        }
        // The Boolean is returned boxed as Any. A receiver of another type fails with
        // ClassCastException.
        return (receiver as LiveGameRoomState).userEvicted
    }
}
