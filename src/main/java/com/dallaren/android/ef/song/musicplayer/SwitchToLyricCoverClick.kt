/*
 * A cover click handler that posts true on the "event_switch_to_lyric" bus channel, like the area
 * handler. The clicked view is not used.
 */
package com.dallaren.android.ef.song.musicplayer

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SwitchToLyricCoverClick : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 8556).isSupported) {
            return
        }
        LiveEventBus.get<Boolean>("event_switch_to_lyric").post(true)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
