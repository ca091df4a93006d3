/*
 * Acts on a song availability flag. When the song is not available, it opens the home course tab
 * route; otherwise it does nothing.
 */
package com.dallaren.android.ef.song.musicplayer

import android.content.Context
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SongInfoResultHandler(private val ctx: Context) : Function1<Boolean, Unit> {

    override fun invoke(available: Boolean) {
        // The Boolean is handed to the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>(if (available) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 8548).isSupported) {
            return
        }
        if (!available) SmartRouter.buildRoute(ctx, "//home/tab_course").open()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
