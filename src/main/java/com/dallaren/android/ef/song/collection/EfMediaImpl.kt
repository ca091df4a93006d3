/*
 * Singleton implementing EfMediaApi that forwards the collection entry points to SongRouteLauncher
 * and follow-state cache updates to SongHelper.
 */
package com.dallaren.android.ef.song.collection

import android.app.Activity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.media.api.EfMediaApi
import com.dallaren.android.ef.song.SongHelper

object EfMediaImpl : EfMediaApi {
    /**
     * getInst returns the object itself, giving Java callers a static accessor to the one
     * instance.
     */
    @JvmStatic
    fun getInst(): EfMediaImpl {
        return this
    }
    override fun enterMusicPlayerForCollection(activity: Activity, songList: List<Pb_EfApiCommon.UserSongInfo>, index: Int) {
        SongRouteLauncher.openMusicPlayer(activity, songList, index)
    }

    override fun enterVideoPageForCollection(activity: Activity, songList: List<Pb_EfApiCommon.UserSongInfo>, index: Int) {
        SongRouteLauncher.openVideoPlayer(activity, songList, index)
    }

    /**
     * The throws annotation lets Java callers catch CloneNotSupportedException if it comes out of
     * SongHelper.
     */
    @Throws(CloneNotSupportedException::class)
    override fun changeCacheCollectionStatus(songId: Long, collect: Boolean) {
        // Updates the cached follow state of this song id under SongHelper.maxLevel.
        SongHelper.updateFollowState(SongHelper.maxLevel, songId, collect)
    }
}
