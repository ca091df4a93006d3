/*
 * Exposes the videoType property of InteractionVideoState as a Kotlin property reference, so code
 * that takes a KProperty1 can name the property and read it from a video state object. getOwner
 * and get first ask PatchProxy whether an installed hot patch handles the call, and only otherwise
 * return the built-in answer.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.state.InteractionVideoState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object VideoTypeProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override val name: String
        get() = "videoType"

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1700)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(InteractionVideoState::class.java)
    }

    override fun getSignature(): String {
        return "getVideoType()I"
    }

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1701)
        if (proxy.isSupported) {
            return proxy.result
        }
        // The Int is returned boxed as Any. A receiver of another type fails with
        // ClassCastException.
        return (receiver as InteractionVideoState).videoType
    }
}
