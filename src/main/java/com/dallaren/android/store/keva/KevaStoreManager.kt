/*
 * IStoreManager that hands the Context to the KevaBuilder singleton on init; a supported
 * PatchProxy result skips that call.
 */
package com.dallaren.android.store.keva

import android.content.Context
import com.bytedance.keva.KevaBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.store.IStoreManager

object KevaStoreManager : IStoreManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getInst() = this@KevaStoreManager
    override fun init(context: Context) {
        val patch = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 7435);
        if (patch.isSupported) {
            return
        }
        KevaBuilder.getInstance().setContext(context)
    }
}
