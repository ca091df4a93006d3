/*
 * Implements SongApi by handing each call to other song-module code. The fragment info is a new
 * SongHomeTab, the floating controller is set up by FloatingControllerView.init, and the new-song
 * dialog is requested through an event.
 */
package com.dallaren.android.ef.song

import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.api.SongApi
import com.dallaren.android.ef.song.songbackend.FloatingControllerView

class SongImpl : SongApi {

    override fun provideSongFragmentInfo(): Any {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 8297)
        if (result.isSupported) {
            // A patch result is asserted non-null, so a patch that returns null throws here.
            return result.result!!
        }
        return SongHomeTab()
    }

    override fun initFloatingControllerView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 8298).isSupported) {
            return
        }
        FloatingControllerView.init()
    }

    override fun showNewSongDialog() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 8299).isSupported) {
            return
        }
        // Observers of the show_new_song_dialog key on LiveEventBus receive true; this method does
        // not show the dialog itself.
        LiveEventBus.get<Boolean>("show_new_song_dialog").post(true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
