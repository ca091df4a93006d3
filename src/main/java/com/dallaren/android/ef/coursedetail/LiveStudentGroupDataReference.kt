/*
 * Wraps LiveGameRoomState.liveStudentGroupData in a property-reference object. get casts its
 * receiver to the state and returns the field, and getOwner names LiveGameRoomState as the
 * declaring class. name and getSignature return fixed strings, while get and getOwner let a Robust
 * patch supply the answer first.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object LiveStudentGroupDataReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun get(receiver: Any?): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1685)
        if (result.isSupported){
            return (result.result as Any?);
        }
        // A receiver of any other type, or null, makes this cast throw instead of returning a
        // value.
        return (receiver as LiveGameRoomState).liveStudentGroupData
    }

    override val name: String
        get() = "liveStudentGroupData"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1684)
        if (result.isSupported){
            return (result.result as KDeclarationContainer);
        }
        return LiveGameRoomState::class
    }

    override fun getSignature(): String = "getLiveStudentGroupData()Lcom/airbnb/mvrx/Async;"
}
