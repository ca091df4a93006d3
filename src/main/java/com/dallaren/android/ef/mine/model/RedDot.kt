/*
 * Records whether a red dot is shown, plus a private type and count that only these methods read.
 * Unlike in the other models, equals here runs directly with no PatchProxy check, while hashCode
 * and toString still return a Robust patch result when one is supported.
 */
package com.dallaren.android.ef.mine.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class RedDot(
    val exist: Boolean, private val type: Int, private val count: Int
){
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is RedDot) return false
            if (this.exist != other.exist) return false
            if (this.type != other.type) return false
            if (this.count != other.count) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5611)
        return if (patchRes.isSupported) {
            patchRes.result as Int
        } else {
            // Starts from 1 or 0 for exist, so a visible dot of type 2 and count 3 gives 1, then
            // 31+2 = 33, then 33*31+3 = 1026.
            var result: Int = if (this.exist) 1 else 0
            result = result * 31 + this.type.hashCode()
            result = result * 31 + this.count.hashCode()
            result
        }
    }

    override fun toString(): String {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5610)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            "RedDot(exist=${this.exist}, type=${this.type}, count=${this.count})"
        }
    }

    companion object {
        // Robust hot-patch redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
