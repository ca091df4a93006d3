/*
 * Reports whether an activity's window is in an immersive-style mode by testing two bits of its
 * decor view's system UI visibility flags.
 */
package com.dallaren.android.ui

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object ImmersiveUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isImmersive(activity: Activity): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), null, changeQuickRedirect, true, 12792)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // True when bit 1024 or bit 4 is set: visibility 1028 gives true, 512 gives false.
        return (systemUiVisibility and 1024) == 1024 || (systemUiVisibility and 4) == 4;
    }
}
