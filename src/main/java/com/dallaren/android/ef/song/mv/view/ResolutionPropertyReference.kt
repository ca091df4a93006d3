/*
 * Implements a Kotlin reflection property reference to VideoControlState.resolution and exposes it
 * as the shared INSTANCE. get casts its receiver to VideoControlState and reads resolution, so a
 * null receiver or one of another type fails the cast. name, the owner class and the JVM getter
 * signature describe that same property to reflection.
 */
package com.dallaren.android.ef.song.mv.view

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.mv.state.VideoControlState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

/** Property reference to [VideoControlState.resolution]. */
class ResolutionPropertyReference internal constructor() : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 8921)
        if (result.isSupported) {
            return result.result
        }
        return (receiver as VideoControlState).resolution
    }

    override val name: String
        get() = "resolution"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8920)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        // Owner is the VideoControlState class, matching the receiver type that get casts to.
        return VideoControlState::class
    }

    /**
     * JVM descriptor of the getter: it takes no arguments and returns
     * com.ss.ttvideoengine.Resolution.
     */
    override fun getSignature(): String {
        return "getResolution()Lcom/ss/ttvideoengine/Resolution;"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Created once along with the class, and shared by every use of this reference.
         */
        @JvmField
        val INSTANCE: KProperty1<*, *> = ResolutionPropertyReference()
    }
}
