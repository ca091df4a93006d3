/*
 * Gives reflective access to LiveGameRoomState.loadState. get returns the property from a state
 * instance, and getOwner, name and getSignature identify the owner class, the property name and
 * its getter descriptor. When PatchProxy reports a supporting patch, get and getOwner return that
 * patch's result unchanged.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object LoadStateReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun get(receiver: Any?): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1670)
        if (result.isSupported){
            return (result.result as Any?);
        }
        return (receiver as LiveGameRoomState).loadState
    }

    override val name: String
        get() = "loadState"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1669)
        if (result.isSupported){
            return (result.result as KDeclarationContainer);
        }
        return LiveGameRoomState::class
    }

    /**
     * The getter returns Async, so get hands back the whole load-state wrapper, such as Loading or
     * Success, without unwrapping it.
     */
    override fun getSignature(): String = "getLoadState()Lcom/airbnb/mvrx/Async;"
}
