package com.selrirex.android.common.ui.widget

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.appcontext.lifecycle.AppLifecycleMonitor
import com.selrirex.android.common.ui.R
import com.selrirex.android.common.ui.widget.motivation.StimulateView
import com.selrirex.android.common.ui.widget.settlementV2.SettlementButtonGroup
import com.selrirex.android.common.ui.widget.settlementV2.SettlementWithoutInteractViewGroup
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The lesson-end widgets of the shared UI kit: the settlement page shows its buttons after the opening
 * animation and, with the count-down on, counts 3-2-1 and then hands over to its host (only while its
 * activity is in front); the reward overlay flies in the earned fruit only for a rise of one to three.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonEndWidgetsTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceManager.registerInstance(IAppConfig::class.java, Proxy.newProxyInstance(
            IAppConfig::class.java.classLoader, arrayOf(IAppConfig::class.java)) { _, method, _ ->
            when (method.name) {
                "getContext", "getApplication" -> app
                "getAid" -> 10805
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IAppConfig)
        app.registerActivityLifecycleCallbacks(AppLifecycleMonitor)
    }

    @Test
    fun settlementCountsDownThenHandsOver() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settlement = SettlementWithoutInteractViewGroup(activity)
        activity.setContentView(settlement)
        var handedOver = 0
        settlement.needCountDown = true
        settlement.countDownFun = { handedOver++ }

        settlement.render()
        val buttons = settlement.findViewById<SettlementButtonGroup>(R.id.llButtonGroupV2)
        idle(900)
        assertEquals(View.INVISIBLE, buttons.visibility)
        idle(500)
        assertEquals(View.VISIBLE, buttons.visibility)
        val label = buttons.findViewById<TextView>(R.id.tvCountDownTime)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("3s", label.text.toString())
        idle(1600)
        assertEquals("2s", label.text.toString())
        assertEquals(0, handedOver)
        idle(1600)
        assertEquals(1, handedOver)
    }

    @Test
    fun rewardOverlayFliesInOnlyASmallRise() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val overlay = StimulateView(activity)
        activity.setContentView(overlay)
        var ends = 0
        overlay.setAnimatorListener(object : StimulateView.AnimationEndListener {
            override fun onAnimationEnd() {
                ends++
            }
        })
        val count = overlay.findViewById<TextView>(R.id.tvBrandFruitCount)

        overlay.updateMotivationInfo(5, withAnimation = false)
        overlay.updateMotivationInfo(20)
        assertEquals("20", count.text.toString())
        assertEquals(2, ends)

        overlay.updateMotivationInfo(22, finishPage = true)
        idle(300)
        assertEquals(" +2", overlay.findViewById<TextView>(R.id.tvBrandFruitFinishEarned).text.toString())
        assertEquals("20", count.text.toString())
        idle(2000)
        assertEquals("22", count.text.toString())
        assertEquals(3, ends)
    }
}
