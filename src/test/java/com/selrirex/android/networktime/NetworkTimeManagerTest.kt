package com.selrirex.android.networktime

import android.app.Application
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.log.ILog
import com.selrirex.android.networktime.api.NetworkTimeManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * Server time: NetworkTimeManager pings the EF API (urls/v1/ping) and keeps the offset of the
 * server's ts; until a ping succeeds it answers with the device clock and pings again on each call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTimeManagerTest {
    private var server: EfApiServer? = null
    private val errors = CopyOnWriteArrayList<String>()

    /** The logging service; keeps what is logged as an error. */
    private val log = object : ILog {
        override fun d(tag: String?, msg: String?) {}
        override fun d(tag: String?, msg: String?, vararg args: Any?) {}
        override fun e(tag: String?, msg: String?) { errors.add("$tag: $msg") }
        override fun e(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) { errors.add("$tag: $msg: $t") }
        override fun i(tag: String?, msg: String?) {}
        override fun i(tag: String?, msg: String?, vararg args: Any?) {}
        override fun v(tag: String?, msg: String?) {}
        override fun v(tag: String?, msg: String?, vararg args: Any?) {}
        override fun w(tag: String?, msg: String?) {}
        override fun w(tag: String?, msg: String?, vararg args: Any?) {}
    }

    @Before
    fun setUp() {
        ServiceManager.registerInstance(ILog::class.java, log)
        TestApp.pointApi()
    }

    @After
    fun tearDown() {
        server?.shutdown()
    }

    @Test
    fun fallsBackToDeviceTimeWhileTheServerIsDownThenFollowsTheServerClock() {
        // server down: the ping fails, the failure is logged and device time is returned
        val down = EfApiServer.start()
        down.shutdown()
        val before = System.currentTimeMillis()
        val deviceAnswer = NetworkTimeManager.getServerTimeNow()
        assertTrue(abs(deviceAnswer - before) < 5_000)
        waitFor { errors.isNotEmpty() }
        assertTrue(errors.first(), errors.first().contains("getServerTime error"))

        // server up with a clock one hour ahead: the next call pings again, later calls follow it
        server = EfApiServer.start().also { it.data().setClockOffset(3_600_000L) }
        NetworkTimeManager.getServerTimeNow()
        waitFor { NetworkTimeManager.getServerTimeNow() - System.currentTimeMillis() > 1_800_000L }
        val skew = NetworkTimeManager.getServerTimeNow() - System.currentTimeMillis()
        assertTrue("skew $skew", abs(skew - 3_600_000L) < 60_000L)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
