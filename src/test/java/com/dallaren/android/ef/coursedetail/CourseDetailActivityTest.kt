/*
 * Checks course detail end to end in Robolectric against a local API server, with courses 1 and 2
 * bought, the click throttle enabled and the resource manager initialized in setUp. setUp also
 * registers a SmartRouter interceptor that lets the course detail route through but records and
 * consumes every other route, so module taps can be checked by their route URL and extras without
 * opening anything. The tests open CourseDetailActivity either from its route or from an intent
 * with class_id, finish modules or classes straight through EfApi, and cycle the activity
 * lifecycle to make the screen reload, which stands for returning from a module. Two tests at the
 * end call ModuleState resolution and CourseCacheManager directly, without a screen.
 */
package com.dallaren.android.ef.coursedetail

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_v1_get_evaluation_question.proto.Pb_EfApiClassV1GetEvaluationQuestion
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.coursedetail.cache.CourseCacheManager
import com.dallaren.android.ef.coursedetail.cache.ResourceInterceptCache
import com.dallaren.android.ef.coursedetail.model.ModuleState
import com.dallaren.android.ef.coursedetail.model.resolveState
import com.ss.android.init.tasks.ResourceManagerInitTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Course detail as the app opens it: the route starts CourseDetailActivity, the fragment loads
 * get_class_detail from the API server stand-in, preloads the modules' packages and lists the
 * modules; a tap opens the module by its type, a locked one toasts, no microphone asks for settings.
 */
@RunWith(RobolectricTestRunner::class)
class CourseDetailActivityTest {
    private lateinit var server: EfApiServer
    /**
     * Filled in setUp and read by the tests as the log of routes that were taken, oldest first.
     */
    private lateinit var routes: ArrayList<RouteIntent>
    private val app = TestApp.app

    @Before
    fun setUp() {
        server = TestApp.boot()
        server.data().buyCourse(1) // the user owns the classes it opens (c101, c102, c201, c202)
        server.data().buyCourse(2)
        // the click throttle is process-wide: a start of the app has it open
        com.dallaren.android.ui.view.ThrottledClickListener.setEnabled(true)
        ResourceManagerInitTask().run()
        // records, instead of opening, the routes it picks (added after the app's start: its router setup clears the interceptors)
        routes = ArrayList<RouteIntent>().also { list ->
            com.bytedance.router.SmartRouter.addInterceptor(object : com.bytedance.router.interceptor.IInterceptor {
                // Matches every route except course detail, so the course detail route still
                // resolves to its activity while module routes are caught.
                override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.originUrl.let { !it.contains("//coursedetail/coursedetail") }
                // ArrayList.add returns true, which consumes the route after recording it.
                override fun onInterceptRoute(context: android.content.Context, routeIntent: RouteIntent): Boolean = list.add(routeIntent)
            })
        }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The app's toast is a view added to the window manager. */
    @Suppress("UNCHECKED_CAST")
    private fun shownInWindow(text: String): Boolean {
        // Reads the private mViews list of WindowManagerGlobal by reflection, so any view added
        // straight to the window manager, including the toast, can be searched for its text.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.any { find(it, text) != null }
    }

    /**
     * Climbs from the row's text to the RecyclerView's direct child, which is the view that takes
     * the click. The name must be on screen, because find's result is forced with !!.
     */
    private fun moduleRow(root: View, name: String): View {
        var v: View = find(root, name)!!
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun routeOpensTheClassAndATapOpensTheModuleByItsType() {
        SmartRouter.buildRoute(app, "//coursedetail/coursedetail").withParam("class_id", "c101").withParam("enter_from", "course_list").open()
        // The router starts the activity through the application context, so Robolectric records
        // the intent on the app.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<View>(R.id.recyclerView)
        // The interactive classroom row shows that get_class_detail has loaded and the modules are
        // listed.
        waitFor { find(list, "互动课堂") != null }
        assertNotNull(find(list, "英语启蒙 · Day 1"))
        // the class cover (course_cover_image) is fetched from the API server stand-in and shown behind the header
        waitFor { activity.findViewById<android.widget.ImageView>(R.id.ivCover).drawable is android.graphics.drawable.BitmapDrawable }
        // and the dark mask over it, under the header's white texts
        waitFor { activity.findViewById<View>(R.id.ivMask).visibility == View.VISIBLE }

        // module 2 is locked until module 1 is finished
        moduleRow(list, "互动课堂").performClick()
        // Polls because the toast is added to the window after the click.
        waitFor { shownInWindow(activity.getString(R.string.ef_coursedetail_module_lock_desc)) }
        assertTrue(routes.isEmpty())

        // no microphone permission: the settings dialog, no module
        moduleRow(list, "热身视频").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(routes.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Lets two seconds of main-looper time pass before the same row is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        moduleRow(list, "热身视频").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one route was taken for the tap.
        val lesson = routes.single()
        assertEquals("//coursedetail/interactionClass", lesson.originUrl)
        assertEquals("c101", lesson.extra.getStringExtra("class_id"))
        assertEquals(1, lesson.extra.getIntExtra("module_seq_no", 0))
        // The resource key is built as lego/<class_id>_<module seq>.json, here c101 and module 1.
        assertEquals("lego/c101_1.json", lesson.extra.getStringExtra("resource_key"))
    }

    /** Back from the lesson's last module: the question sheet course detail shows. */
    private fun questionSheet(): android.app.Dialog {
        for (seq in 1..5) {
            EfApi.finishModule(Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest().apply {
                classId = "c102"; moduleSeqNo = seq; moduleType = seq
            }).blockingFirst()
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(app, CourseDetailActivity::class.java).putExtra("class_id", "c102")).setup()
        val list = controller.get().findViewById<View>(R.id.recyclerView)
        waitFor { find(list, "小游戏") != null }
        moduleRow(list, "小游戏").performClick()
        // The game is the sixth module, the one after the five finished above.
        assertEquals(6, routes.single().extra.getIntExtra("module_seq_no", 0))

        // back from the last module: the question sheet
        controller.pause().stop().restart().start().resume()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, "喜欢") } != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun theQuestionSheetsCloseClosesIt() {
        val sheet = questionSheet()
        sheet.findViewById<View>(R.id.ivQuit).performClick()
        waitFor { !sheet.isShowing }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun afterTheLastModuleTheQuestionSheetAsksAndSubmitsTheAnswer() {
        val sheet = questionSheet()
        // every option shows in its row
        val options = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvQuestions)
        // More than one option, and all of them are attached as children, so none is hidden below
        // the fold.
        assertTrue(options.adapter!!.itemCount > 1)
        assertEquals(options.adapter!!.itemCount, options.childCount)
        var option: View = find(sheet.window!!.decorView, "喜欢")!!
        while (option.parent !is androidx.recyclerview.widget.RecyclerView) option = option.parent as View
        // Tapping an option both submits the answer and closes the sheet.
        option.performClick()
        waitFor { !sheet.isShowing }
        // Asks the server for the question again: after the answer, its content comes back as an
        // empty string.
        val again = EfApi.getEvaluationQuestion(Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionRequest().apply {
            classId = "c102"
        }).blockingFirst()
        assertEquals("", again.data.content)
    }

    @Test
    fun aTrialClassRoutesEachModuleTypeAndOffersTheTrialCourseOnceAfterTheReport() {
        // a trial class (course type 3, package 114): small test, report, lesson, little artist
        server.data().setClassModules("c201", 3, 114, 9, 8, 1, 15)
        // Finishing modules 1 and 2 leaves the lesson (3) open and the little artist (4) locked.
        for (seq in 1..2) EfApi.finishModule(Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest().apply {
            classId = "c201"; moduleSeqNo = seq
        }).blockingFirst()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(app, CourseDetailActivity::class.java).putExtra("class_id", "c201")).setup()
        val activity = controller.get()
        val list = activity.findViewById<View>(R.id.recyclerView)
        // Advances the main looper by the given number of seconds.
        fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(s))
        waitFor { find(list, "随堂测") != null }

        // prefetch: the small test's module info (for the page's getModuleInfo) and page data, and
        // the lego data of the lesson before the lock
        waitFor { ResourceInterceptCache.getAssetContent("lego/c201_1.json") != null }
        waitFor { ServiceManager.getService(com.dallaren.android.ef.coursedetail.api.ICourseDetailApi::class.java)
            .fetchSmallTestModuleInfo("c201")?.moduleName == "随堂测" }
        // the prefetched lego answers with no host setting, where a request could not go out
        Thread.sleep(500); idle(1)
        // clearProperty returns the old host so the finally block can restore it for the tests
        // that follow. Without the host no request can go out, so a vid here proves the cache
        // answered.
        val host = System.clearProperty("ef.net.host")
        var vid: String? = null
        try {
            // Reads module 3's lego data through the prefetched cache. The first callback records
            // the vid on success, and the second ignores failure.
            LegoResourceFetcher.fetchByResourceKey("lego/c201_3.json", { vid = it.vid }, {})
            waitFor { vid != null }
        } finally {
            System.setProperty("ef.net.host", host)
        }
        // The vid follows the vc_<class>_<seq> pattern of the prefetched data.
        assertEquals("vc_c201_3", vid)

        // Each tap is followed by two seconds of looper time, so the route is recorded before the
        // assertion.
        moduleRow(list, "随堂测").performClick(); idle(2)
        assertEquals("//coursedetail/interactionClassWeb", routes.last().originUrl)
        moduleRow(list, "学习报告").performClick(); idle(2)
        // The report opens through the Flutter container, and the page is named in the route
        // extra.
        assertEquals("//flutter/container", routes.last().originUrl)
        assertEquals("/ef_free_course_report", routes.last().extra.getStringExtra("route"))

        // back from the report: the trial-course image, whose tap opens the trial-course page
        controller.pause().stop().restart().start().resume()
        waitFor { activity.supportFragmentManager.findFragmentByTag("TrialCourseDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TrialCourseDialog") as androidx.fragment.app.DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.ivSellImage).performClick(); idle(1)
        assertTrue(routes.last().extra.getStringExtra("url")!!.endsWith("/trial-course?source=course_map_page"))
        // Tapping the image also dismisses the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("TrialCourseDialog"))

        // the lesson done, the little artist opens the dance recorder; the trial course is not offered again
        EfApi.finishModule(Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest().apply {
            classId = "c201"; moduleSeqNo = 3
        }).blockingFirst()
        controller.pause().stop().restart().start().resume()
        // Taps again on each poll, since the row may still be locked until the reload after the
        // lifecycle cycle has arrived.
        waitFor {
            moduleRow(list, "小小艺术家").performClick(); idle(1)
            routes.last().originUrl == "//dancer/danceRecorder"
        }
        assertEquals("c201", routes.last().extra.getStringExtra("class_id"))
        // A second return does not show the trial course again: it is offered once.
        assertNull(activity.supportFragmentManager.findFragmentByTag("TrialCourseDialog"))

        // the recorder plays the dance's reference video while a take is recorded
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Builds the recorder from the recorded route's extras, as the router would have opened
        // it.
        val recorder = Robolectric.buildActivity(com.dallaren.android.ef.dancer.DanceRecorderActivity::class.java,
            Intent(app, com.dallaren.android.ef.dancer.DanceRecorderActivity::class.java).putExtras(routes.last().extra)).setup().get()
        idle(2)
        recorder.findViewById<View>(R.id.ivStartStopRecord).performClick()
        // Polls while advancing the looper; the reference video's position moving past 0 shows it
        // plays during the take.
        waitFor { idle(1); recorder.findViewById<android.widget.SeekBar>(R.id.seekBarPlayPosition).progress > 0 }
    }

    @Test
    fun theVideoCallModuleShowsOnceTheClassIsFinishedAndATapOpensTheCall() {
        // a class whose last module is the teacher video call (type 10)
        server.data().setClassModules("c202", 1, 0, 1, 10)
        EfApi.finishModule(Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest().apply {
            classId = "c202"; moduleSeqNo = 1
        }).blockingFirst()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(app, CourseDetailActivity::class.java).putExtra("class_id", "c202")).setup()
        val list = controller.get().findViewById<View>(R.id.recyclerView)
        waitFor { find(list, "热身视频") != null }
        // Before the class is finished, the call module is not listed, even with module 1 done.
        assertNull(find(list, "视频通话"))

        // the class finished, the call follows the modules and a tap opens it
        EfApi.finishClass(com.bytedance.ef.ef_api_class_v1_class_finish.proto.Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishRequest().apply {
            classId = "c202"
        }).blockingFirst()
        // The class was finished on the server, so only the reload on resume shows the call.
        controller.pause().stop().restart().start().resume()
        waitFor { find(list, "视频通话") != null }
        // Taps and advances the looper on each poll until the call route is recorded.
        waitFor {
            moduleRow(list, "视频通话").performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            routes.lastOrNull()?.originUrl == "//facetime/entrance"
        }
        val call = routes.last().extra
        assertEquals("c202", call.getStringExtra("class_id"))
        assertEquals(10, call.getIntExtra("module_type", 0))
        // The call keeps its place as module 2, after the single module before it.
        assertEquals(2, call.getIntExtra("module_seq_no", 0))
    }

    @Test
    fun blankClassIdClosesTheScreen() {
        // No class_id extra: the activity finishes in onCreate and adds no fragment.
        val activity = Robolectric.buildActivity(CourseDetailActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun moduleStateFollowsLockFirstThenFinished() {
        // Lock is checked before finished. Locked and finished gives Lock. Unlocked and not
        // finished gives Unlock. Unlocked and finished gives Finish.
        val s = Pb_EfApiCommon.ClassV1ModuleSummary()
        s.unlocked = false; s.finished = true
        assertEquals(ModuleState.Lock, resolveState(s))
        s.unlocked = true; s.finished = false
        assertEquals(ModuleState.Unlock, resolveState(s))
        s.finished = true
        assertEquals(ModuleState.Finish, resolveState(s))
    }

    @Test
    fun classWithoutPackagesNeedsNoPreloadAndAFailedDownloadReportsOnce() {
        // A module with no resource package URL has nothing to download.
        val detail = Pb_EfApiCommon.ClassV1Detail().apply {
            classId = "c-none"
            moduleSummaryList = listOf(Pb_EfApiCommon.ClassV1ModuleSummary().apply { moduleType = 1 })
        }
        // With no packages everything counts as cached, and preloadPackages returns false because
        // no download starts; this lets a null callback pass.
        assertTrue(CourseCacheManager.isAllPackagesCached(detail))
        assertFalse(CourseCacheManager.preloadPackages(detail, null))

        val results = ArrayList<Boolean>()
        // Two package URLs that the server does not hold, so both downloads fail.
        val missing = Pb_EfApiCommon.ClassV1Detail().apply {
            classId = "c-missing"
            moduleSummaryList = listOf("/static/none/a_1.zip", "/static/none/a_2.zip").map { url ->
                Pb_EfApiCommon.ClassV1ModuleSummary().apply { resourcePackageUrl = url }
            }
        }
        val callback = object : CourseCacheManager.PreloadCallback {
            override fun onPreloadFinished(success: Boolean) { results.add(success) }
        }
        assertFalse(CourseCacheManager.isAllPackagesCached(missing))
        // True means a preload started, and isPreloading then reports it as running.
        assertTrue(CourseCacheManager.preloadPackages(missing, callback))
        assertTrue(CourseCacheManager.isPreloading(missing))
        // Waits until a result was reported and the preload is no longer running.
        waitFor { results.isNotEmpty() && !CourseCacheManager.isPreloading(missing) }
        // Gives a late second report time to arrive before the check, so a duplicate would show as
        // a second entry.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Two failed packages still give a single callback, with false.
        assertEquals(listOf(false), results)
    }
}
