/*
 * A click handler that posts true on the "event_switch_to_lyric" bus channel so listeners switch
 * to lyrics. The clicked view itself is not used.
 */
package com.dallaren.android.ef.song.musicplayer

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SwitchToLyricAreaClick : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 8557).isSupported) {
            return
        }
        LiveEventBus.get<Boolean>("event_switch_to_lyric").post(true)
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
