package com.dallaren.android.ef.dancer.api

import android.app.Application
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.TestApp.register
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Dance tracking: the generating event carries the shooting state as 1/0 flags and leaves unset ids out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DanceApiTest {
    @Test
    fun generatingEventCarriesTheShootingState() {
        val events = ArrayList<Pair<String, JSONObject>>()
        register(IGGLTrackerManager::class.java) { name, args ->
            if (name == "onEventEF") events.add(args!![0] as String to args[1] as JSONObject); null
        }
        val dance = Pb_EfApiCommon.UserDanceInfo().apply {
            danceDetail = Pb_EfApiCommon.DanceDetail().apply { danceId = 201; name = "小星星舞" }
            danceCourseInfo = Pb_EfApiCommon.DanceCourseInfo().apply { level = 2; courseType = 2 }
        }
        DanceApi.isFilter = true
        DanceApi.filterId = "f1"
        DanceApi.isEffect = false
        DanceApi.effect_id = null
        DanceApi.reshootNum = 2

        DanceApi.enterWorkGeneratingPage(dance)

        val (event, params) = events.single()
        assertEquals("enter_work_generating_page", event)
        assertEquals("L2", params.getString("dance_level"))
        assertEquals("system", params.getString("dance_type"))
        assertEquals(1, params.getInt("is_filter"))
        assertEquals("f1", params.getString("filter_id"))
        assertEquals(0, params.getInt("is_effect"))
        assertFalse(params.has("effect_id"))
        assertEquals(2, params.getInt("reshoot_num"))
    }
}
