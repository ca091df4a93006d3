/*
 * Fetches one page of the follow song list for a fixed album id as an RxJava Observable. Each
 * loadPage call builds a fresh request from albumId and the given page number and size, with no
 * range checks, and passes it to EfApi.getFollowSongList.
 */
package com.dallaren.android.ef.song

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import io.reactivex.Observable

class AlbumFollowSongList(private val albumId: Int) : PageSequence<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun loadPage(pageNo: Int, pageSize: Int): Observable<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse> {
        // If a Robust patch set in changeQuickRedirect handles this call, its result is returned
        // as is and no request is built.
        val result = PatchProxy.proxy(arrayOf(pageNo, pageSize), this, changeQuickRedirect, false, 8245)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse>
        }
        return Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListRequest().let {
            it.songType = albumId
            it.pagination = Pb_EfApiCommon.PaginationStruct().also { pg -> pg.pageNo = pageNo;pg.pageSize = pageSize }
            EfApi.getFollowSongList(it)
        }
    }
}
