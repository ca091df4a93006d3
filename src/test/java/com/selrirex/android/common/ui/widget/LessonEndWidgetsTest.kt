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
import com.selrirex.android.common.ui.widget.settlementV2.SettlementButtonGroup
import com.selrirex.android.common.ui.widget.settlementV2.SettlementWithoutInteractViewGroup
import com.ss.android.init.tasks.ValueAnimatorInitTask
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
 * The shared UI kit's lesson-end page: the settlement page shows its buttons after the opening animation
 * and, with the count-down on, counts 3-2-1 and then hands over to its host once (only while its activity
 * is in front).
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
        ValueAnimatorInitTask().run() // the app's start puts animators at normal speed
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
        for (t in 1..50) {
            idle(100)
            val b = settlement.findViewById<SettlementButtonGroup>(R.id.llButtonGroupV2)
            System.out.println("DBG t=" + t * 100 + " vis=" + b.visibility + " label=" + b.findViewById<TextView>(R.id.tvCountDownTime).text + " handed=" + handedOver + " scale=" + android.animation.ValueAnimator.getDurationScale() + " cur=" + AppLifecycleMonitor.currentActivity)
        }
        idle(1400)
        val buttons = settlement.findViewById<SettlementButtonGroup>(R.id.llButtonGroupV2)
        assertEquals(View.VISIBLE, buttons.visibility)
        val label = buttons.findViewById<TextView>(R.id.tvCountDownTime)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(0, handedOver)
        idle(3200)
        assertEquals("1s", label.text.toString())
        assertEquals(1, handedOver)
    }
}
