package com.selrirex.android.networktime

import android.util.Log
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.lego.init.TaskDispatcher
import com.dallaren.android.ef.TestApp
import com.selrirex.android.networktime.api.NetworkTimeManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import kotlin.math.abs

/**
 * Server time: NetworkTimeManager pings the EF API (urls/v1/ping) and keeps the offset of the
 * server's ts; until a ping succeeds it answers with the device clock, logs the failure through the
 * app's log and pings again on each call. (Before the agreement, so the app's start ping has not run:
 * the API server stand-in is started here, first down, then with its clock one hour ahead.)
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTimeManagerTest {
    private var server: EfApiServer? = null

    @After
    fun tearDown() {
        server?.shutdown()
    }

    @Test
    fun fallsBackToDeviceTimeWhileTheServerIsDownThenFollowsTheServerClock() {
        // the app's API client is set up by its start task
        TestApp.waitFor { TaskDispatcher.isFinished("RpcInitTask") }
        // server down: the ping fails, the failure is logged and device time is returned
        val down = EfApiServer.start()
        down.shutdown()
        val before = System.currentTimeMillis()
        val deviceAnswer = NetworkTimeManager.getServerTimeNow()
        assertTrue(abs(deviceAnswer - before) < 5_000)
        fun errors() = ShadowLog.getLogsForTag("NetworkTimeUtil").filter { it.type == Log.ERROR }.map { it.msg }
        TestApp.waitFor { errors().isNotEmpty() }
        assertTrue(errors().first(), errors().first().startsWith("getServerTime error"))

        // server up with a clock one hour ahead: the next call pings again, later calls follow it
        server = EfApiServer.start().also { it.data().setClockOffset(3_600_000L) }
        NetworkTimeManager.getServerTimeNow()
        TestApp.waitFor { NetworkTimeManager.getServerTimeNow() - System.currentTimeMillis() > 1_800_000L }
        val skew = NetworkTimeManager.getServerTimeNow() - System.currentTimeMillis()
        assertTrue("skew $skew", abs(skew - 3_600_000L) < 60_000L)
    }
}
