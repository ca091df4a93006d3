/*
 * Pairs a key with a uri under JSON keys of the same names and gives the pair value semantics.
 * equals, hashCode and toString each go through Robust's PatchProxy first and run their own field
 * logic only when no patch claims the call. The class has no getters, so its fields can be
 * observed only through these three methods.
 */
package com.dallaren.android.ef.facetime.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LegoContentTos(
        @SerializedName("key") private val key: String? = "",
        @SerializedName("uri") private val uri: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 4013)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        } else if (this === other) {
            return true
        } else {
            if (other !is LegoContentTos || key != other.key || uri != other.uri) {
                return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4012)
        if (proxy.isSupported) {
            return proxy.result as Int
        } else {
            // E.g. key null and uri "a" gives 0 * 31 + 97 = 97.
            return (key?.hashCode() ?: 0) * 31 + (uri?.hashCode() ?: 0)
        }
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4011)
        if (proxy.isSupported) {
            return proxy.result as String
        } else {
            return "LegoContentTosInfo(key=" + key + ", uri=" + uri + ")"
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
