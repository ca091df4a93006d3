/*
 * Acts as the top-level JSON record for a module, grouping a ContentInfo, a LegoContentTos, a
 * LegoModuleExtra and the resource_need_zip string. The fields are private vars with no
 * constructor parameters or setters, so only reflective deserialization such as Gson's can fill
 * them, and only contentInfo has a getter. equals and hashCode delegate to the nested types' own
 * equals and hashCode, so a patch installed on a nested class also changes the results here.
 * toString likewise embeds each nested toString.
 */
package com.dallaren.android.ef.facetime.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LegoModuleData {
    @SerializedName("content_info") private var contentInfo: ContentInfo? = null

    @SerializedName("content_tos_info") private var tosInfo: LegoContentTos? = null

    @SerializedName("extra") private var extra: LegoModuleExtra? = null

    @SerializedName("resource_need_zip") private var resourceNeedZip: String? = null

    fun getContentInfo(): ContentInfo? {
        return contentInfo
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 4018)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        } else if (this === other) {
            return true
        } else {
            if (other !is LegoModuleData || contentInfo != other.contentInfo || tosInfo != other.tosInfo || extra != other.extra || resourceNeedZip != other.resourceNeedZip) {
                return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4017)
        if (proxy.isSupported) {
            return proxy.result as Int
        } else {
            // All four fields null yields 0; because the hashes nest, swapping two field values
            // generally changes the result.
            return ((((contentInfo?.hashCode() ?: 0) * 31 + (tosInfo?.hashCode() ?: 0)) * 31 + (extra?.hashCode() ?: 0)) * 31 + (resourceNeedZip?.hashCode() ?: 0))
        }
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4016)
        if (proxy.isSupported) {
            return proxy.result as String
        } else {
            return "LegoModuleData(contentInfo=" + contentInfo + ", tosInfo=" + tosInfo + ", extra=" + extra + ", needZip=" + resourceNeedZip + ")"
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
