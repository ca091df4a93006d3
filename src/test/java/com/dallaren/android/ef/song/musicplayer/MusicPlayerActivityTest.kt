package com.dallaren.android.ef.song.musicplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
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
import com.dallaren.android.ef.song.mv.PortraitVideoPlayerActivity
import com.dallaren.android.ef.song.playlist.SongPlayListFragment
import com.dallaren.android.ef.song.playlist.view.PlayListItemView
import com.dallaren.android.ef.song.playlist.view.PlayListItemViewModel
import com.dallaren.android.song.AudioPlayerService
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.PlaySeqHelper
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.ui.floatingview.FloatingMagnetManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The music player (//song/musicPlayer) as the collection opens it: its play-list sheet, the trial limit, the collect button. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerActivityTest {
    private val server = TestApp.boot()
    private val pages = ArrayList<ActivityController<MusicPlayerActivity>>()

    @After
    fun tearDown() {
        pages.asReversed().forEach { it.destroy() }
        ExSongManager.stopAudioService() // the song stops with its pages (the player and its service stay, as in one process)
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

    /** The app's AudioPlayerService as the song tab starts it (the test, as the system, creates it, delivers its start and binds it);
     *  the page showing the song tab. */
    private fun startTheSongService(): AppCompatActivity {
        val app = TestApp.app
        val service = Robolectric.buildService(AudioPlayerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.get().onBind(null))
        val tab = ServiceManager.getService(SongApi::class.java).provideSongFragmentInfo() as TabInfo
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab.getFragmentClass().newInstance() as Fragment).commitNow()
        service.withIntent(shadowOf(app).nextStartedService).create().startCommand(0, 1)
        ShadowChoreographer.setPaused(true) // frames as the test's clock runs (the turning cover would run it on its own)
        return home
    }

    private fun songList() = EfApi.getSongListAlt(Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest().apply {
        pagination = Pb_EfApiCommon.PaginationStruct().apply { pageNo = 1; pageSize = 20 }
    }).blockingFirst().data.songList

    /** The player page on song [index] of the song list, as the collection opens it. */
    private fun openFromCollection(index: Int): ActivityController<MusicPlayerActivity> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceManager.getService(EfMediaApi::class.java).enterMusicPlayerForCollection(host, songList(), index)
        return Robolectric.buildActivity(MusicPlayerActivity::class.java, shadowOf(host).nextStartedActivity).also { pages.add(it) }.setup()
    }

    /** Lets [ms] of the clock pass, the main looper a task at a time (the player ticks on its own thread); fails, instead of
     *  never returning, when the main thread does not empty. */
    private fun play(ms: Long) = repeat((ms / 10).toInt()) {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle) {
            looper.runOneTask()
            assertTrue("the main thread never empties", ++tasks < 1000)
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(10))
        Thread.sleep(2)
    }

    /**
     * A trial song played by the app's AudioPlayerService, paused at 8 s, plays on from 8 s; it stops at 30 s, and played
     * once more it starts again from 0:00 and stops at 30 s again; the class page opens once. Its heart is the static
     * picture; the MV button opens the song's MV.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen: the buttons lie below the default 470 dp
    fun aTrialSongStopsAtThirtySecondsOnEveryPlayAndOpensTheClassPageOnce() {
        startTheSongService()
        val classPages = TestApp.recordRoutes { it.startsWith("//ef/coursedetail/coursedetail") }
        val page = openFromCollection(4) // 春晓, a trial
        val player = page.get()
        waitFor(100) { player.findViewById<View?>(R.id.ivCollect)?.isShown == true }
        assertFalse(player.findViewById<View>(R.id.lavCollect).isShown)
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

        TestApp.touch(player.findViewById(R.id.ivPlayOrPause)) // play again: held at its limit, the trial starts over
        waitFor(100) { ExSongManager.isPlaying() }
        assertTrue(ExSongManager.getPosition() < 1_000L)
        waitFor(100) { !ExSongManager.isPlaying() }
        assertTrue(ExSongManager.getPosition() in 30_000L..30_500L)
        assertEquals(1, classPages.size)

        TestApp.touch(player.findViewById(R.id.ivMV))
        TestApp.pass(600)
        val mv = shadowOf(player).nextStartedActivity
        assertEquals(PortraitVideoPlayerActivity::class.java.name, mv.component!!.className)
        assertEquals("vv_105", mv.getStringExtra("songVideoId"))
    }

    /** Trial page A, a page opened over it and the floating disc's player page B listen at the trial's 30 s: the main
     *  thread empties, both pages show the trial stopped there, and the class page opens once. */
    @Test
    fun twoPlayerPagesAtTheTrialLimitLetTheMainThreadEmpty() {
        startTheSongService()
        val classPages = TestApp.recordRoutes { it.startsWith("//ef/coursedetail/coursedetail") }
        val a = openFromCollection(4) // 春晓, a trial
        val over = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceManager.getService(SongApi::class.java).initFloatingControllerView()
        FloatingMagnetManager.getInstance().attachToActivity(over)
        TestApp.touch(over.findViewById(R.id.flCoverContainer))
        play(100)
        val b = Robolectric.buildActivity(MusicPlayerActivity::class.java, shadowOf(TestApp.app).nextStartedActivity).also { pages.add(it) }.setup()

        play(32_000)
        assertFalse(ExSongManager.isPlaying())
        assertTrue(ExSongManager.getPosition() in 30_000L..30_500L)
        for (page in listOf(a.get(), b.get())) {
            assertEquals("00:30", page.findViewById<TextView>(R.id.tvCurrentProgress).text.toString())
            assertEquals(page.getDrawable(R.drawable.ic_music_player_play)!!.constantState,
                page.findViewById<ImageView>(R.id.ivPlayOrPause).drawable.constantState)
        }
        waitFor { classPages.isNotEmpty() }
        play(500)
        assertEquals(1, classPages.size)
    }

    /** A bought song tapped on the song tab opens the player, its name under the cover; the floating disc opens the player
     *  on it again (a page that gets no song event): its collect button is drawn on its uncollected frames (a grey circle);
     *  tapped, the song is collected and the button stops on its collected frames (a coral circle); ▶ to a song not
     *  collected shows the grey frames; ◀ back and tapped again, the song is uncollected on the grey frames. */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen: the button lies below the default 470 dp
    fun aBoughtSongsCollectButtonCollectsThenUncollects() {
        server.data().buyCourse(1)
        val home = startTheSongService()
        waitFor(100) { TestApp.find(home.window.decorView, "Twinkle Twinkle Little Star") != null }
        TestApp.pass(600) // the list settles
        TestApp.touch(TestApp.find(home.window.decorView, "Twinkle Twinkle Little Star")!!) // level 1
        val a = Robolectric.buildActivity(MusicPlayerActivity::class.java, shadowOf(home).nextStartedActivity).also { pages.add(it) }.setup()
        waitFor(100) { a.get().findViewById<TextView?>(R.id.tvSongName)?.text.toString() == "Twinkle Twinkle Little Star" }
        ServiceManager.getService(SongApi::class.java).initFloatingControllerView()
        FloatingMagnetManager.getInstance().attachToActivity(home)
        TestApp.touch(home.findViewById(R.id.flCoverContainer))
        val page = Robolectric.buildActivity(MusicPlayerActivity::class.java, shadowOf(TestApp.app).nextStartedActivity).also { pages.add(it) }.setup()
        val collect by lazy { page.get().findViewById<LottieAnimationView>(R.id.lavCollect) }
        waitFor(100) { page.get().findViewById<View>(R.id.lavCollect) != null && collect.isShown && collect.composition != null && collect.frame >= 35 }
        TestApp.pass(600) // the row's and the button's clicks share one 500 ms window

        TestApp.touch(collect)
        waitFor(100) { songList()[0].followed && !collect.isAnimating }
        assertTrue(collect.frame in 8 until 35)
        TestApp.pass(600) // the button's clicks share one 500 ms window
        val title = page.get().findViewById<TextView>(R.id.tvTitle)
        TestApp.touch(page.get().findViewById(R.id.ivNext))
        waitFor(100) { title.text.toString() == "静夜思" }
        assertTrue(collect.frame >= 35)
        TestApp.touch(page.get().findViewById(R.id.ivPrevious))
        waitFor(100) { title.text.toString() == "Twinkle Twinkle Little Star" }
        assertTrue(collect.frame in 8 until 35)
        TestApp.touch(collect)
        waitFor(100) { !songList()[0].followed && !collect.isAnimating }
        assertTrue(collect.frame >= 35)
    }

    /** In the single-song mode a bought song that ends plays again from its start, and ▶ still goes on to the next song. */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen: the buttons lie below the default 470 dp
    fun theSingleSongModePlaysAnEndedSongAgainAndNextGoesOn() {
        server.data().buyCourse(1)
        startTheSongService()
        val page = openFromCollection(0).get()
        val title = page.findViewById<TextView>(R.id.tvTitle)
        waitFor(100) { ExSongManager.isPlaying() }
        TestApp.touch(page.findViewById(R.id.ivPlayMode)) // order -> single song
        try {
            ExSongManager.seekTo(ExSongManager.getDuration().toInt() - 500)
            waitFor(100) { ExSongManager.getPosition() > ExSongManager.getDuration() - 1_000L }
            waitFor(100) { ExSongManager.isPlaying() && ExSongManager.getPosition() < 5_000L }
            assertEquals("Twinkle Twinkle Little Star", title.text.toString())
            TestApp.pass(600) // the buttons' clicks share one 500 ms window
            TestApp.touch(page.findViewById(R.id.ivNext))
            waitFor(100) { title.text.toString() == "静夜思" }
        } finally {
            PlaySeqHelper.setPlayMode(PlaySeqHelper.SongPlayModel.ORDER_SEQ_PLAY) // the mode outlives the page
        }
    }

    /** A play-list row bound as the playing song is bound again, within the 100 ms its animation waits, to a song that
     *  does not play (a quick scroll recycles it): the row shows its number, not the playing animation. */
    @Test
    fun aPlayListRowReboundToASongNotPlayingShowsNoPlayingAnimation() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = PlayListItemView(host).also { host.setContentView(it) }
        fun bind(name: String, playing: Boolean) = PlayListItemViewModel().applySongInfo(Pb_EfApiCommon.UserSongInfo().apply {
            songDetail = Pb_EfApiCommon.SongDetail().apply { this.name = name }; isUnlock = true
        }).applyIndex(1).applyPlaybackStatus(1).applyPlaying(playing).also { it.bind(row); it.handlePostBind(row, 0) }
        bind("春晓", true)
        bind("静夜思", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.GONE, row.findViewById<View>(R.id.lavSongPlaying).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvSongNum).visibility)
    }
}
