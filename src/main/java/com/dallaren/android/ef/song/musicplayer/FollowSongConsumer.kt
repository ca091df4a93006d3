/*
 * Handles the follow-song response for one song bean. Only when errNo is 0 does it flip the bean's
 * collected flag, update the shared follow state at the helper's maxLevel, broadcast the change
 * and report it. Any nonzero errNo leaves everything unchanged.
 */
package com.dallaren.android.ef.song.musicplayer

import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import io.reactivex.functions.Consumer

class FollowSongConsumer<T : Pb_EfApiSongV1FollowSong.SongV1FollowSongResponse>(
    private val songBean: CustomSongBean
) : Consumer<T> {

    override fun accept(t: T) {
        onFollowSongResponse(t)
    }

    fun onFollowSongResponse(response: Pb_EfApiSongV1FollowSong.SongV1FollowSongResponse) {
        if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 8550).isSupported) {
            return
        }
        if (response.errNo == 0) {
            // The flag is flipped rather than set, so the result depends on its value before the
            // request, and two successful responses cancel out.
            songBean.songCollected = !songBean.songCollected
            SongHelper.instance.updateFollowState(
                idx = SongHelper.instance.maxLevel,
                songId = songBean.resourceId,
                isFollow = songBean.songCollected
            )

            // Collecting posts the whole bean, while uncollecting posts only the resource id, both
            // on the same event key with different payload types.
            if (songBean.songCollected) {
                LiveEventBus.get("flutter_song_collect", CustomSongBean::class.java).post(songBean)
            } else {
                LiveEventBus.get("flutter_song_collect", Long::class.java).post(songBean.resourceId)
            }
            SongTracker.reportSaveSong(songBean)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
