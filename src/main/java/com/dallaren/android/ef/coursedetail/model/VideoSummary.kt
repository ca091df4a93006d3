/*
 * Pairs a lego video module with its interactive video base info and gives the pair value
 * semantics: two summaries are equal, and hash alike, when both parts are equal. Each method first
 * lets PatchProxy answer through changeQuickRedirect.
 */
package com.dallaren.android.ef.coursedetail.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.api.mode.InteractiveVideoBaseInfo
import com.dallaren.android.ef.lego.LegoVideoModuleData

class VideoSummary(val legoVideo: LegoVideoModuleData, val otherVideo: InteractiveVideoBaseInfo) {
    override fun equals(other: Any?): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 2398)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The same instance returns true before any field is compared.
        if (this === other) return true

        if (other !is VideoSummary) return false
        // Equality depends on the equals of LegoVideoModuleData and of InteractiveVideoBaseInfo.
        return legoVideo == other.legoVideo && otherVideo == other.otherVideo
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2397)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        var result = legoVideo?.hashCode() ?: 0
        // Example: part hashes of 2 and 5 give 31 * 2 + 5 = 67; both parts feed the hash, which
        // keeps it consistent with equals.
        result = 31 * result + (otherVideo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2396)
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            "${"LiveGameVideoSummary(legoVideo="}$legoVideo${", otherVideo="}$otherVideo${")"}"
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
