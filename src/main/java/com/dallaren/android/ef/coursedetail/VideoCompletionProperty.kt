/*
 * Exposes the videoCompletion property of InteractionVideoState as a Kotlin property reference, so
 * code that takes a KProperty1 can name the property and read it from a video state object.
 * getOwner and get first ask PatchProxy whether an installed hot patch handles the call, and only
 * otherwise return the built-in answer.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.state.InteractionVideoState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object VideoCompletionProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override val name: String
        get() = "videoCompletion"

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1698)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(InteractionVideoState::class.java)
    }

    override fun getSignature(): String {
        // The JVM getter is getVideoCompletion, and the Z marks a primitive boolean return.
        return "getVideoCompletion()Z"
    }

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1699)
        if (proxy.isSupported) {
            return proxy.result
        }
        // The Boolean is returned boxed as Any. A receiver that is not an InteractionVideoState
        // fails with ClassCastException.
        return (receiver as InteractionVideoState).videoCompletion
    }
}
