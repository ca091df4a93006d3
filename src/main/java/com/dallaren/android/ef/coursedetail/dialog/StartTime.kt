/*
 * Holds one displayed start time: its formatted text plus whether it is the focused session.
 * Equality, hashing and the text form all use both fields. Each of these methods first gives a
 * claiming patch the chance to supply the result.
 */
package com.dallaren.android.ef.coursedetail.dialog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StartTime(private val timeStr: String, private var focus: Boolean) {
    fun getTimeStr() = timeStr
    fun getFocus() = focus

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 2204)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Two instances are equal when they are the same object or when both the text and the
        // focus flag match.
        return this === other || (other is StartTime && (timeStr == other.timeStr && focus == other.focus))
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2203)
        if (result.isSupported) {
            return result.result as Int
        }
        // With a text hash of h, a focused entry hashes to h*31+1 and an unfocused one to h*31;
        // Int overflow simply wraps.
        return timeStr.hashCode() * 31 + (if (focus) 1 else 0)
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2202)
        if (result.isSupported) {
            return result.result as String
        }
        return "StartTime(timeStr=$timeStr, focus=$focus)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
