package com.selrirex.android.monitor.api.tracker

import com.dallaren.android.ef.TestApp
import com.ss.android.common.applog.AppLog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Device registration as the monitors' start task (SlardarInitTask) runs it at the app's start: AppLog hands out
 * a device id, and the app's listener passes it on to the push SDK. (A class of its own: SlardarHelper starts
 * once a process, as the app does, and each test class runs in its own process.)
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun theRegisteredDeviceIdReachesThePushSdk() {
        fun ids() = ShadowLog.getLogsForTag("PushSDK").map { it.msg }.filter { it.startsWith("ids ") }
        TestApp.waitFor { ids().isNotEmpty() }

        val did = AppLog.getServerDeviceId()
        assertTrue(did.isNotEmpty())
        assertTrue(ids().toString(), ids().any { it.contains("=$did") })
    }
}
