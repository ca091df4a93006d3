/*
 * Top-level JSON container that Gson fills by reflection with a version string and a list of video
 * modules. No constructor sets either property. modules has a private setter, so other code can
 * only read it. version is private and is used only by equals, hashCode and toString, each of
 * which first defers to PatchProxy.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LegoData {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("version")
    private var version: String? = null

    @SerializedName("modules")
    var modules: List<LegoVideoModuleData>? = null
        private set


    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5098)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is LegoData) return false

        // The lists are compared element by element, so equality is only as deep as
        // LegoVideoModuleData's equals.
        if (modules != other.modules) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5097)
        if (result.isSupported) {
            return result.result as Int
        }
        // Uses the same two fields as equals, with null counting as 0. If both are null, the hash
        // is 31 * 0 + 0 = 0.
        var result1 = modules?.hashCode() ?: 0
        result1 = 31 * result1 + (version?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5096)
        if (result.isSupported) {
            return result.result as String
        }
        return "LegoData(modules=$modules, version=$version)"
    }
}
