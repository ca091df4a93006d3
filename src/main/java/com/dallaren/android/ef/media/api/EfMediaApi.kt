/*
 * Declares a service contract extending IService for setting a song's cached collection flag and
 * for opening a video page or music player on a song list at a given index.
 */
package com.dallaren.android.ef.media.api

import android.app.Activity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.IService

interface EfMediaApi : IService {
    @Throws(CloneNotSupportedException::class)
    fun changeCacheCollectionStatus(songId: Long, collect: Boolean)

    fun enterVideoPageForCollection(activity: Activity, songList: List<Pb_EfApiCommon.UserSongInfo>, index: Int)

    fun enterMusicPlayerForCollection(activity: Activity, songList: List<Pb_EfApiCommon.UserSongInfo>, index: Int)
}
