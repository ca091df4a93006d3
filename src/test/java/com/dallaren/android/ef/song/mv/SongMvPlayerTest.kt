package com.dallaren.android.ef.song.mv

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.withState
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.mv.viewmodel.VideoControlViewModel
import com.ss.ttvideoengine.Resolution
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The MV players as the song tab's MV icon opens them: list, trial stop, share to unlock, landscape with resolution and lock. */
@RunWith(RobolectricTestRunner::class)
class SongMvPlayerTest {
    private val server = TestApp.boot()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val pages = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        // the pages close as the user leaves them, which clears the players' shared state
        pages.asReversed().forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /** A finger taps a view; clicks share one 500 ms throttle window, so the clock moves on after each. */
    private fun tap(view: View) {
        TestApp.touch(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Plays on in 100 ms steps, letting the view model's state thread catch up so the seek bar sees each tick. */
    private fun playFor(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens //song/portraitVideoPlayer with the extras the song tab's MV icon sends (level 2 of a new user: 104 and 105 trial, 106 locked). */
    private fun openFromSongTab(vid: String = "vv_105", index: Int = 1): PortraitVideoPlayerActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SmartRouter.buildRoute(host, "//song/portraitVideoPlayer")
            .withParam("songVideoId", vid).withParam("songLevel", 2)
            .withParam("songIndex", index).withParam("songType", 0).open()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PortraitVideoPlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(PortraitVideoPlayerActivity::class.java, intent).also { pages.add(it) }.setup().get()
        // header + the level's three songs + footer
        waitFor { player.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 5 }
        return player
    }

    private fun idsShownAsText(view: View): List<String> = when {
        view is TextView && view.id != View.NO_ID && view.text.toString() == view.resources.getResourceEntryName(view.id) ->
            listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { idsShownAsText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun controlState(activity: AppCompatActivity) =
        withState(com.airbnb.mvrx.MvRxViewModelProvider.get(VideoControlViewModel::class.java,
            com.dallaren.android.ef.song.mv.state.VideoControlState::class.java,
            com.airbnb.mvrx.ActivityViewModelContext(activity, null), VideoControlViewModel::class.java.name)) { it }

    @Test
    fun songTabMvPlaysTheChosenSongAndStopsATrialAtThirtySeconds() {
        val player = openFromSongTab()
        assertEquals("vv_105", MvPlaybackState.currentVideoId)
        assertEquals("春晓", MvPlaybackState.currentSong!!.songDetail.name)
        waitFor { controlState(player).playing }
        assertEquals(setOf(30_000L), controlState(player).videoSeekBarRenderModel.videoKeyPoints)
        // the trial tip ("head#tail") shows its head and its tail
        waitFor { player.findViewById<TextView>(R.id.tvVideoToast).text.toString() == "分享即可解锁完整 MV" }
        assertEquals("去分享", player.findViewById<TextView>(R.id.tvToastTail).text.toString())
        // a tap on the video shows the controls: the play button and the tip both show, the button above the tip
        tap(player.findViewById(R.id.pPlayingControlView))
        val play = player.findViewById<View>(R.id.ivVideoPlay)
        val tip = player.findViewById<View>(R.id.clVideoToastContainer)
        assertTrue(play.isShown && tip.isShown)
        assertTrue(play.bottom <= tip.top)

        // a trial song stops at the 30 s key point (the video runs 60 s) and the share-to-unlock ending shows
        playFor(40)
        assertTrue(controlState(player).videoCompletion)
        assertFalse(controlState(player).playing)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.pShareEndingView).visibility)
        assertEquals(View.GONE, player.findViewById<View>(R.id.pPlayingControlView).visibility)
    }

    @Test
    fun anUnlockedSongPlaysToItsEndThenTheEndingViewReplaysOrGoesToTheNextListenableSong() {
        server.data().buyCourse(2) // the level's course unlocks its songs
        val player = openFromSongTab("vv_104", 0)
        waitFor { controlState(player).playing }
        playFor(70)
        // the ending view shows from the completion's subscriber, on the main looper after the state
        waitFor { controlState(player).videoCompletion && player.findViewById<View>(R.id.pNormalEndingView).visibility == View.VISIBLE }
        assertEquals(emptySet<Long>(), controlState(player).videoSeekBarRenderModel.videoKeyPoints)
        assertEquals(View.GONE, player.findViewById<View>(R.id.pShareEndingView).visibility)

        tap(player.findViewById<View>(R.id.ivNormalEndingReplay))
        waitFor { !controlState(player).videoCompletion && controlState(player).playing }
        assertEquals("vv_104", MvPlaybackState.currentVideoId)

        playFor(70)
        tap(player.findViewById<View>(R.id.ivNormalEndingNext))
        waitFor { MvPlaybackState.currentVideoId == "vv_105" }
        assertEquals(1, MvPlaybackState.currentVideoIndex)
    }

    @Test
    fun shareToUnlockCreatesTheTaskSharesTheMaskedCoverAndFinishesTheTask() {
        // WeChat is on the device, so the share goes out through IShareApi and the SDK
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val player = openFromSongTab()
        tap(player.findViewById<View>(R.id.ivVideoShare))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        tap(sheet.findViewById<View>(R.id.ivWxFriend))
        assertFalse(sheet.isShowing)

        waitFor { unlocked(105) }
    }

    private fun unlocked(songId: Long) = EfApi.getSongListAlt(Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest().apply {
        level = 2
        pagination = Pb_EfApiCommon.PaginationStruct().apply { pageNo = 1; pageSize = 20 }
    }).blockingFirst().data.songList.first { it.songDetail.songId == songId }.isUnlock

    @Test
    fun fullScreenOpensTheLandscapePlayerWithResolutionPanelAndLock() {
        val portrait = openFromSongTab()
        tap(portrait.findViewById(R.id.pPlayingControlView))
        tap(portrait.findViewById<View>(R.id.ivFullScreen))
        val intent = shadowOf(portrait).nextStartedActivity
        assertEquals(LandscapeVideoPlayerActivity::class.java.name, intent.component!!.className)
        val landscape = Robolectric.buildActivity(LandscapeVideoPlayerActivity::class.java, intent).also { pages.add(it) }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("春晓", landscape.findViewById<TextView>(R.id.tvVideoName).text.toString())
        // no view of either page shows its own id as text
        assertEquals(emptyList<String>(), idsShownAsText(portrait.window.decorView) + idsShownAsText(landscape.window.decorView))

        tap(landscape.findViewById(R.id.lPlayingControlView))
        tap(landscape.findViewById<View>(R.id.tvCurrentResolution))
        assertEquals(View.VISIBLE, landscape.findViewById<View>(R.id.llResolutionChoose).visibility)
        tap(landscape.findViewById<View>(R.id.tvExtremelyHigh))
        assertEquals(View.GONE, landscape.findViewById<View>(R.id.llResolutionChoose).visibility)
        waitFor {
            controlState(landscape).resolution == Resolution.ExtremelyHigh &&
                landscape.findViewById<TextView>(R.id.tvCurrentResolution).text.toString() == "超清"
        }

        // the lock button locks the controls, its padlock on its shut frames; a second tap unlocks them, the padlock open
        val lock = landscape.findViewById<LottieAnimationView>(R.id.lavVideoLock)
        assertTrue(lock.composition != null && lock.frame < 60)
        tap(lock)
        waitFor(100) { controlState(landscape).viewVisibilityModel.controlViewLocking && lock.frame >= 120 }
        tap(lock)
        waitFor(100) { !controlState(landscape).viewVisibilityModel.controlViewLocking && lock.frame <= 36 }
    }
}
