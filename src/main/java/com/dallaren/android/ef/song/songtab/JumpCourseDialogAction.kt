/*
 * Opens the course map for a song's id through CourseApi and passes the outcome to
 * JumpCourseMapListenCallback. That callback gets this action so it can read the fragment back
 * later.
 */
package com.dallaren.android.ef.song.songtab

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.course.api.CourseApi
import kotlin.jvm.internal.Lambda

class JumpCourseDialogAction internal constructor(
    internal val fragment: SongTabFragment,
    private val songInfo: Pb_EfApiCommon.UserSongInfo,
    internal val onListenClicked: Function1<*, *>
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Each step stops without any notice on a null: no fragment context, no songDetail, or no
     * CourseApi returned for the lookup means nothing opens.
     */
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9599).isSupported) {
            return
        }
        val context = fragment.context
        if (context != null) {
            val songDetail = songInfo.songDetail
            if (songDetail != null) {
                val songId = songDetail.songId
                val courseApi = com.bytedance.news.common.service.manager.a.c(CourseApi::class)
                if (courseApi != null) {
                    // "song_related" is passed as a fixed string. The callback receives the
                    // context and this action, not the song.
                    courseApi.enterCourseMapBySongId(context, songId, "song_related", JumpCourseMapListenCallback(context, this))
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
