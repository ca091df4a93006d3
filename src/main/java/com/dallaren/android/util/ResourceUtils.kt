/*
 * Reads dimension, color and string resources by id through the context held by AppConfigDelegate,
 * so callers need no Context of their own. Each getter first gives the id to PatchProxy.proxy and
 * returns its result when isSupported is set.
 */
package com.dallaren.android.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate

object ResourceUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(id),
            null,
            changeQuickRedirect,
            true,
            (12005)
        )
        if (result.isSupported) return result.result as Int

        // Converts the dimension to whole pixels, unlike getDimension below, which returns the
        // unrounded float.
        return AppConfigDelegate.context.resources.getDimensionPixelSize(id)
    }

    @JvmStatic
    fun getDimension(id: Int): Float {
        val result = PatchProxy.proxy(
            arrayOf<Any>(id),
            null,
            changeQuickRedirect,
            true,
            (12006)
        )
        if (result.isSupported) return result.result as Float
        return AppConfigDelegate.context.resources.getDimension(id)
    }

    @JvmStatic
    fun getColor(id: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(id),
            null,
            changeQuickRedirect,
            true,
            (12007)
        )
        if (result.isSupported) {
            return result.result as Int
        }

        // Uses Resources.getColor(int) with no theme, and the returned Int is a packed ARGB color.
        return AppConfigDelegate.context.resources.getColor(id)
    }

    @JvmStatic
    fun getString(id: Int): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(id),
            null,
            changeQuickRedirect,
            true,
            (12008)
        )
        if (result.isSupported) return result.result as String

        // An id with no matching resource makes Resources throw NotFoundException rather than
        // return null.
        return AppConfigDelegate.context.resources.getString(id)
    }
}
