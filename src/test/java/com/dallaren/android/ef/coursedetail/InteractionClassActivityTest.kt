package com.dallaren.android.ef.coursedetail

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionClassViewModel
import com.ss.android.init.tasks.ResourceManagerInitTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The video lesson as course detail opens it: a tap on the module routes to
 * //coursedetail/interactionClass; the lesson loads its lego data, plays the video through the
 * engine stand-in, back asks quit or continue, the end sends
 * module_finish and class_finish and shows the settlement, whose "next" reaches course detail,
 * which opens the next module.
 */
@RunWith(RobolectricTestRunner::class)
class InteractionClassActivityTest {
    private lateinit var server: EfApiServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server = TestApp.boot()
        // the click throttle is process-wide: a start of the app has it open
        com.dallaren.android.ui.view.ThrottledClickListener.setEnabled(true)
        ResourceManagerInitTask().run()
        routes = TestApp.recordRoutes { it.substringBefore("?").endsWith("//coursedetail/interactionClass") }
        server.data().setPlayInfo("vc_c101_1", 5_000, false)
        server.data().buyCourse(1) // the user owns c101, whose modules it opens
        // the course store outlives a test (the lock of the controls is kept there)
        com.dallaren.android.ef.coursedetail.cache.CourseStore.clearAll()
    }

    // the lesson routes this test opened
    private lateinit var routes: ArrayList<RouteIntent>

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun find(root: View, text: String): View? = TestApp.find(root, text)

    private fun waitFor(condition: () -> Boolean) = TestApp.waitFor(100, condition)

    private fun clickInDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openLessonFromCourseDetail(): InteractionClassActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(app, CourseDetailActivity::class.java).putExtra("class_id", "c101")).setup().get()
        val list = detail.findViewById<View>(R.id.recyclerView)
        waitFor { find(list, "热身视频") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var row: View = find(list, "热身视频")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val route = routes.single()

        val lesson = Robolectric.buildActivity(InteractionClassActivity::class.java,
            Intent(app, InteractionClassActivity::class.java).putExtras(route.extra)).setup().get()
        waitFor { lesson.findViewById<android.widget.ProgressBar>(R.id.videoSeekBar).progress > 0 }
        return lesson
    }

    @Test
    fun lessonFromCourseDetailPlaysAsksOnBackAndItsSettlementOpensTheNextModule() {
        val lesson = openLessonFromCourseDetail()

        // back asks to quit or go on; going on keeps the lesson
        lesson.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lesson.dialog!!.isShowing)
        clickInDialog(lesson.getString(R.string.ef_coursedetail_quit_cancel))
        assertNull(lesson.dialog)
        assertTrue(!lesson.isFinishing)

        // the end: module_finish, class_finish (need_finish), then the settlement
        waitFor { lesson.isSettlementVisible() }
        val after = EfApi.getClassDetail(Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest().apply { classId = "c101" }).blockingFirst()
        assertTrue(after.data.moduleSummaryList.first { it.moduleSeqNo == 1 }.finished)

        // "next" reaches course detail, which opens module 2 and closes the lesson
        lesson.findViewById<View>(R.id.tvNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, routes.last().extra.getIntExtra("module_seq_no", 0))
        assertTrue(lesson.isFinishing)
    }

    @Test
    fun quittingFromTheBackDialogClosesTheDialogWithTheLesson() {
        val lesson = openLessonFromCourseDetail()

        lesson.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = lesson.dialog!!
        clickInDialog(lesson.getString(R.string.ef_coursedetail_quit))
        assertTrue(lesson.isFinishing)
        assertTrue(!dialog.isShowing)
    }

    private fun webViews(root: View): List<android.webkit.WebView> = when (root) {
        is android.webkit.WebView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { webViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun h5ModuleLoadsItsPageUploadsItsRecordingAndThePagesFinishSettlesTheModule() {
        SmartRouter.buildRoute(app, "//coursedetail/interactionClassWeb").withParam("class_id", "c101")
            .withParam("module_type", 5).withParam("module_seq_no", 5).withParam("module_name", "趣味练习").open()
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(InteractionClassWebActivity::class.java, intent).setup().get()
        val url = shadowOf(webViews(page.window.decorView).single()).lastLoadedUrl
        assertTrue(url, url.contains("/ef/ppt/?") && url.endsWith("class_id=c101&module_seq_no=5&module_type=5"))

        val bridge = ServiceManager.getService(com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi::class.java)
        val context = object : com.bytedance.sdk.bridge.model.BridgeContext(page) {
            override fun callback(result: com.bytedance.sdk.bridge.model.BridgeResult) {}
        }
        // the page's recording goes up through the question service, then its answer is submitted
        val take = java.io.File.createTempFile("take", ".wav").apply { writeBytes(ByteArray(64)) }
        bridge.uploadSmallTestRecordFile(context, take.path, "q-9", 3, 4, true, 0, 0, "i-9")
        waitFor { server.data().quizAnswers().isNotEmpty() }
        assertEquals("c101", server.data().quizAnswers().last().get("class_id").asString)
        assertTrue(server.data().quizAnswers().last().get("vid").asString.startsWith("video_"))

        // the page calls the ef bridge's lessonModuleFinish: module_finish, then the settlement
        bridge.lessonModuleFinish(context, 2)
        waitFor { page.isSettlementVisible() }
        val after = EfApi.getClassDetail(Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest().apply { classId = "c101" }).blockingFirst()
        assertTrue(after.data.moduleSummaryList.first { it.moduleSeqNo == 5 }.finished)
    }

    @Test
    fun h5PagesTrackCarriesTheClassAndItsSettlementRestudyReopensTheModule() {
        // course detail of c101 is open: it binds the class for tracking and hears the settlement
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(app, CourseDetailActivity::class.java).putExtra("class_id", "c101")).setup().get()
        waitFor { find(detail.findViewById<View>(R.id.recyclerView), "热身视频") != null }
        waitFor { com.dallaren.android.ef.coursedetail.cache.ResourceInterceptCache.getGeckoHtmlConfig().isNotEmpty() }
        SmartRouter.buildRoute(app, "//coursedetail/interactionClassWeb").withParam("class_id", "c101")
            .withParam("module_type", 5).withParam("module_seq_no", 5).withParam("module_name", "趣味练习").open()
        val page = Robolectric.buildActivity(InteractionClassWebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the page path comes from the server's H5 config, which course detail fetched
        assertTrue(shadowOf(webViews(page.window.decorView).single()).lastLoadedUrl.contains("/ef/ppt/?interactive=true&"))
        val bridge = ServiceManager.getService(com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi::class.java)
        val context = object : com.bytedance.sdk.bridge.model.BridgeContext(page) {
            override fun callback(result: com.bytedance.sdk.bridge.model.BridgeResult) {}
        }

        // the page's interactionTrack goes out as an app event with the class's fields (the app's tracker logs it)
        bridge.interactionTrack(context, "ppt_page_show", org.json.JSONObject().put("page", 3))
        shadowOf(Looper.getMainLooper()).idle()
        val (name, logged) = org.robolectric.shadows.ShadowLog.getLogsForTag(com.ss.android.common.applog.AppLog.TAG)
            .map { it.msg }.last { it.startsWith("event ppt_page_show ") }.removePrefix("event ").split(" ", limit = 2)
        val params = org.json.JSONObject(logged)
        assertEquals("ppt_page_show", name)
        assertEquals(3, params.getInt("page"))
        assertEquals("c101", params.getString("class_id"))

        // the module done, "restudy" on the settlement has course detail open the module again
        bridge.lessonModuleFinish(context, 2)
        waitFor { page.isSettlementVisible() }
        page.findViewById<View>(R.id.tvRestart).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, routes.last { it.extra.getStringExtra("class_id") == "c101" }.extra.getIntExtra("module_seq_no", 0))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theLiveReplayPlaysTheGameVideoWithItsQuizzesAndClosesWithoutASettlement() {
        server.data().setPlayInfo("vc_c101_11", 60_000, false)
        // as the live report's "next" opens it
        SmartRouter.buildRoute(app, "//coursedetail/interactionClass").withParam("class_id", "c101").withParam("module_type", 11)
            .withParam("module_seq_no", 1).withParam("enter_from", "click_replay_live_finish").open()
        val replay = Robolectric.buildActivity(InteractionClassActivity::class.java,
            Intent(app, InteractionClassActivity::class.java).putExtras(routes.last().extra)).setup().get()
        // the window hands the video its surface: the first frame shows the video's controls
        val video = replay.findViewById<android.view.TextureView>(R.id.textureView)
        video.surfaceTextureListener!!.onSurfaceTextureAvailable(android.graphics.SurfaceTexture(false), video.width, video.height)
        // the game video runs a minute; each of its three quizzes waits for its answer (a finger on "red", the
        // controls up under the page), then the replay closes
        val answered = mutableSetOf<View>()
        for (s in 1..120) if (!replay.isFinishing) {
            find(replay.window.decorView, "red")?.let { if (answered.add(it)) {
                assertTrue((replay.findViewById<View>(R.id.clVideoControl).parent as View).isShown)
                TestApp.tap(it)
            } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(20)
        }
        assertEquals(3, answered.size)
        assertTrue(replay.isFinishing)
        assertTrue(!replay.isSettlementVisible())
        val after = EfApi.getClassDetail(Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest().apply { classId = "c101" }).blockingFirst()
        assertTrue(after.data.moduleSummaryList.none { it.finished })
    }

    @Test
    fun lessonControlsPauseAndPlayLockAndSwitchResolution() {
        val lesson = openLessonFromCourseDetail()
        val seekBar = lesson.findViewById<android.widget.ProgressBar>(R.id.videoSeekBar)
        fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // the video's first frame (the window hands the TextureView its surface) shows the controls
        val video = lesson.findViewById<android.view.TextureView>(R.id.textureView)
        video.surfaceTextureListener!!.onSurfaceTextureAvailable(android.graphics.SurfaceTexture(false), video.width, video.height)
        waitFor { lesson.findViewById<View>(R.id.viewPlay).isShown }

        // pause stops the progress, play goes on
        lesson.findViewById<View>(R.id.viewPlay).performClick()
        idle(600)
        val paused = seekBar.progress
        idle(1_000)
        assertEquals(paused, seekBar.progress)
        lesson.findViewById<View>(R.id.viewPlay).performClick()
        waitFor { seekBar.progress > paused }
        idle(600) // the controls' clicks share one 500 ms throttle

        // the resolution panel, over the hidden play, lock, back and seek bar, switches to high
        lesson.findViewById<View>(R.id.tvCurrentResolution).performClick()
        idle(600)
        assertTrue(lesson.findViewById<View>(R.id.tvHighResolution).isShown)
        assertTrue(listOf(R.id.viewPlay, R.id.viewLock, R.id.viewBack, R.id.videoSeekBar).none { lesson.findViewById<View>(it).isShown })
        lesson.findViewById<View>(R.id.tvHighResolution).performClick()
        waitFor { lesson.findViewById<TextView>(R.id.tvCurrentResolution).text.toString() ==
            lesson.getString(R.string.ef_coursedetail_high_resolution) }

        // the controls hide; a tap on the video brings them back
        val control = lesson.findViewById<View>(R.id.clVideoControl).parent as View
        waitFor { lesson.findViewById<View>(R.id.viewLock).visibility == View.GONE }
        control.performClick()
        waitFor { lesson.findViewById<View>(R.id.viewLock).isShown }
        idle(600)

        // locking hides play and back, and a double tap on the video then leaves playback alone
        lesson.findViewById<View>(R.id.viewLock).performClick()
        waitFor { lesson.findViewById<View>(R.id.viewPlay).visibility == View.GONE }
        control.performClick()
        control.performClick()
        idle(1_000)
        waitFor { seekBar.progress > paused + 1_000 }

        // the controls hide after five seconds; a tap shows them (still locked), and the lock unlocks
        waitFor { lesson.findViewById<View>(R.id.viewLock).visibility == View.GONE }
        control.performClick()
        waitFor { lesson.findViewById<View>(R.id.viewLock).visibility == View.VISIBLE }
        assertEquals(View.GONE, lesson.findViewById<View>(R.id.viewPlay).visibility)
        idle(600)
        lesson.findViewById<View>(R.id.viewLock).performClick()
        waitFor { lesson.findViewById<View>(R.id.viewPlay).visibility == View.VISIBLE }
    }

    @Test
    fun choosingAResolutionClosesThePanelAndBringsBackTheControls() {
        val lesson = openLessonFromCourseDetail()
        val video = lesson.findViewById<android.view.TextureView>(R.id.textureView)
        video.surfaceTextureListener!!.onSurfaceTextureAvailable(android.graphics.SurfaceTexture(false), video.width, video.height)
        waitFor { lesson.findViewById<View>(R.id.viewPlay).isShown }
        lesson.findViewById<View>(R.id.tvCurrentResolution).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        lesson.findViewById<View>(R.id.tvHighResolution).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(!lesson.findViewById<View>(R.id.tvHighResolution).isShown)
        assertTrue(listOf(R.id.viewPlay, R.id.viewBack, R.id.videoSeekBar).all { lesson.findViewById<View>(it).isShown })
    }

    @Test
    fun nearestInteractionPointSnapsWithinTwoSeconds() {
        val points = mapOf(10_000L to listOf(1), 30_000L to listOf(2))
        val vm = InteractionClassViewModel(com.dallaren.android.ef.coursedetail.state.InteractionClassState())
        assertEquals(10_000L, vm.findNearestPlayTimeKey(11_500L, points))
        assertEquals(30_000L, vm.findNearestPlayTimeKey(28_100L, points))
        assertNull(vm.findNearestPlayTimeKey(20_000L, points))
    }
}
