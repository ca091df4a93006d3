package com.dallaren.android.ef

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.lego.init.TaskDispatcher
import com.bytedance.lego.init.TaskRegistry
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.dallaren.android.ef.home.HomeConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The setup the tests share: the app booted past the agreement with the API server stand-in, the router, the main looper, the log. */
object TestApp {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The app the manifest creates (EFApplication, its own services), as after a user agreed on the first launch:
     * the API server stand-in started (the host setting points the app's requests at it), the agreement stored and
     * its event posted as the launcher does, then the app periods' start tasks run to their end.
     */
    fun boot(): EfApiServer {
        val server = EfApiServer.start()
        HomeConfig.onAgreementAccepted()
        val appTasks = TaskRegistry.getTaskInfoMap().values.filter { info ->
            !info.isAnchor && info.preDepends.any { it.startsWith("APP_") }
        }.map { it.taskId }
        val deadline = System.currentTimeMillis() + 20_000
        while (appTasks.any { !TaskDispatcher.isFinished(it) } && System.currentTimeMillis() < deadline) {
            // The agreement event, until the held privacy anchor has heard it (a user taps after the dialog shows).
            if (!TaskDispatcher.isFinished("PrivacyAnchorTask")) LiveEventBus.get<Any>("event_bus_on_agree_privacy").post(true)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(emptyList<String>(), appTasks.filter { !TaskDispatcher.isFinished(it) })
        return server
    }

    private val routes = ArrayList<RouteIntent>()
    private var routeMatch: (String) -> Boolean = { false }
    private val routeRecorder = object : IInterceptor {
        override fun matchInterceptRules(routeIntent: RouteIntent) = routeMatch(routeIntent.originUrl)
        override fun onInterceptRoute(context: Context, routeIntent: RouteIntent): Boolean = routes.add(routeIntent)
    }

    /** Records, instead of opening, the routes whose URL [match] picks (one interceptor, added again after the
     *  app's router setup of each app start has cleared the interceptors). */
    fun recordRoutes(match: (String) -> Boolean): ArrayList<RouteIntent> {
        routes.clear()
        routeMatch = match
        SmartRouter.addInterceptor(routeRecorder)
        return routes
    }

    /** The first view under [root] showing [text] (or, not [whole], ending with it). */
    fun find(root: View?, text: String, whole: Boolean = true): View? {
        if (root is TextView && (root.text.toString() == text || !whole && root.text.endsWith(text))) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text, whole)?.let { return it }
        return null
    }

    /** A finger's touch on [view]: down and up dispatched to its window at the view's middle (what lies on top there takes it). */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    /** [touch], then what it set off runs on the main looper. */
    fun tap(view: View) {
        touch(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper's clock run, so throttled clicks, delayed posts and animations go on. */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (what is due, or [step] ms of its clock a round) until [condition] holds, at most 20 s. */
    fun waitFor(step: Long = 0, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            if (step > 0) pass(step) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The SMS code the account stand-in logged for [mobile] last (what the user reads in the SMS). */
    fun sentCode(mobile: String): String = ShadowLog.getLogsForTag("AccountSDK")
        .last { it.msg.startsWith("sms code for $mobile ") }.msg.substringAfterLast(": ")

    /** The text of the captcha image the account stand-in logged last (what the user reads in it). */
    fun shownCaptcha(): String = ShadowLog.getLogsForTag("AccountSDK")
        .last { it.msg.startsWith("captcha image text: ") }.msg.substringAfterLast(": ")
}
