/*
 * Turns LiveGameRoomState.userCount into a reflective property reference. get reads the count from
 * a state passed as Any?, and name, getOwner and getSignature describe the property, its declaring
 * class and its getter. get and getOwner first let a loaded Robust patch answer and return its
 * result if PatchProxy reports support.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object UserCountReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun get(receiver: Any?): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1679)
        if (result.isSupported){
            return (result.result as Any?);
        }
        return (receiver as LiveGameRoomState).userCount
    }

    override val name: String
        get() = "userCount"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1678)
        if (result.isSupported){
            return (result.result as KDeclarationContainer);
        }
        return LiveGameRoomState::class
    }

    override fun getSignature(): String = "getUserCount()I"
}
