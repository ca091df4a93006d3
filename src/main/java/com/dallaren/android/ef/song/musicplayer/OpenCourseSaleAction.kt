package com.dallaren.android.ef.song.musicplayer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.song.bean.CustomSongBean

class OpenCourseSaleAction(private val songBean: CustomSongBean) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8495).isSupported) {
            return;
        }

        // Opens the sale page for the song's course type. If the HomePageApi lookup returns null,
        // the call is skipped silently.
        com.bytedance.news.common.service.manager.a.a.c(HomePageApi::class)?.openCourseSalePage(songBean.courseType)
    }

}
