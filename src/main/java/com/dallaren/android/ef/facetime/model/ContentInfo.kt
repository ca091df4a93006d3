/*
 * Holds a nickname and an optional HeadPortrait, mapped from JSON keys by Gson's SerializedName,
 * with value equality. Each of equals, hashCode and toString first asks Robust's PatchProxy,
 * through the shared changeQuickRedirect, whether an installed patch handles the call; only when
 * it does not does the method run its own field-based logic.
 */
package com.dallaren.android.ef.facetime.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ContentInfo(
        @SerializedName("head_portrait") private val headPortrait: HeadPortrait? = null,
        @SerializedName("nickname") private val nickname: String? = ""
) {
    fun getNickname(): String? {
        return nickname
    }

    fun getHeadPortrait(): HeadPortrait? {
        return headPortrait
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 4003)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        } else if (this === other) {
            return true
        } else {
            // The portraits are compared with HeadPortrait's own equals, so two instances match
            // only if every portrait field and the nickname match.
            if (other !is ContentInfo || headPortrait != other.headPortrait || nickname != other.nickname) {
                return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 4002)
        if (proxy.isSupported) {
            return proxy.result as Int
        } else {
            // Null fields count as 0; e.g. no portrait and nickname "a" gives 0 * 31 + 97 = 97.
            return (headPortrait?.hashCode() ?: 0) * 31 + (nickname?.hashCode() ?: 0)
        }
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 4001)
        if (proxy.isSupported) {
            return proxy.result as String
        } else {
            return "ContentInfo(headPortrait=" + headPortrait + ", nickname=" + nickname + ")"
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
