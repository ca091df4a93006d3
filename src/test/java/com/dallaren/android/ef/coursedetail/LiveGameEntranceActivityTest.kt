package com.dallaren.android.ef.coursedetail

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_live_match_v2_live_quiz_submit.proto.Pb_EfApiClassLiveMatchV2LiveQuizSubmit
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.ui.DateUtils2
import com.selrirex.android.networktime.api.NetworkTimeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.abs

/**
 * The live game entrance as the app opens it (ICourseDetailApi's delegator → route
 * //ef/livegame/entrance): the lobby counts down to the next session from server time, opens the
 * room once the session is near, and swaps to the report when the last session is over; the
 * report (back from a finished game) shows the result, its detail sheet, the share reward and the replay.
 */
@RunWith(RobolectricTestRunner::class)
class LiveGameEntranceActivityTest {
    private lateinit var server: EfApiServer
    private lateinit var routes: ArrayList<RouteIntent>
    private val app = TestApp.app

    @Before
    fun setUp() {
        server = TestApp.boot()
        // the click throttle is process-wide: a start of the app has it open
        com.dallaren.android.ui.view.ThrottledClickListener.setEnabled(true)
        // records, instead of opening, the routes it picks (added after the app's start: its router setup clears the interceptors)
        routes = ArrayList<RouteIntent>().also { list ->
            com.bytedance.router.SmartRouter.addInterceptor(object : com.bytedance.router.interceptor.IInterceptor {
                override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.originUrl.let { !it.contains("//ef/livegame/entrance") }
                override fun onInterceptRoute(context: android.content.Context, routeIntent: RouteIntent): Boolean = list.add(routeIntent)
            })
        }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The app's toast carries its own view. */
    private fun toastShown(text: String) = ShadowToast.getLatestToast()?.view?.let { find(it, text) } != null

    private fun open(completed: Boolean) = shadowOf(app).nextStartedActivity.let { intent ->
        assertEquals(LiveGameEntranceActivity::class.java.name, intent.component!!.className)
        assertEquals(completed, intent.getBooleanExtra("has_completed_game", !completed))
        Robolectric.buildActivity(LiveGameEntranceActivity::class.java, intent).setup()
    }

    private fun text(activity: LiveGameEntranceActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun lobbyCountsDownOpensTheRoomAndTurnsToTheReportWhenTheSessionsAreOver() {
        // the server's clock stands at ten to the hour; sessions start on the hour, half past and the next hour
        val hour = 3_600_000L
        var offset = (50 * 60_000L - System.currentTimeMillis() % hour + hour) % hour
        if (offset < 60_000L) offset += hour
        server.data().setClockOffset(offset)
        // a server-time offset synced by an earlier test would outlive it: sync to this server
        com.selrirex.android.networktime.EfNetworkTimeManagerImpl::class.java.getDeclaredField("timeDiff").apply { isAccessible = true }.setLong(null, 0L)
        NetworkTimeManager.getServerTimeNow()
        waitFor { abs(NetworkTimeManager.getServerTimeNow() - System.currentTimeMillis() - offset) < 5_000 }
        val firstStart = (NetworkTimeManager.getServerTimeNow() / hour + 1) * hour

        EfCourseDetailDelegator.enterLiveGameEntranceActivity(app, "c101", 7L, "course_tab", false)
        val controller = open(completed = false)
        val lobby = controller.get()
        waitFor { text(lobby, R.id.tvNext)?.endsWith("后开始") == true }
        assertEquals(DateUtils2.formatHourMinute(firstStart), text(lobby, R.id.tvFirstGameStartTime))
        assertEquals(DateUtils2.formatHourMinute(firstStart + hour / 2), text(lobby, R.id.tvSecondGameStartTime))
        assertTrue(text(lobby, R.id.tvGameTitle)!!.endsWith("第1周 直播复习课"))
        assertEquals("即将开始", text(lobby, R.id.tvFirstGameStatus))

        // two minutes before the start the lobby lets the child in: the room opens for round 1 of 3
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8))
        controller.pause().stop().start().resume()
        waitFor { text(lobby, R.id.tvNext) == "进入游戏" }
        lobby.findViewById<View>(R.id.clNext).performClick()
        val room = routes.single { it.originUrl == "//livegame/room" }.extra
        assertEquals("c101", room.getStringExtra("class_id"))
        assertEquals(7L, room.getLongExtra("group_id", 0))
        assertEquals(1, room.getIntExtra("round_no", 0))
        assertEquals(3, room.getIntExtra("round_count", 0))

        // back after all sessions are over, without having taken part: the lobby gives way to the report
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        EfCourseDetailDelegator.enterLiveGameEntranceActivity(app, "c101", 7L, "course_tab", false)
        val later = open(completed = false).get()
        waitFor { later.supportFragmentManager.findFragmentById(R.id.flContainer) is LiveGameAfterFragment && text(later, R.id.tvWeek) == "第1周" }
    }

    @Test
    fun moreSessionsListsEverySessionWithTheNextOneMarkedAndIsTracked() {
        // the server-time offset outlives a test while the test clock restarts: sync it to this server
        val timeDiff = com.selrirex.android.networktime.EfNetworkTimeManagerImpl::class.java.getDeclaredField("timeDiff").apply { isAccessible = true }
        timeDiff.setLong(null, 0L)
        NetworkTimeManager.getServerTimeNow()
        waitFor { abs(NetworkTimeManager.getServerTimeNow() - System.currentTimeMillis()) < 5_000 }
        try {
            EfCourseDetailDelegator.enterLiveGameEntranceActivity(app, "c101", 7L, "course_tab", false)
            val lobby = open(completed = false).get()
            waitFor { text(lobby, R.id.tvFirstGameStatus) == "即将开始" }
            lobby.findViewById<View>(R.id.layMoreSessions).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = lobby.supportFragmentManager.findFragmentByTag("LiveGameSessionsDialog") as androidx.fragment.app.DialogFragment
            val rows = listOf(R.id.gvMorning, R.id.gvAfternoon, R.id.gvEvening).flatMap { id ->
                val grid = dialog.requireView().findViewById<android.widget.GridView>(id)
                (0 until (grid.adapter?.count ?: 0)).map { grid.adapter.getView(it, null, grid).findViewById<TextView>(R.id.tvStartTime) }
            }
            // the three sessions of the day, the next one (the first) enabled
            assertEquals(3, rows.size)
            assertEquals(listOf(text(lobby, R.id.tvFirstGameStartTime), text(lobby, R.id.tvSecondGameStartTime)), rows.take(2).map { it.text.toString() })
            assertEquals(listOf(true, false, false), rows.map { it.isEnabled })
            // the app's tracker logs the event
            assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag(com.ss.android.common.applog.AppLog.TAG)
                .any { it.msg.startsWith("event click_more_live_session_button ") })

            dialog.requireView().findViewById<View>(R.id.ivClose).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(lobby.supportFragmentManager.findFragmentByTag("LiveGameSessionsDialog") == null)
        } finally {
            timeDiff.setLong(null, 0L)
        }
    }

    @Test
    fun theReportsStarsWaitForTheCourseTabWhichTakesThemWhenItStartsAgain() {
        for (i in 1..2) EfApi.submitLiveQuiz(Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitRequest().apply {
            classId = "c101"
            roomId = 7
            data = Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitData().apply { interactionId = "c101_live_$i"; correct = 1 }
        }).blockingFirst()
        EfCourseDetailDelegator.openCourseDetail(app, "c101", 7L, fromLiveGame = true)
        val report = open(completed = true).get()
        waitFor { text(report, R.id.tvStarCountValue) == "2" }
        val tracker = com.dallaren.android.ef.coursedetail.api.StepStateTracker
        waitFor { tracker.stepValues["c101"] == 2 }
        assertEquals(1, tracker.state)

        // the course tab's start takes the change (it patches that card, then reloads a short list)
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, com.dallaren.android.ef.course.CourseTabFragment()).commitNow()
        assertEquals(0, tracker.state)
        assertTrue(tracker.stepValues.isEmpty())
    }

    @Test
    fun reportShowsTheResultItsDetailTheShareRewardAndTheReplay() {
        // one right answer in the room; WeChat is on the device
        EfApi.submitLiveQuiz(Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitRequest().apply {
            classId = "c101"
            roomId = 7
            data = Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitData().apply { interactionId = "c101_live_1"; correct = 1 }
        }).blockingFirst()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

        EfCourseDetailDelegator.openCourseDetail(app, "c101", 7L, fromLiveGame = true)
        val controller = open(completed = true)
        val report = controller.get()
        waitFor { text(report, R.id.tvCorrectCountValue) == "1" }
        assertEquals("1", text(report, R.id.tvStarCountValue))
        // the report (like the lobby, in the same page and list) takes the whole window, not a corner of it
        val window = report.findViewById<View>(android.R.id.content)
        waitFor(20) { window.width > 0 && report.findViewById<View>(R.id.rlNoGame).let { it.width == window.width && it.height == window.height } }

        report.findViewById<View>(R.id.tvDetail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals("3", sheet.findViewById<TextView>(R.id.tvTotalCount).text.toString())
        assertEquals("1", sheet.findViewById<TextView>(R.id.tvRightCount).text.toString())
        sheet.dismiss()

        // the report is shared to WeChat Moments as a picture; the reward shows when the child is back
        report.findViewById<View>(R.id.flReport).performClick()
        waitFor { report.findViewById<View>(R.id.tvAddGgg).visibility == View.GONE }
        controller.pause().resume()
        waitFor { toastShown("瓜瓜币+3") }

        report.findViewById<View>(R.id.tvNext).performClick()
        val replay = routes.single { it.originUrl == "//coursedetail/interactionClass" }.extra
        assertEquals(11, replay.getIntExtra("module_type", 0))
        assertEquals("click_replay_live_finish", replay.getStringExtra("enter_from"))
    }
}
