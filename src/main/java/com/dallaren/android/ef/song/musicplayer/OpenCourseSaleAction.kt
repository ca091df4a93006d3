/*
 * Opens the course sale page through the HomePageApi service. The course type comes from the song
 * the action was built with, or, when the companion itself is invoked, from the song
 * PlaylistManager reports as current. Both paths look the service up through SafeServiceManager
 * and do nothing if the lookup gives null.
 */
package com.dallaren.android.ef.song.musicplayer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.song.songlist.PlaylistManager

class OpenCourseSaleAction(private val songBean: CustomSongBean) : () -> Unit {

    /**
     * Used as an action by itself, it opens the course sale page for the song that is currently
     * playing.
     */
    companion object : () -> Unit {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke() {
            if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 8552).isSupported) {
                return
            }
            // The safe cast yields null both when no song is current and when the current song is
            // not a CustomSongBean; either way nothing is opened.
            val bean = PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean
            if (bean != null) {
                com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(HomePageApi::class)?.openCourseSalePage(bean.courseType)
            }
        }
    }

    /**
     * Uses the courseType of the song captured at construction, not whichever song is playing when
     * invoked.
     */
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8495).isSupported) {
            return;
        }

        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(HomePageApi::class)?.openCourseSalePage(songBean.courseType)
    }

}
