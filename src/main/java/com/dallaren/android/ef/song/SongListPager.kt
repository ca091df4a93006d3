/*
 * Loads the song list one page at a time for a given level and album. As a PageSequence subclass
 * it supplies only loadPage. loadPage builds the request and returns the EfApi call.
 */
package com.dallaren.android.ef.song

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.PaginationStruct
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse
import com.dallaren.android.ef.api.EfApi
import io.reactivex.Observable

class SongListPager(
    private val songLevel: Int,
    private val albumId: Int
):PageSequence<SongV1GetSongListResponse>() {

    override fun loadPage(
        pageNo: Int,
        pageSize: Int
    ): Observable<SongV1GetSongListResponse> {
        val req = SongV1GetSongListRequest()
        req.level = songLevel
        // The albumId goes into the request's songType field.
        req.songType = albumId
        // The page number and size are passed through as they are given.
        req.pagination = PaginationStruct().also {
            it.pageNo = pageNo
            it.pageSize = pageSize
        }
        return EfApi.getSongListAlt(req)
    }
}
