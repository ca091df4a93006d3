/*
 * Wraps one string, read from the JSON key max_component_version into the property id, and gives
 * it value semantics. With no patch installed, two instances are equal when their ids are equal,
 * two nulls included. hashCode is the id's hash, or 0 for null, and toString prints the id. When
 * Robust's changeQuickRedirect carries a patch that supports the call, PatchProxy's result is
 * returned instead.
 */
package com.dallaren.android.ef.facetime.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LegoModuleExtra(
        @SerializedName("max_component_version") private val id: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 4023)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        } else if (this === other) {
            return true
        } else {
            if (other !is LegoModuleExtra || id != other.id) {
                return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4022)
        if (proxy.isSupported) {
            return proxy.result as Int
        } else {
            return id?.hashCode() ?: 0
        }
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4021)
        if (proxy.isSupported) {
            return proxy.result as String
        } else {
            return "LegoModuleExtra(id=" + id + ")"
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
