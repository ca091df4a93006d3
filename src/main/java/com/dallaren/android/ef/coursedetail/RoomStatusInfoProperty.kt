/*
 * Exposes the roomStatusInfo property of LiveGameRoomState as a Kotlin property reference, so code
 * that takes a KProperty1 can name the property and read it from a state object. getOwner and get
 * first ask PatchProxy whether an installed hot patch handles the call, and only otherwise return
 * the built-in answer.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object RoomStatusInfoProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override val name: String
        get() = "roomStatusInfo"

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1712)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(LiveGameRoomState::class.java)
    }

    override fun getSignature(): String {
        // The JVM getter is getRoomStatusInfo, and it returns an ERoomStatusInfo from the
        // classroom package.
        return "getRoomStatusInfo()Lcom/dallaren/android/ef/coursedetail/classroom/ERoomStatusInfo;"
    }

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 1713)
        if (proxy.isSupported) {
            return proxy.result
        }
        // A receiver that is not a LiveGameRoomState fails with ClassCastException.
        return (receiver as LiveGameRoomState).roomStatusInfo
    }
}
