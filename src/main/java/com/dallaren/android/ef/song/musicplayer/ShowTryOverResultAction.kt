/*
 * Handles the result of entering the course map for a song. A false result routes the user to the
 * course tab through SmartRouter. A true result takes no further step here.
 */
package com.dallaren.android.ef.song.musicplayer

import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowTryOverResultAction(private val activity: MusicPlayerActivity) : (Boolean) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun invoke(result: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (result) 1 else 0).toByte()), this, changeQuickRedirect, false, 8493).isSupported) {
            return;
        }

        // Only a false result leads anywhere; the route string must match the course tab
        // registered with SmartRouter.
        if (!result) {
            SmartRouter.buildRoute(activity, "//home/tab_course").open()
        }
    }

}
