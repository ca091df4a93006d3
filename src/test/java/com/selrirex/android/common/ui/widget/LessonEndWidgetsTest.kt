package com.selrirex.android.common.ui.widget

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.TestApp
import com.selrirex.android.common.ui.R
import com.selrirex.android.common.ui.widget.settlementV2.SettlementButtonGroup
import com.selrirex.android.common.ui.widget.settlementV2.SettlementWithoutInteractViewGroup
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The shared UI kit's lesson-end page: the settlement page shows its buttons after the opening animation;
 * with the count-down on it counts 3-2-1 and then hands over to its host once (its activity in front),
 * without it the buttons wait for a tap and nothing is handed over.
 */
@RunWith(RobolectricTestRunner::class)
class LessonEndWidgetsTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private lateinit var server: com.bytedance.ef.apiserver.EfApiServer

    @Before
    fun setUp() {
        server = TestApp.boot() // the app's start puts animators at normal speed
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun settlementCountsDownThenHandsOverOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var handedOver = 0
        val counting = SettlementWithoutInteractViewGroup(activity).apply {
            needCountDown = true
            countDownFun = { handedOver++ }
        }
        val plain = SettlementWithoutInteractViewGroup(activity).apply { countDownFun = { handedOver += 10 } }
        activity.setContentView(FrameLayout(activity).apply { addView(counting); addView(plain) })

        counting.render()
        plain.render()
        idle(5000)

        val buttons = counting.findViewById<SettlementButtonGroup>(R.id.llButtonGroupV2)
        assertEquals(View.VISIBLE, buttons.visibility)
        val label = buttons.findViewById<TextView>(R.id.tvCountDownTime)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("1s", label.text.toString())
        val plainButtons = plain.findViewById<SettlementButtonGroup>(R.id.llButtonGroupV2)
        assertEquals(View.VISIBLE, plainButtons.visibility)
        assertEquals(View.INVISIBLE, plainButtons.findViewById<View>(R.id.tvCountDownTime).visibility)
        assertEquals(1, handedOver)
    }
}
