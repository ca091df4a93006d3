/*
 * Describes one entry on a card: a drawable icon resource, a display name, an optional router
 * target, whether login must be checked first, an optional red dot and a flutter flag. Only the
 * icon and name are required; the defaults are no router, the login check on, no dot and isFlutter
 * false. Each of equals, hashCode and toString returns a Robust patch result when PatchProxy
 * reports that one is supported.
 */
package com.dallaren.android.ef.mine.model

import androidx.annotation.DrawableRes
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class MineFunction(
    @DrawableRes
    val iconRes: Int,
    val functionName: String,
    val router: String? = null,
    val needCheckLogin: Boolean = true,
    val redDot: RedDot? = null,
    val isFlutter: Boolean = false
){
    override fun equals(other: Any?): Boolean {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5607)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        } else {
            if (this !== other) {
                if (other !is MineFunction) return false
                if (this.iconRes != other.iconRes) return false
                if (this.functionName != other.functionName) return false
                if (this.router != other.router) return false
                if (this.needCheckLogin != other.needCheckLogin) return false
                // Red dots compare through RedDot.equals, so entries that differ only in dot type
                // or count are unequal.
                if (this.redDot != other.redDot) return false
                if (this.isFlutter != other.isFlutter) return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5606)
        return if (patchRes.isSupported) {
            patchRes.result as Int
        } else {
            // All six fields are folded in with the multiplier 31. The nullable router and redDot
            // count as 0 when null, and the two Booleans count as 1 or 0. Flipping needCheckLogin
            // alone shifts the final hash by 961, which is 31 squared, because two more fields are
            // folded in after it.
            var result: Int = this.iconRes.hashCode()
            result = result * 31 + this.functionName.hashCode()
            result = result * 31 + (this.router?.hashCode() ?: 0)
            result = result * 31 + (if (this.needCheckLogin) 1 else 0)
            result = result * 31 + (this.redDot?.hashCode() ?: 0)
            result = result * 31 + (if (this.isFlutter) 1 else 0)
            result
        }
    }

    override fun toString(): String {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5605)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            "MineFunction(iconRes=${this.iconRes}, functionName=${this.functionName}, router=${this.router}, needCheckLogin=${this.needCheckLogin}, redDot=${this.redDot}, isFlutter=${this.isFlutter})"
        }
    }

    companion object {
        // Robust hot-patch redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
