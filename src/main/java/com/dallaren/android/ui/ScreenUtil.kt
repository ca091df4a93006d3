/*
 * Classifies a device as a tablet from the screen-size bits of its resource configuration, and
 * answers false if reading the configuration throws.
 */
package com.dallaren.android.ui

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object ScreenUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), null, changeQuickRedirect, true, 12784)
        if (result.isSupported) {
            return result.result as Boolean
        }
        try {
            // The low four bits of screenLayout hold the size class, and values of 3 and above
            // count as tablet; e.g. 0x13 masks to 3, giving true, while 0x12 gives 2 and false.
            return (context.getResources().getConfiguration().screenLayout and 15) >= 3;
        } catch (th: Throwable) {
            th.printStackTrace();
            return false;
        }
    }
}
