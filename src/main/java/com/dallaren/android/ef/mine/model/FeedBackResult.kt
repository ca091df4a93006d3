/*
 * Carries the reply to a feedback submission: an optional message, plus a private feedback id and
 * error code that only equals, hashCode and toString read here. Like the other models, each of
 * those three methods returns a Robust patch result when PatchProxy reports that one is supported.
 */
package com.dallaren.android.ef.mine.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class FeedBackResult(
    val message: String?,
    private val feedbackId: Long,
    private val errCode: Int
){
    override fun equals(other: Any?): Boolean {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5597)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        } else {
            if (this !== other) {
                if (other !is FeedBackResult) return false
                if (this.message != other.message) return false
                if (this.feedbackId != other.feedbackId) return false
                if (this.errCode != other.errCode) return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5596)
        return if (patchRes.isSupported) {
            patchRes.result as Int
        } else {
            // A null message contributes 0 instead of throwing, and the Long id is folded in
            // through Long.hashCode, which mixes its high and low 32 bits before the multiply by
            // 31.
            var result: Int = this.message?.hashCode() ?: 0
            result = result * 31 + this.feedbackId.hashCode()
            result = result * 31 + this.errCode.hashCode()
            result
        }
    }

    /**
     * The text labels the private fields feedback_id and err_code rather than by their property
     * names, so anything that matches on this string must use those labels.
     */
    override fun toString(): String {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5595)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            "FeedBackResult(message=${this.message}, feedback_id=${this.feedbackId}, err_code=${this.errCode})"
        }
    }

    companion object {
        // Robust hot-patch redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
