package com.dallaren.android.ef.coursedetail

import android.app.Activity
import android.app.Application
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.coursedetail.chat.LiveBulletItemView
import com.dallaren.android.ef.coursedetail.widget.LiveGameCountDownView
import com.ss.android.edu.wsbusiness.WsBusinessManager
import com.ss.android.init.tasks.ResourceManagerInitTask
import com.airbnb.lottie.animation.content.DrawingContent
import com.airbnb.lottie.model.KeyPath
import com.airbnb.mvrx.withState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The live game room as the lobby opens it (//livegame/room): it enters the classroom, checks the
 * room at the classroom server, joins the signalling channel (a WebSocket to the API server
 * stand-in) and, the game being two minutes away, shows its first state: the countdown; an emoji
 * sent comes back through the chat pull into the bullet list. The room is a landscape page (a phone's size).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w731dp-h411dp-land")
class LiveGameRoomActivityTest {
    private val app = TestApp.app
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = TestApp.boot()
        ResourceManagerInitTask().run()
        // as the start's WsChannelInitTask does
        WsBusinessManager.init(app, null)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Moves the clock on by [millis] once the app's requests on their way (on its io threads, Rx's and the video
     * engine's) are back on the main looper. The game follows the server's clock and skips what the room missed, so
     * a clock that ran on while a reply was on its way would skip a quiz that a phone, whose round trips take
     * milliseconds of the game's time, shows.
     */
    private fun pass(millis: Long) {
        val main = shadowOf(Looper.getMainLooper())
        var root = Thread.currentThread().threadGroup
        while (root.parent != null) root = root.parent
        val deadline = System.currentTimeMillis() + 5_000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            main.idle()
            Thread.sleep(5)
            val threads = arrayOfNulls<Thread>(root.activeCount() + 16).also { root.enumerate(it) }
            val busy = threads.any { it != null && it.state == Thread.State.RUNNABLE && (it.name.startsWith("app-") || it.name.startsWith("RxCachedThreadScheduler") || it.name == "TTVideoEngine-io") }
            val io = com.dallaren.android.threadpool.PrekThreadPools.ioExecutor
            quiet = if (busy || io.activeCount > 0 || io.queue.isNotEmpty() || !main.isIdle) 0 else quiet + 1
        }
        main.idleFor(Duration.ofMillis(millis))
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) pass(50)
        assertTrue(condition())
    }

    private fun openRoom(): LiveGameRoomActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SmartRouter.buildRoute(host, "//livegame/room").withParam("class_id", "c101").withParam("group_id", 1L)
            .withParam("round_no", 1).withParam("round_count", 2).withParam("live_enter_from", "entrance_page").open(1111)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(LiveGameRoomActivity::class.java.name, intent.component!!.className)
        val room = Robolectric.buildActivity(LiveGameRoomActivity::class.java, intent).setup().get()
        // the window hands the video its surface: the first frame shows the video's controls over the room
        val video = room.findViewById<android.view.TextureView>(R.id.textureView)
        video.surfaceTextureListener!!.onSurfaceTextureAvailable(android.graphics.SurfaceTexture(false), video.width, video.height)
        waitFor { WsBusinessManager.isChannelConnected(10) }
        return room
    }

    @Test
    fun theRoomJoinsTheSignallingChannelAndCountsDownToTheGame() {
        val room = openRoom()
        val countDown = room.findViewById<LiveGameCountDownView>(R.id.liveGameCountDownView)
        waitFor { countDown.countDownTimeLeft > 0 }
        assertTrue(countDown.countDownTimeLeft in 100_000..120_000)
        assertEquals(View.VISIBLE, countDown.visibility)
        assertTrue(!room.isFinishing)

        // an emoji sent by a finger goes to the classroom server (with the room's user token), is pulled back and reaches
        // the room's bullet list; its bullet rises into the room's window with the sender's name and the emoji's picture
        TestApp.tap(room.findViewById<View>(R.id.ivEmoji0))
        waitFor { withState(LiveGameRoomActivity.getRoomViewModel(room)) { it.bulletList.isNotEmpty() } }
        val bullets = listOf(R.id.liveBulletView0, R.id.liveBulletView1, R.id.liveBulletView2, R.id.liveBulletView3)
            .map { room.findViewById<LiveBulletItemView>(it) }
        val shown = { b: View -> IntArray(2).also { b.getLocationInWindow(it) }[1].let { it >= 0 && it + b.height <= room.window.decorView.height } }
        waitFor { bullets.any { !it.getUserName().isNullOrEmpty() && shown(it) } }
        assertNotNull(bullets.first { !it.getUserName().isNullOrEmpty() }.findViewById<ImageView>(R.id.ivEmoji).drawable)
    }

    @Test
    fun anEvictionPushedOnTheSignallingChannelClosesTheRoomWithItsResult() {
        val room = openRoom()
        server.push("""{"cmd":2,"notify":{"msg_id":"m1","msg_type":16,"content":"{\"reason\":1}"}}""")
        waitFor { room.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(room).resultCode)
        assertTrue(shadowOf(room).resultIntent.getBooleanExtra("key_evicted", false))
    }

    @Test
    fun anEndedRoomFetchesTheStudyReportAndItsSettlementClosesTheRoomWithTheRoundResult() {
        server.data().setRoomStartsIn(-700)
        val room = openRoom()
        val container = room.findViewById<android.view.ViewGroup>(R.id.flInteractionContainer)
        waitFor { container.childCount == 1 && container.getChildAt(0) is com.dallaren.android.ef.coursedetail.animation.LivingSettlementAnimationView }
        // its rank animation loads and takes the rank and avatar pictures
        val rank = container.getChildAt(0).findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lavRank)
        waitFor { rank.composition != null }
        // the rank title drawn into its image_0 (单题最佳 第4名, no answer being right) lies whole inside the animation
        val title = RectF()
        (rank.resolveKeyPath(KeyPath("image_0")).single().resolvedElement as DrawingContent).getBounds(title, Matrix(), true)
        assertTrue("$title", title.width() > 0 && RectF(rank.composition!!.bounds).contains(title))
        TestApp.tap(room.findViewById<View>(R.id.llNext))
        assertTrue(room.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(room).resultCode)
        assertEquals("c101", shadowOf(room).resultIntent.getStringExtra("key_class_id"))
        assertTrue(!shadowOf(room).resultIntent.getBooleanExtra("key_complete", true)) // round 1 of 2
    }

    private fun find(root: View, text: String): View? {
        if (root is android.widget.TextView && root.text.toString() == text) return root.parent as View
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun inTheLiveGameTheQuizComesAtItsServerTimeAFingerAnswersItAndTheGamesSettlementClosesTheRoom() {
        // the room began 32 s ago by the app's server clock (whatever offset it keeps): past the 20 s rule video
        // and the 5.45 s interval the game stands at about 6.5 s, 3.5 s before its first quiz
        pass(0) // the start's ping for the server's clock has come back, so the app's server time jumps no more
        val skew = com.selrirex.android.networktime.api.NetworkTimeManager.getServerTimeNow() - System.currentTimeMillis()
        server.data().setRoomStartsIn(Math.floorDiv(skew - 32_000, 1000L))
        ShadowChoreographer.setPaused(true) // frames as the test's clock runs (the quiz's count-down ring would run it out on its own)
        val room = openRoom()
        val container = room.findViewById<android.view.ViewGroup>(R.id.flInteractionContainer)
        // an option takes a tap once it is laid out and its mask is gone (the question's audio wait is over)
        val tappable = { o: View? -> o != null && o.width > 0 && o.findViewById<View>(R.id.optionMask)?.visibility != View.VISIBLE }
        waitFor { tappable(find(container, "red")) }
        // both options lie on screen, each with a size a finger can tap
        for (text in listOf("red", "blue")) {
            val o = find(container, text)!!
            val at = IntArray(2).also { o.getLocationOnScreen(it) }
            assertTrue("$text at ${at[0]} width ${o.width}", o.width > 0 && o.height > 0 && at[0] >= 0 && at[0] + o.width <= room.window.decorView.width)
        }
        // the lego video plays from the server-time position, not from its start
        assertTrue(LiveGameRoomActivity.getVideoComponent(room).getCurrentPlayTime() >= 5_000)

        // a finger on "red" (the video's controls up under the page) answers: the page sends it (live_quiz_submit)
        // and, its countdown over, asks for the leaderboard, where the right answer puts the user third on the top-three view
        assertTrue(room.findViewById<View>(R.id.clVideoControl).parent.let { it is View && it.isShown })
        val first = find(container, "red")!!
        TestApp.tap(first)
        repeat(17) { pass(1000) }
        val vm = LiveGameRoomActivity.getRoomViewModel(room)
        waitFor { withState(vm) { it.top3ranks.size == 3 } }
        assertEquals(listOf("s1", "s2", "s0"), withState(vm) { it.top3ranks.map { r -> r.roomStudentId } })
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.liveGameTopThreeView).visibility)

        // a finger on the first emoji sends it
        TestApp.tap(room.findViewById<View>(R.id.ivEmoji0))
        waitFor { withState(vm) { it.bulletList.isNotEmpty() } }

        // the game plays on, a finger answers its two other quizzes; at its end the settlement shows over the
        // video's controls and a finger on 下一步 closes the room
        val answered = mutableSetOf(first)
        for (s in 1..120) if (find(container, "下一步") == null) {
            find(container, "red")?.takeIf { tappable(it) }?.let { if (answered.add(it)) TestApp.tap(it) }
            pass(1000)
        }
        assertEquals(3, answered.size)
        waitFor { room.findViewById<View>(R.id.llNext).let { it.hasOnClickListeners() && it.width > 0 && it.translationY == 0f } }
        assertTrue(room.findViewById<View>(R.id.clVideoControl).parent.let { it is View && it.isShown })
        TestApp.tap(room.findViewById<View>(R.id.llNext))
        waitFor { room.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(room).resultCode)
    }
}
