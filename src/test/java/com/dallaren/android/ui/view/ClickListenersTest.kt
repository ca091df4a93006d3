package com.dallaren.android.ui.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The click rules the UI kit gives every screen: a throttled click runs once per interval, the
 * delayed click tells a single tap from a double tap, and setDelayedClickListener shares one window
 * between all views. The margin helpers move a view that is already laid out.
 */
@RunWith(RobolectricTestRunner::class)
// A rule test: it uses none of the app's services (the click listeners' timing and the margin helpers only), so it runs in a plain Application.
@Config(application = Application::class)
class ClickListenersTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun throttledClickRunsOncePerInterval() {
        val view = View(context)
        var clicks = 0
        view.setThrottledClickListener { clicks++ }

        view.performClick()
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        idle(500)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun delayedClickTellsSingleFromDoubleTap() {
        val view = View(context)
        var single = 0
        var double = 0
        view.setOnClickListener(object : DelayedClickListener() {
            override fun onDelayedClick(v: View) {
                single++
            }

            override fun onSecondClick(v: View) {
                double++
            }
        })

        view.performClick()
        idle(300)
        assertEquals(0, single)
        idle(100)
        assertEquals(1, single)

        // A second tap inside the window cancels the pending single tap.
        view.performClick()
        idle(200)
        view.performClick()
        idle(1000)
        assertEquals(1, single)
        assertEquals(1, double)
    }

    @Test
    fun delayedClickListenersShareOneWindow() {
        // The window is reopened through the clicked view's queue, so the views sit on a screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = LinearLayout(activity)
        val first = View(activity)
        val second = View(activity)
        layout.addView(first)
        layout.addView(second)
        activity.setContentView(layout)
        var firstClicks = 0
        var secondClicks = 0
        first.setDelayedClickListener { firstClicks++ }
        second.setDelayedClickListener { secondClicks++ }

        first.performClick()
        second.performClick()
        assertEquals(1, firstClicks)
        assertEquals(0, secondClicks)

        idle(500)
        second.performClick()
        assertEquals(1, secondClicks)
    }

    @Test
    fun marginHelperMovesAViewAlreadyLaidOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = FrameLayout(activity)
        val child = View(activity)
        layout.addView(child, FrameLayout.LayoutParams(10, 10))
        activity.setContentView(layout)
        idle(100)

        child.setMarginLeft(40)
        idle(100)
        assertEquals(40, child.left)
    }
}
