package com.selrirex.android.monitor.api.tracker

import android.os.Looper
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.crash.CrashSafeGuard
import com.dallaren.android.ef.dancer.api.DanceApi
import com.ss.android.common.applog.AppLog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Tracking as the app reports: the product trackers (IGGLTrackerManager -> GGLTrackerManagerImpl)
 * and the v3 tracker (IPrekTracker -> TrackerImpl), both from the service registry, put each event
 * into the device log through AppLog, after handing AppLog the app's common header.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun eventsOfBothTrackersReachTheDeviceLogWithTheAppHeader() {
        fun events() = ShadowLog.getLogsForTag(AppLog.TAG).map { it.msg }.filter { it.startsWith("event ") }
        shadowOf(Looper.getMainLooper()).idle()
        val before = events().size
        val work = Pb_EfApiCommon.UserWorkInfo().apply { danceId = 7; danceName = "小星星舞" }

        DanceApi.clickSaveToLocal(work)
        CrashSafeGuard().onUnhandledCrash(IllegalStateException("known"))
        shadowOf(Looper.getMainLooper()).idle()

        val events = events().drop(before)
        assertEquals(2, events.size)
        val (name, params) = events[0].removePrefix("event ").split(" ", limit = 2)
        assertEquals("click_save_to_local", name)
        assertEquals("7", JSONObject(params).getString("dance_id"))
        assertEquals("小星星舞", JSONObject(params).getString("dance_name"))
        assertEquals("event dev_safe_fix_crash {\"crash\":\"java.lang.IllegalStateException\"}", events[1])

        // Signed out, no user info yet: the header says so.
        val header = AppLog.getHeaderCopy().getJSONObject("custom")
        assertEquals("1", header.getString("is_log"))
        assertEquals("0", header.getString("user_type"))
        assertEquals("app", header.getString("event_position"))
    }
}
