/*
 * Describes a portrait image by name, type, uri and url, each mapped from a JSON key, and exposes
 * only uri to callers. Like its sibling models, each of equals, hashCode and toString defers to a
 * Robust patch when PatchProxy reports one, and otherwise compares, hashes or prints all four
 * fields.
 */
package com.dallaren.android.ef.facetime.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeadPortrait(
        @SerializedName("name") private val name: String? = "",
        @SerializedName("type") private val type: String? = "",
        @SerializedName("uri") private val uri: String? = "",
        @SerializedName("url") private val url: String? = ""
) {
	fun getUri(): String? {
		return uri
	}

	override fun equals(other: Any?): Boolean {
		val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 4008)
		if (proxy.isSupported) {
			return proxy.result as Boolean
		} else if (this === other) {
			return true
		} else {
			if (other !is HeadPortrait || name != other.name || type != other.type || uri != other.uri || url != other.url) {
				return false
			}
			return true
		}
	}

	override fun hashCode(): Int {
		val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4007)
		if (proxy.isSupported) {
			return proxy.result as Int
		} else {
			// Folds the four fields left to right with multiplier 31 and nulls as 0; all four null
			// yields 0, and only url "a" yields 97.
			return ((((name?.hashCode() ?: 0) * 31 + (type?.hashCode() ?: 0)) * 31 + (uri?.hashCode() ?: 0)) * 31 + (url?.hashCode() ?: 0))
		}
	}

	override fun toString(): String {
		val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4006)
		if (proxy.isSupported) {
			return proxy.result as String
		} else {
			return "HeadPortrait(name=" + name + ", type=" + type + ", uri=" + uri + ", url=" + url + ")"
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
