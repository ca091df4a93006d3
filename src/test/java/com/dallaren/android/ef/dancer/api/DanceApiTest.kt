/*
 * Checks the parameters of one tracking event by reading the device log, where the tracker writes
 * each event as its name followed by its JSON parameters. The event is built from DanceApi's
 * shared shooting state rather than from arguments, so the test sets that state first and then
 * waits for the log line.
 */
package com.dallaren.android.ef.dancer.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.ss.android.common.applog.AppLog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Dance tracking: the generating event carries the shooting state as 1/0 flags and leaves unset ids out. */
@RunWith(RobolectricTestRunner::class)
class DanceApiTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The parameters of the last [name] event the app's tracker put into the device log. */
    private fun logged(name: String): JSONObject? = ShadowLog.getLogsForTag(AppLog.TAG).map { it.msg }
        .lastOrNull { it.startsWith("event $name ") }?.let { JSONObject(it.removePrefix("event $name ")) }

    @Test
    fun generatingEventCarriesTheShootingState() {
        val dance = Pb_EfApiCommon.UserDanceInfo().apply {
            danceDetail = Pb_EfApiCommon.DanceDetail().apply { danceId = 201; name = "小星星舞" }
            danceCourseInfo = Pb_EfApiCommon.DanceCourseInfo().apply { level = 2; courseType = 2 }
        }
        // These fields are shared on DanceApi and stay set between tests, so each one is set here
        // explicitly, null included.
        DanceApi.isFilter = true
        DanceApi.filterId = "f1"
        DanceApi.isEffect = false
        DanceApi.effect_id = null
        DanceApi.reshootNum = 2

        DanceApi.enterWorkGeneratingPage(dance)

        waitFor { logged("enter_work_generating_page") != null }
        val params = logged("enter_work_generating_page")!!
        // Level 2 is logged as L2, and courseType 2 as system.
        assertEquals("L2", params.getString("dance_level"))
        assertEquals("system", params.getString("dance_type"))
        assertEquals(1, params.getInt("is_filter"))
        assertEquals("f1", params.getString("filter_id"))
        assertEquals(0, params.getInt("is_effect"))
        // With effect_id null the key is left out entirely rather than sent empty.
        assertFalse(params.has("effect_id"))
        assertEquals(2, params.getInt("reshoot_num"))
    }
}
