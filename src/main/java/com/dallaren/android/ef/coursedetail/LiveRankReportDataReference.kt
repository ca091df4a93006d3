/*
 * Describes LiveGameRoomState.liveRankReportData as a property reference. get reads the value off
 * a state object, name and getOwner report the property name and LiveGameRoomState, and
 * getSignature gives the JVM getter descriptor. get and getOwner defer to a Robust patch whenever
 * PatchProxy reports that one supports the call.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object LiveRankReportDataReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun get(receiver: Any?): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1691)
        if (result.isSupported){
            return (result.result as Any?);
        }
        return (receiver as LiveGameRoomState).liveRankReportData
    }

    override val name: String
        get() = "liveRankReportData"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1690)
        if (result.isSupported){
            return (result.result as KDeclarationContainer);
        }
        return LiveGameRoomState::class
    }

    /**
     * The getter takes no arguments and returns MvRx's Async, so get yields the Async wrapper
     * itself rather than the loaded data inside it.
     */
    override fun getSignature(): String = "getLiveRankReportData()Lcom/airbnb/mvrx/Async;"
}
