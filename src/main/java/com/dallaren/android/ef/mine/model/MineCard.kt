/*
 * Wraps the list of functions shown together as one card, and compares and hashes entirely through
 * that list. Each method returns a Robust patch result when PatchProxy reports that one is
 * supported.
 */
package com.dallaren.android.ef.mine.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class MineCard(
    val functionList: List<MineFunction>
){
    override fun equals(other: Any?): Boolean {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5602)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        } else {
            if (this !== other) {
                if (other !is MineCard) return false
                // List equality is element by element and in order, so it relies on
                // MineFunction.equals; two cards with the same entries in a different order are
                // not equal.
                if (this.functionList != other.functionList) return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5601)
        return if (patchRes.isSupported) {
            patchRes.result as Int
        } else {
            // Uses the list's own hash, which combines each MineFunction.hashCode in order, so a
            // card with an empty list hashes to 1.
            this.functionList.hashCode()
        }
    }

    override fun toString(): String {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5600)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            "MineCard(functionList=${this.functionList})"
        }
    }

    companion object {
        // Robust hot-patch redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
