/*
 * Provides a property-reference object for LiveGameRoomState.showMatchAnimation. get casts the
 * receiver to the state and reads the flag. name, getOwner and getSignature report the property
 * name, the owning class and its getter descriptor. Only get and getOwner consult Robust's
 * PatchProxy and return a patch's result when one supports the call.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object ShowMatchAnimationReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun get(receiver: Any?): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1688)
        if (result.isSupported){
            return (result.result as Any?);
        }
        return (receiver as LiveGameRoomState).showMatchAnimation
    }

    override val name: String
        get() = "showMatchAnimation"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1687)
        if (result.isSupported){
            return (result.result as KDeclarationContainer);
        }
        return LiveGameRoomState::class
    }

    /**
     * Z is the JVM descriptor for boolean, so get returns showMatchAnimation boxed as a
     * java.lang.Boolean.
     */
    override fun getSignature(): String = "getShowMatchAnimation()Z"
}
