/*
 * Drives the course tab and its neighbours in Robolectric against a local API server, with the
 * user logged in by SMS and the level 1 course bought before every test. Tab tests attach
 * CourseTabFragment to a bare AppCompatActivity, poll the RecyclerView until the Day 3 row
 * appears, and then read the rows, tap cards or change the login state. Route tests register a
 * SmartRouter interceptor that records the matching intents instead of opening them, or they read
 * the intent Robolectric recorded as started. Most steps wait with waitFor, because loading goes
 * through the network and the main looper.
 */
package com.dallaren.android.ef.course

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.bytedance.sdk.account.c.AccountSdk
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.course.dialog.LiveGameStartDialog
import com.dallaren.android.ef.course.tracker.ParcelableLessonCard
import com.dallaren.android.ef.course.view.coursetab.CourseCommonTileView
import com.dallaren.android.ef.course.view.coursetab.CourseSimpleCardView
import com.dallaren.android.ef.course.view.coursetab.LiveGameCard
import com.airbnb.lottie.LottieAnimationView
import com.selrirex.android.account.api.AccountManagerDelegator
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

/**
 * Course tab jobs: the schedule from get_schedule_homepage grouped by date, a lesson card opening course
 * detail; the live-game start dialog opening //livegame/room; the bought-courses schedule behind
 * //course/schedule, from get_course_list and get_schedule_list once logged in; log-out and the refresh push;
 * a live card in its PK state shows its animation.
 */
@RunWith(RobolectricTestRunner::class)
class CourseTabFragmentTest {
    /**
     * A field initializer, so JUnit's new instance for each test boots a fresh app and server
     * before setUp logs in.
     */
    private val server = TestApp.boot()
    private val app = TestApp.app

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Before
    fun setUp() {
        logIn()
        // Must run after boot, because data() belongs to this test's server.
        server.data().buyCourse(1) // the user bought the level 1 course
    }

    /**
     * Logs in the way a user would: it requests a code for the number, reads the code the server
     * recorded through TestApp.sentCode, and logs in with it.
     */
    private fun logIn() {
        val mobile = "13700137001"
        val account = AccountSdk.getAccountApi(app)
        account.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        // Runs the callbacks posted to the main looper, so the code send has finished before the
        // login asks for it.
        shadowOf(Looper.getMainLooper()).idle()
        account.smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        // Fails here, and not later in a list assertion, if the login did not take effect.
        assertTrue(AccountManagerDelegator.isLogin())
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun courseTabShowsTheScheduleByDateAndALessonOpensCourseDetail() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CourseTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.recyclerView
        // The Day 3 row is the last lesson, so its presence means the schedule has loaded.
        waitFor { find(list, "语文 · Day 3") != null }
        // Three lessons a day apart (and the teacher's WeChat card of today, within them): one header a day.
        val views = (0 until list.childCount).map { list.getChildAt(it) }
        // Turns each child into a token. A date header becomes "date", and a lesson row becomes
        // its full title, found by the "Day n" text; the false argument lets the short text match
        // the longer title. Rows with neither are dropped by mapNotNull.
        val rows = views.mapNotNull { v ->
            when (v) {
                is CourseCommonTileView -> "date"
                else -> ((find(v, "Day 1", false) ?: find(v, "Day 2", false) ?: find(v, "Day 3", false)) as TextView?)?.text?.toString()
            }
        }
        // Lessons on three different days give a header before each lesson, in date order.
        assertEquals(listOf("date", "英语启蒙 · Day 1", "date", "思维 · Day 2", "date", "语文 · Day 3"), rows)
        // The one card that is neither a header nor a lesson, which mapNotNull dropped above.
        assertEquals(1, views.count { it is CourseSimpleCardView })
        var card = find(list, "英语启蒙 · Day 1")!!
        // Climbs from the title TextView to the list's direct child, so the click goes to the
        // whole row.
        while (card.parent !== list) card = card.parent as View
        card.performClick()
        // Robolectric records the intent instead of launching it, so the target and its extras can
        // be checked here.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(com.dallaren.android.ef.coursedetail.CourseDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("c101", intent.getStringExtra("class_id"))
    }

    /** Today's lesson, with a later day's group after its own, turns finished on course detail: the step is marked for the tab. */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun todaysLessonFinishedOnCourseDetailIsMarkedForTheTabThoughLaterDaysFollow() {
        // Runs the app's resource manager init, which the course detail screen opened below relies
        // on.
        com.ss.android.init.tasks.ResourceManagerInitTask().run()
        // the device's clock on today's date, as the schedule's begin times are (the tab asks DateUtils.isToday)
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CourseTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { find(fragment.recyclerView, "语文 · Day 3") != null }
        // withState reads the view model's current state synchronously. It takes the first lesson
        // card (cardType 1) whose begin time DateUtils calls today, and uses that card's classId.
        val today = com.airbnb.mvrx.withState(fragment.viewModel) { state ->
            state.courseData!!.first { it.cardType == 1 && android.text.format.DateUtils.isToday(it.lessonCard.beginTime) }.lessonCard.classId
        }
        assertTrue(today != "c103") // Day 3's group is built after today's

        // Opens course detail directly with that class, as the lesson card would.
        val detail = Robolectric.buildActivity(com.dallaren.android.ef.coursedetail.CourseDetailActivity::class.java,
            android.content.Intent(app, com.dallaren.android.ef.coursedetail.CourseDetailActivity::class.java).putExtra("class_id", today)).setup()
        // The warm-up module row means the class detail has loaded.
        waitFor { find(detail.get().findViewById(R.id.recyclerView), "热身视频") != null }
        // The class is finished on the server, outside the screen, so only a reload can show it.
        com.dallaren.android.ef.api.EfApi.finishClass(com.bytedance.ef.ef_api_class_v1_class_finish.proto.Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishRequest().apply {
            classId = today
        }).blockingFirst()
        // Takes the activity through stop and back to resume, which is the path for returning from
        // a lesson; course detail reloads on resume and can notice the finished class.
        detail.pause().stop().restart().start().resume()
        // Polls the tracker until it holds the value this test expects after the reload.
        waitFor { com.dallaren.android.ef.coursedetail.api.StepStateTracker.state == 2 }
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun logOutShowsTheLoginPageAndTheRefreshPushReloadsTheSchedule() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CourseTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.recyclerView
        waitFor { find(list, "语文 · Day 3") != null }

        // Logging out must clear the schedule and show the empty state that asks the user to log
        // in.
        AccountManagerDelegator.logout()
        waitFor { find(list, app.getString(R.string.ef_common_ui_empty_need_login_description)) != null }
        // The old rows must be gone, not just covered by the empty state.
        assertTrue(find(list, "语文 · Day 3") == null)

        // logged in again, the tab waits for the schedule push of the common channel to reload
        logIn()
        // Hands the built channel message straight to ThirdWsBusiness, as if it came from the
        // websocket. Without this message the tab does not reload after the new login.
        com.dallaren.android.websocket.ThirdWsBusiness.handleMessage(
            com.bytedance.common.wschannel.model.WsChannelMsg.a.bC(1).bD(1).bE(3).yQ())
        waitFor { find(list, "语文 · Day 3") != null }
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun aLessonNeedingNewerComponentsAsksForTheUpdateInsteadOfOpening() {
        // Clicks only reach the card's listener while the process-wide throttle is enabled.
        com.dallaren.android.ui.view.ThrottledClickListener.setEnabled(true)
        // c101 needs interaction components newer than this build supports (53); a newer app is offered
        server.data().setComponentVersion("c101", 60)
        // The server offers a newer app version, so the card has an update to point to.
        server.data().setLatestVersion(10900, true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CourseTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.recyclerView
        waitFor { find(list, "英语启蒙 · Day 1") != null }
        var card = find(list, "英语启蒙 · Day 1")!!
        while (card.parent !== list) card = card.parent as View
        // The card shows its update mark before any tap, from the component version alone.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tvUpdate).visibility)
        card.performClick()
        // The dialog may show after an async version check, so the test polls for it instead of
        // idling once.
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(find(dialog.window!!.decorView, app.getString(R.string.update_course_not_support_title)) != null)
        // The tap must not open course detail while the components are too old.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun liveGameStartDialogOpensTheRoom() {
        val routes = ArrayList<RouteIntent>()
        // Records each //livegame/room route and returns true to consume it, so no activity starts
        // and the intent can be read.
        SmartRouter.addInterceptor(object : IInterceptor {
            override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.originUrl.contains("//livegame/room")
            override fun onInterceptRoute(context: Context, routeIntent: RouteIntent): Boolean {
                routes.add(routeIntent)
                return true
            }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LiveGameStartDialog().apply {
            arguments = Bundle().apply {
                putInt("round_no", 2)
                putInt("round_count", 3)
                // The lesson card the dialog passes on. Its "7" comes back as group_id 7L in the
                // assertion below, so the dialog turns this string into a Long.
                putParcelable("lesson_card", ParcelableLessonCard("c_live", 1, "7", 1, 1, 1, "L1", 1L))
                putString("tab_name", "tab_course")
                putBoolean("start", true)
            }
        }
        // Showing the dialog commits a fragment transaction, and the idle call lets it run so
        // requireView has a view.
        dialog.showSafely(activity.supportFragmentManager, "live")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.tvEnterGame).performClick()
        // Exactly one route: the interceptor saw the tap once.
        assertEquals(1, routes.size)
        assertEquals("c_live", routes[0].extra.getStringExtra("class_id"))
        assertEquals(7L, routes[0].extra.getSerializableExtra("group_id"))
        // round_no is passed through from the dialog arguments (2), not the round count (3).
        assertEquals(2, routes[0].extra.getIntExtra("round_no", 0))
    }

    @Test
    fun boughtCoursesScheduleOpensFromItsRoute() {
        val launcher = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // open() returns true when the router resolved the route. The activity itself is recorded,
        // not launched, so it is built from the intent next.
        assertTrue(SmartRouter.buildRoute(launcher, "//course/schedule").open())
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(CourseBoughtActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CourseBoughtActivity::class.java, intent).setup().get()
        // Polls with a partial match until any Day 1 row of the bought schedule shows.
        waitFor { find(activity.window.decorView, "· Day 1", false) != null }

        // a finger on the title opens the type list flush under the title bar, and closes it again; the next open too
        com.dallaren.android.ui.view.ThrottledClickListener.setEnabled(true)
        val title = activity.findViewById<TextView>(R.id.tvToolbarTitle)
        val types = activity.findViewById<View>(R.id.rvCourseBoughtTypeView)
        val bar = activity.findViewById<View>(R.id.ivBack).parent as View
        // The view's top edge in screen pixels; getLocationOnScreen fills x into index 0 and y
        // into index 1.
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        // Waits for the first layout, since tapping a title of zero width would not hit it.
        waitFor { title.width > 0 }
        // Two rounds, so the second open is checked after a close as well.
        repeat(2) {
            TestApp.tap(title)
            // Lets 200 ms pass after the tap, so the state read below is the one after the list
            // has opened.
            TestApp.pass(200)
            assertEquals(View.VISIBLE, types.visibility)
            // Full alpha, not part of the way through a fade-in.
            assertEquals(1f, types.alpha)
            // The list's top edge equals the title bar's bottom edge: bar top plus bar height.
            assertEquals(top(bar) + bar.height, top(types))
            TestApp.tap(title)
            // Closing fades the list out before it turns GONE, so the test polls instead of
            // checking at once.
            waitFor(50) { types.visibility == View.GONE } // hidden once its fade is over
        }
    }

    /** A live card in its PK state (a round has begun) shows its animation, as the course tab's list binds it. */
    @Test
    fun aLiveCardInItsPkStateShowsItsAnimation() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The card as its model builds it (item_course_live_game_card).
        val card = activity.layoutInflater.inflate(R.layout.item_course_live_game_card, null) as LiveGameCard
        activity.setContentView(card)
        // Turns on the PK state that a round in progress sets.
        card.setPking(true)
        val animation = card.findViewById<LottieAnimationView>(R.id.lavLiveGamePking)
        // Lottie loads the composition asynchronously, so the view's visibility is checked only
        // after it has loaded.
        waitFor { animation.composition != null }
        assertEquals(View.VISIBLE, animation.visibility)
    }
}
