/*
 * Drives the mind-map page and the mini-game page under Robolectric against the API server that
 * TestApp.boot starts, with a local InteractionContainer that counts closeContainer calls and ends
 * each motivate animation at once. The drag helper builds raw MotionEvents: the DOWN goes to a
 * tray option and to the page, then the page alone gets a MOVE and an UP aimed at the open slot or
 * back at the start point. oneSlotPageWithItsOptionDropped keeps its ActivityController in a
 * field, so the video tests can pause, resume or destroy the activity after the drop. The
 * mini-game tests talk to the GameView's game instance and watch the loading cover and the close
 * count.
 */
package com.dallaren.android.ef.question.mindmap

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoSegmentData
import com.dallaren.android.ef.b.lego.LegoSegmentOption
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage
import com.dallaren.android.ef.lego.LegoVideo
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.minigame.MiniGameView
import com.helium.game.IGameMessageChannel
import com.helium.minigame.SimpleMiniGame
import com.ss.android.eduminigame.GameView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The mind-map drag exercise (type 67) and the mini-game page (type 71), as the lesson host runs
 * them: the page is rendered with its page model; the child drags option pictures onto the open slot (stars from
 * the misses of that slot, submitted through EfApi to the API server stand-in), and the mini-game page starts the
 * game in its GameView, whose "ef.gameHideLoading" bridge call lifts the page's loading cover.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp")
class MindMapAndMiniGameTest {
    /**
     * Set in setUp and shut down in tearDown; its data() takes play info per vid and records the
     * quiz answers the page submits.
     */
    private lateinit var server: EfApiServer
    /**
     * JUnit builds a new test instance for each test, so this starts at 0 every time; the
     * mini-game tests expect 0 after a game starts and 1 when there is no game.
     */
    private var closed = 0

    /**
     * Every method does nothing except closeContainer, which counts, and animateMotivate, which
     * calls its callback right away.
     */
    private val container = object : InteractionContainer {
        override fun reset() {}
        override fun openContainer(dark: Boolean) {}
        override fun closeContainer(dark: Boolean) { closed++ }
        override fun showLeaderboard(model: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData, finish: Boolean,
                                     onItem1Clicked: () -> Unit, onItem2Clicked: () -> Unit) {}
        override fun showQuickView() {}
        // Ending the motivate animation at once lets the page go on to its next step without
        // waiting for an animation.
        override fun animateMotivate(star: Int, balance: Int, earned: Int, correct: Boolean, isVip: Boolean,
                                     showGetCoin: Boolean, onAnimationEnd: () -> Unit) = onAnimationEnd()
        override fun animateGetCoin(balance: Int, earned: Int, correct: Boolean, isVip: Boolean, showGetCoin: Boolean,
                                    onAnimationEnd: () -> Unit) {}
        override fun getScoreRange() = intArrayOf(0, 0)
        override fun obtainModuleTrackData(): JSONObject? = null
        override fun currentLevelName() = "L1"
        override val rank = 0
    }

    @Before
    fun setUp() {
        // The returned server is kept both for tearDown and for reading what the page submitted.
        server = TestApp.boot()
        // the page's raw clips (intro, drop sounds) play to their end after 50 ms
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Every wait in this class uses this helper, with TestApp.waitFor's first argument fixed at
     * 100.
     */
    private fun waitFor(condition: () -> Boolean) = TestApp.waitFor(100, condition)

    /**
     * Builds a one-option question with id 300 + n, so question(0) is the "300" the submit test
     * expects; its vids mm_audio_n and mm_video_n match the setPlayInfo calls in the tests.
     */
    private fun question(n: Int) = LegoSegmentData(questionId = 300 + n, options = listOf(LegoSegmentOption(
        text = "step $n", images = listOf(LegoImage(url = "https://img.invalid/$n.png")),
        audios = listOf(LegoAudio(vid = "mm_audio_$n")), videos = listOf(LegoVideo(vid = "mm_video_$n")))))

    /** Picks the tray option of question [index] and lets go where it lay or over the open slot. */
    private fun drag(page: MindMapViewGroup, index: Int, toSlot: Boolean) {
        // The tray's children carry their question index as a tag, and the option is found by that
        // tag.
        val tray = page.findViewById<ViewGroup>(R.id.llContainer)
        // first throws if no child has this tag, so a missing option fails the test at this line.
        val option = (0 until tray.childCount).map { tray.getChildAt(it) }.first { it.tag == index }
        val t = SystemClock.uptimeMillis()
        // The option sees the DOWN first, then the page's onTouchEvent gets the same DOWN; the
        // MOVE and UP below go to the page alone.
        option.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        page.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Lets 50 ms of main-looper work run after the DOWN, before moveView's position is read
        // for the move.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // The slot of the question now open; its position is relative to answerViewsRoot.
        val slot = page.answerViewSet[page.currentIndex].fullView
        // Moves the finger so that moveView's left edge lands on the slot's left edge in page
        // coordinates; for example, root left 400, slot left 20 and moveView left 100 give dx 320.
        // When toSlot is false this is 0, so the finger lets go where it pressed.
        val dx = if (toSlot) page.answerViewsRoot.left + slot.left - page.moveView.left else 0
        val dy = if (toSlot) page.answerViewsRoot.top + slot.top - page.moveView.top else 0
        // The event times t+50 and t+60 follow the 50 ms idle, and the coordinates keep the
        // 10-pixel offset of the DOWN.
        page.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f + dx, 10f + dy, 0))
        page.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10f + dx, 10f + dy, 0))
    }

    @Test
    fun twoMissesThenTheRightSlotGiveTwoStarsSubmitted() {
        // Gives the guide audio and both option audios play info, so the intro can finish and slot
        // 0 can open.
        listOf("mm_guide", "mm_audio_0", "mm_audio_1").forEach { server.data().setPlayInfo(it, 100, false) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = MindMapViewGroup(activity)
        val lego = LegoInteractionModel(id = "lego-67", componentCode = 67, questionPattern = "flow-chart",
            audio = LegoAudio(vid = "mm_guide"), multipleQuestions = listOf(question(0), question(1)))
        page.render(CommonPageModel(classId = "c101", moduleSeqNo = 1, moduleType = 5), lego, container, 0L, 0, 1, null)
        activity.setContentView(page)

        // intro clip, entrance, guide audio: then slot 0 opens for dragging
        waitFor { page.isMoveAbleDrag && page.answerViewSet[0].outerView.alpha == 1f }
        // Each miss must bring the dragged copy back off the page and allow dragging again, and it
        // must leave option 0 visible in the tray.
        repeat(2) {
            drag(page, 0, toSlot = false)
            waitFor { page.moveView.parent == null && page.isMoveAbleDrag }
            assertEquals(View.VISIBLE, page.findViewById<ViewGroup>(R.id.llContainer).findViewWithTag<View>(0).visibility)
        }
        // The third drag, onto the slot, answers question 0 and leads to the submit.
        drag(page, 0, toSlot = true)
        waitFor { server.data().quizAnswers().isNotEmpty() }

        // Two misses give detail.number 2 and a score of 2.
        val answer = server.data().quizAnswers().last()
        assertEquals("c101", answer.get("class_id").asString)
        assertEquals(2, answer.get("score").asInt)
        assertEquals(2, answer.getAsJsonObject("detail").get("number").asInt)
        assertEquals("300", answer.get("id").asString) // the slot's question
    }

    // the activity of the page oneSlotPageWithItsOptionDropped made
    private lateinit var host: org.robolectric.android.controller.ActivityController<AppCompatActivity>

    /** A one-slot mind map whose answer video lasts 3 s, with the right option dropped into the slot. */
    private fun oneSlotPageWithItsOptionDropped(): MindMapViewGroup {
        // Only the answer video is long, so it is still playing when the callers pause, resume or
        // destroy.
        listOf("mm_guide", "mm_audio_0").forEach { server.data().setPlayInfo(it, 100, false) }
        server.data().setPlayInfo("mm_video_0", 3000, false)
        // Kept in host so that leavingTheLesson... can drive the same activity's lifecycle.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = host.get()
        val page = MindMapViewGroup(activity)
        val lego = LegoInteractionModel(id = "lego-67", componentCode = 67, questionPattern = "flow-chart",
            audio = LegoAudio(vid = "mm_guide"), multipleQuestions = listOf(question(0)))
        page.render(CommonPageModel(classId = "c101", moduleSeqNo = 1, moduleType = 5), lego, container, 0L, 0, 1, null)
        activity.setContentView(page)
        waitFor { page.isMoveAbleDrag && page.answerViewSet[0].outerView.alpha == 1f }
        // Returns right after the drop without waiting; each caller then waits for the video state
        // it needs.
        drag(page, 0, toSlot = true)
        return page
    }

    // pauseInteraction and resumeInteraction: what the lesson host does when the app goes to the background and back
    @Test
    fun theAnswerVideoPausesInTheBackgroundAndGoesOnAtResumeButNotOnceEnded() {
        val page = oneSlotPageWithItsOptionDropped()
        waitFor { page.videoPlayer?.isPlaying() == true }
        page.pauseInteraction()
        assertFalse(page.videoPlayer!!.isPlaying())
        page.resumeInteraction()
        assertTrue(page.videoPlayer!!.isPlaying())
        // The video view leaves the page once the 3 s video ends; after that, a pause and resume
        // must not start it again.
        waitFor { page.videoView.parent == null }
        page.pauseInteraction()
        page.resumeInteraction()
        assertFalse(page.videoPlayer!!.isPlaying())
    }

    @Test
    fun anAnswerVideoThatStartsAtResumePausesInTheBackgroundToo() {
        val page = oneSlotPageWithItsOptionDropped()
        page.pauseInteraction() // the success animation ends in the background: the video waits for the resume
        // The video view is attached while the page is paused, but playback has not started.
        waitFor { page.videoView.parent != null }
        assertFalse(page.videoPlayer!!.isPlaying())
        page.resumeInteraction()
        waitFor { page.videoPlayer!!.isPlaying() }
        page.pauseInteraction()
        assertFalse(page.videoPlayer!!.isPlaying())
    }

    @Test
    fun leavingTheLessonWhileTheAnswerVideoPlaysStopsTheVideo() {
        val page = oneSlotPageWithItsOptionDropped()
        waitFor { page.videoPlayer?.isPlaying() == true }
        // Runs pause, stop and destroy in lifecycle order; the video must not be playing after the
        // activity is destroyed.
        host.pause().stop().destroy()
        assertFalse(page.videoPlayer!!.isPlaying())
    }

    @Test
    fun miniGamePageStartsTheGameAndItsHideLoadingCallLiftsTheCover() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = MiniGameView(activity)
        page.render(CommonPageModel(classId = "c71", moduleType = 5),
            LegoInteractionModel(id = "lego-71", componentCode = 71, gameAppId = "g71", gameName = "Fruit"), container, 0L, 0, 1, null)
        activity.setContentView(page)
        // The page's first child is the GameView that hosts the game.
        val gameView = page.getChildAt(0) as GameView
        // The game instance is created after render, so the test waits for it before sending the
        // bridge message.
        waitFor { gameView.gameInstance() != null }
        // The loading cover is on the page before the game's hide-loading call.
        assertTrue(page.findViewById<View>(R.id.loadingContainer) != null)

        (gameView.gameInstance() as SimpleMiniGame).postMessageFromGame(9,
            JSONObject().put("eventName", "ef.gameHideLoading").put("data", JSONObject()),
            object : IGameMessageChannel.IGameMessageCallback {
                // The reply to the bridge call is not checked, so both callbacks are empty.
                override fun onSuccess(eventId: Int, result: JSONObject) {}
                override fun onError(eventId: Int, result: JSONObject?, error: Throwable) {}
            })
        // Lifting the cover removes it from the view tree, so the lookup becomes null.
        waitFor { page.findViewById<View>(R.id.loadingContainer) == null }
        // Lifting the cover does not close the container.
        assertEquals(0, closed)
    }

    @Test
    fun miniGamePageWithoutAGameClosesAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = MiniGameView(activity)
        page.render(CommonPageModel(classId = "c71", moduleType = 5), LegoInteractionModel(id = "lego-71", componentCode = 71),
            container, 0L, 0, 1, null)
        // The count is checked right after render with no wait, so a model without a game closes
        // the container during render itself.
        assertEquals(1, closed)
        // No game instance is made for such a model.
        assertNull((page.getChildAt(0) as GameView).gameInstance())
    }
}
