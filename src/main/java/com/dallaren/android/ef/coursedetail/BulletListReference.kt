/*
 * Acts as a reflective reference to LiveGameRoomState.bulletList. get reads the property from a
 * state passed as Any?, while name, getOwner and getSignature describe it as bulletList on
 * LiveGameRoomState with a getter returning java.util.List. Only get and getOwner first ask
 * Robust's PatchProxy whether a patch handles the call; name and getSignature always return their
 * fixed values.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object BulletListReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun get(receiver: Any?): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1682)
        if (result.isSupported){
            return (result.result as Any?);
        }
        // The unchecked cast throws if the receiver is null or is not a LiveGameRoomState.
        return (receiver as LiveGameRoomState).bulletList
    }

    override val name: String
        get() = "bulletList"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1681)
        if (result.isSupported){
            return (result.result as KDeclarationContainer);
        }
        return LiveGameRoomState::class
    }

    override fun getSignature(): String = "getBulletList()Ljava/util/List;"
}
