package com.dallaren.android.ef.song.musicplayer

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.media.api.EfMediaApi
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.playlist.SongPlayListFragment
import com.dallaren.android.song.songlist.PlaylistManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The music player (//song/musicPlayer) as the collection opens it, its play-list sheet and the trial seek limit. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerActivityTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun collectionOpensThePlayerOnTheChosenSongWithItsPlayListSheet() {
        val songs = EfApi.getSongListAlt(Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest().apply {
            pagination = Pb_EfApiCommon.PaginationStruct().apply { pageNo = 1; pageSize = 20 }
        }).blockingFirst().data.songList
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceManager.getService(EfMediaApi::class.java).enterMusicPlayerForCollection(host, songs, 1)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(MusicPlayerActivity::class.java, intent).setup().get()
        assertEquals(songs[1].songDetail.name, player.findViewById<TextView>(R.id.tvTitle).text.toString())

        player.findViewById<android.view.View>(R.id.ivPlayList).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = player.supportFragmentManager.findFragmentByTag("song_play_list") as SongPlayListFragment
        assertEquals(-1, sheet.requireArguments().getInt("param_album_id"))
    }

    @Test
    fun aTrialSongCannotBeSeekedPastThirtySeconds() {
        PlaylistManager.setPlaylist(listOf(CustomSongBean(resourceKey = "song_105", name = "春晓", isLocked = true, canTry = true)), 0L)
        PlaylistManager.setCurrentPlayIndex(0)
        val player = Robolectric.buildActivity(MusicPlayerActivity::class.java,
            Intent().putExtra("music_auto_play", false)).setup().get()

        assertTrue(player.checkTryLimit(31_000f, false))
        assertFalse(player.checkTryLimit(29_000f, false))

        PlaylistManager.setPlaylist(listOf(CustomSongBean(resourceKey = "song_101", name = "Twinkle", isLocked = false)), 0L)
        assertFalse(player.checkTryLimit(31_000f, false))
    }
}
