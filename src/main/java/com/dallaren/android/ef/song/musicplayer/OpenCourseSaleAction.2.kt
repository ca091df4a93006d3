package com.dallaren.android.ef.song.musicplayer

import com.bytedance.news.common.service.manager.a.a
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.song.songlist.PlaylistManager

/**
 * Opens the course sale page for the song that is currently playing.
 */
object OpenCourseSaleAction : Function0<Unit> {

    override fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 8552).isSupported) {
            return
        }
        // Nothing opens when no song is current, the current bean is not a CustomSongBean, or
        // HomePageApi is not found.
        val bean = PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean
        if (bean != null) {
            (a.c(HomePageApi::class) as HomePageApi?)?.openCourseSalePage(bean.courseType)
        }
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
