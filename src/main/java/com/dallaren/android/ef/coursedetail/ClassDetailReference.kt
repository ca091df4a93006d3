/*
 * Exposes LiveGameRoomState.classDetail as a one-receiver property reference object. get pulls
 * classDetail from the state, and name, getOwner and getSignature identify the property, its
 * owning class and its JVM getter. get and getOwner return the patch's result instead whenever
 * PatchProxy reports that a patch supports the call.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object ClassDetailReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun get(receiver: Any?): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1676)
        if (result.isSupported){
            return (result.result as Any?);
        }
        return (receiver as LiveGameRoomState).classDetail
    }

    override val name: String
        get() = "classDetail"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1675)
        if (result.isSupported){
            return (result.result as KDeclarationContainer);
        }
        return LiveGameRoomState::class
    }

    /**
     * JVM method descriptor: the getter takes no parameters and returns the object type named
     * after the L prefix.
     */
    override fun getSignature(): String = "getClassDetail()Lcom/bytedance/ef/ef_api_common/proto/Pb_EfApiCommon\$ClassV1Detail;"
}
