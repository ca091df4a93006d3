/*
 * Checks the song flow against songs served by the booted test server. allSongs fetches page 1
 * with 20 songs per page. The tests then hand that list to the player through EfMediaApi, resolve
 * single songs by resource key through SongBackendEventHandler, and page through SongListPager.
 * Playlist state is read from the static PlaylistManager.
 */
package com.dallaren.android.ef.song

import android.app.Activity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.media.api.EfMediaApi
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.songbackend.SongBackendEventHandler
import com.dallaren.android.song.songlist.PlaylistManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Songs from the API server stand-in reach the player's playlist and the playback backend. */
@RunWith(RobolectricTestRunner::class)
class SongPlaybackTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun allSongs(): List<Pb_EfApiCommon.UserSongInfo> =
        EfApi.getSongListAlt(Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest().apply {
            pagination = Pb_EfApiCommon.PaginationStruct().apply { pageNo = 1; pageSize = 20 }
        }).blockingFirst().data.songList

    @Test
    fun collectionHandsItsSongsToThePlayerThroughEfMediaApi() {
        val list = allSongs()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Index 4 picks the fifth song; with ids starting at 101 that is song 105, which the
        // media, lyric and video ids below match.
        ServiceManager.getService(EfMediaApi::class.java).enterMusicPlayerForCollection(host, list, 4)

        assertEquals(list.size, PlaylistManager.getPlaylistSize())
        // -1 marks a collection rather than an album.
        assertEquals(-1L, PlaylistManager.albumId)
        val bean = PlaylistManager.getCurrentSongBean() as CustomSongBean
        assertEquals(list[4].songDetail.name, bean.name)
        assertEquals("va_105", bean.mediaId)
        assertEquals("/static/lyric/song_105.lrc", bean.lrcUrl)
        assertEquals("vv_105", bean.mvMediaId)
        assertTrue(bean.isTryListen())
    }

    @Test
    fun backendFillsASongFromItsKeyAndLeavesAnUnknownKeyAsItWas() {
        // A known key gets its media id, cover and lock flags filled from the server's song data.
        val bean = SongBackendEventHandler.resolveSongUrl(CustomSongBean(resourceKey = "song_105")) as CustomSongBean
        assertEquals("va_105", bean.mediaId)
        assertEquals("/static/img/song_105.png", bean.coverImageUrl)
        assertTrue(bean.isLocked)
        assertTrue(bean.canTry)

        // An unknown key comes back locked and not tryable.
        val unknown = SongBackendEventHandler.resolveSongUrl(CustomSongBean(resourceKey = "song_999"))
        assertEquals("", unknown.mediaId)
        assertTrue(unknown.isLocked)
        assertFalse(unknown.canTry)
    }

    @Test
    fun pagerLoadsEachPageOfTheRangeInOrder() {
        // Pages 1 to 3 with 2 songs each give 3 emissions and 6 songs, ids 101 to 106 in page
        // order.
        val pages = SongListPager(0, 0).setPageRange(1, 3).setPageSize(2).buildObservable()!!
            .toList().blockingGet()

        assertEquals(3, pages.size)
        assertEquals(listOf(101L, 102L, 103L, 104L, 105L, 106L),
            pages.flatMap { p -> p.data.songList.map { it.songDetail.songId } })
        // A range whose start is past its end builds no observable.
        assertEquals(null, SongListPager(0, 0).setPageRange(2, 1).buildObservable())
    }
}
