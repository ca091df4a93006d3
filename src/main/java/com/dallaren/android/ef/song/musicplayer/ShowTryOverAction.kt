/*
 * Sends the user from the player to the course map for the song's resourceId through the CourseApi
 * service, with the source "song_related". The outcome goes to ShowTryOverResultAction. If the
 * service lookup gives null, nothing happens.
 */
package com.dallaren.android.ef.song.musicplayer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.course.api.CourseApi
import com.dallaren.android.ef.song.bean.CustomSongBean

class ShowTryOverAction(private val activity: MusicPlayerActivity, private val songBean: CustomSongBean) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8492).isSupported) {
            return;
        }

        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(
            CourseApi::class
        )?.enterCourseMapBySongId(activity, songBean.resourceId, "song_related", ShowTryOverResultAction(activity))
    }

}
