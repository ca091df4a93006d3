package com.dallaren.android.ef.song.musicplayer

import android.content.ComponentName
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
import com.dallaren.android.ef.song.SongModuleInit
import com.dallaren.android.song.AudioPlayerService
import com.dallaren.android.song.ExSongManager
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

    /** A trial song playing on the player page stops at 30 s there (paused, the class page asked for) and stays the current song. */
    @Test
    fun aTrialSongAtThirtySecondsStopsOnThePlayerPageWithoutSkippingToTheNext() {
        // the system binds the app's audio service when the song module starts it
        val service = Robolectric.buildService(AudioPlayerService::class.java).create().get()
        shadowOf(TestApp.app).setComponentNameAndServiceForBindService(
            ComponentName(TestApp.app, AudioPlayerService::class.java), service.onBind(null))
        SongModuleInit.initialize() // as the song tab does when it opens; it starts the service, bound now
        ExSongManager.start(TestApp.app, true) // (again, where an earlier test of this process started it unbound)
        shadowOf(Looper.getMainLooper()).idle()
        PlaylistManager.setPlaylist(listOf(CustomSongBean(resourceKey = "song_105", name = "春晓", isLocked = true, canTry = true),
            CustomSongBean(resourceKey = "song_101", name = "Twinkle", isLocked = false)), 0L)
        PlaylistManager.setCurrentPlayIndex(0)
        Robolectric.buildActivity(MusicPlayerActivity::class.java, Intent().putExtra("music_restart", true)).setup()

        TestApp.waitFor(step = 100) { ExSongManager.isPlaying() }
        TestApp.waitFor(step = 500) { !ExSongManager.isPlaying() }
        TestApp.pass(3000)
        assertEquals("song_105", PlaylistManager.getCurrentSongBean()!!.resourceKey)
        assertFalse(ExSongManager.isPlaying())
    }
}
