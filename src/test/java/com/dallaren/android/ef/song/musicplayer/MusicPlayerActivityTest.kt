package com.dallaren.android.ef.song.musicplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.media.api.EfMediaApi
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.api.SongApi
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.playlist.SongPlayListFragment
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
import org.robolectric.shadows.ShadowChoreographer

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
        val page = Robolectric.buildActivity(MusicPlayerActivity::class.java, intent).setup()
        val player = page.get()
        assertEquals(songs[1].songDetail.name, player.findViewById<TextView>(R.id.tvTitle).text.toString())

        player.findViewById<android.view.View>(R.id.ivPlayList).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = player.supportFragmentManager.findFragmentByTag("song_play_list") as SongPlayListFragment
        assertEquals(-1, sheet.requireArguments().getInt("param_album_id"))
        page.destroy()
    }

    @Test
    fun aTrialSongCannotBeSeekedPastThirtySeconds() {
        PlaylistManager.setPlaylist(listOf(CustomSongBean(resourceKey = "song_105", name = "春晓", isLocked = true, canTry = true)), 0L)
        PlaylistManager.setCurrentPlayIndex(0)
        val page = Robolectric.buildActivity(MusicPlayerActivity::class.java, Intent().putExtra("music_auto_play", false)).setup()
        val player = page.get()

        assertTrue(player.checkTryLimit(31_000f, false))
        assertFalse(player.checkTryLimit(29_000f, false))

        PlaylistManager.setPlaylist(listOf(CustomSongBean(resourceKey = "song_101", name = "Twinkle", isLocked = false)), 0L)
        assertFalse(player.checkTryLimit(31_000f, false))
        page.destroy()
    }

    /**
     * A trial song played by the app's AudioPlayerService (the song tab starts it; the test, as the system, creates
     * it, delivers its start and binds it), paused at 8 s, plays on from 8 s; it stops at 30 s, and at 30 s again when
     * played once more; the class page opens once.
     */
    @Test
    fun aTrialSongStopsAtThirtySecondsOnEveryPlayAndOpensTheClassPageOnce() {
        val app = TestApp.app
        val service = Robolectric.buildService(AudioPlayerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.get().onBind(null))
        val tab = ServiceManager.getService(SongApi::class.java).provideSongFragmentInfo() as TabInfo
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, tab.getFragmentClass().newInstance() as Fragment).commitNow()
        service.withIntent(shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val classPages = TestApp.recordRoutes { it.startsWith("//ef/coursedetail/coursedetail") }
        val songs = EfApi.getSongListAlt(Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest().apply {
            pagination = Pb_EfApiCommon.PaginationStruct().apply { pageNo = 1; pageSize = 20 }
        }).blockingFirst().data.songList
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceManager.getService(EfMediaApi::class.java).enterMusicPlayerForCollection(host, songs, 4) // 春晓, a trial

        ShadowChoreographer.setPaused(true) // frames as the test's clock runs (the turning cover would run it on its own)
        val page = Robolectric.buildActivity(MusicPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val player = page.get()
        waitFor(100) { ExSongManager.getPosition() >= 8_000L }
        player.findViewById<View>(R.id.ivPlayOrPause).performClick() // pause
        TestApp.pass(1000)
        player.findViewById<View>(R.id.ivPlayOrPause).performClick() // and play on
        waitFor(100) { ExSongManager.isPlaying() }
        assertTrue(ExSongManager.getPosition() in 8_000L..9_000L)
        waitFor(100) { !ExSongManager.isPlaying() }
        assertTrue(ExSongManager.getPosition() in 30_000L..30_500L)
        waitFor { classPages.isNotEmpty() }
        // the song's dance (the stand-in's dance 201 for song 105) enables the page's dance button
        assertEquals(player.getDrawable(R.drawable.ic_music_player_dance_enable)!!.constantState,
            player.findViewById<View>(R.id.ivDance).background.constantState)
        assertEquals(1, classPages.size)

        player.findViewById<View>(R.id.ivPlayOrPause).performClick() // play again
        waitFor(100) { ExSongManager.isPlaying() }
        waitFor(100) { !ExSongManager.isPlaying() }
        assertTrue(ExSongManager.getPosition() in 30_000L..30_500L)
        assertEquals(1, classPages.size)
        page.destroy()
    }
}
