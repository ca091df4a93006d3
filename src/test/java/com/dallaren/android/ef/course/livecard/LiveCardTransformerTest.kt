package com.dallaren.android.ef.course.livecard

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.TestApp
import com.selrirex.android.networktime.api.NetworkTimeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Live-card status on the course tab, worked out from server time: locked, next session, in
 * progress, missed, ended; a refresh is posted for when the next state begins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveCardTransformerTest {
    private val server = EfApiServer.start()
    private val handler = Handler(Looper.getMainLooper())
    private var refreshes = 0
    private val refresh = Runnable { refreshes++ }
    private val duration = TimeUnit.MINUTES.toMillis(20)

    @Before
    fun setUp() {
        TestApp.register(IAppConfig::class.java)
        TestApp.pointApi()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun card(beginTime: Long, join: Boolean = false, complete: Int = 0) =
        Pb_EfApiCommon.LiveCard().apply { this.beginTime = beginTime; this.join = join; completeGameType = complete }

    private fun transform(lock: Boolean, vararg cards: Pb_EfApiCommon.LiveCard) =
        LiveCardTransformer("class_1", cards.toList(), duration, lock, refresh, handler)

    @Test
    fun statusFollowsServerTimeAndRefreshesWhenTheNextStateBegins() {
        val now = NetworkTimeManager.getServerTimeNow()
        val inAnHour = now + TimeUnit.HOURS.toMillis(1)
        val next = "下一场: " + SimpleDateFormat("HH:mm").format(inAnHour)

        assertEquals(next, transform(true, card(inAnHour)).getStateInfo().livingState)

        val waiting = transform(false, card(inAnHour))
        assertFalse(waiting.isPking())
        assertEquals(next, waiting.getStateInfo().livingState)
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.MINUTES)
        assertEquals(0, refreshes)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES)
        assertEquals(1, refreshes)

        assertTrue(transform(false, card(now - TimeUnit.MINUTES.toMillis(2))).isPking())
        assertTrue(transform(false, card(now - TimeUnit.MINUTES.toMillis(10), join = true), card(inAnHour)).isPking())
        assertTrue(transform(false, card(now - TimeUnit.HOURS.toMillis(2))).isMissed())
        assertTrue(transform(false, card(now - TimeUnit.HOURS.toMillis(2), complete = 1), card(inAnHour)).isEnded())
        assertTrue(transform(false).isMissed())
    }
}
