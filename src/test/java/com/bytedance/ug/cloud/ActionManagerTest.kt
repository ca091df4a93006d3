/*
 * Checks ActionManager's dispatchers from the outside. One test reuses the dispatcher for one
 * Options and reads its reports back from the device log: the event lines under the AppLog tag and
 * the app key's own tag. The other test builds Options directly with a debug flag and a mode
 * argument, and shows that an error report throws only once the main looper runs.
 */
package com.bytedance.ug.cloud

import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * A UG SDK reports each action through its app key's dispatcher: the result is numbered, goes to AppLog as the
 * ug_sdk_action_check event and is logged; an error without a message is reported as "other error".
 */
@RunWith(RobolectricTestRunner::class)
class ActionManagerTest {
    @Test
    fun actionResultReachesAppLogNumberedPerAppKey() {
        val options = Options.createBuilder().context(ApplicationProvider.getApplicationContext())
            .appKey("share").sdkVersion("1.0").build()
        val dispatcher = ActionManager.getDispatcher(options)
        // Asking again with the same Options gives the same instance, so both notifications below
        // share one sequence counter.
        assertSame(dispatcher, ActionManager.getDispatcher(options))

        dispatcher.notifyJson("share_panel", 0, "ok", null)
        // A non-zero code makes this an error report. Its empty message is what the assertions
        // below expect to be replaced.
        dispatcher.notifyJson("share_panel", 3, "", null)

        // Only lines beginning with the event name count. The JSON payload follows the name and
        // one space, which is why the next line cuts at that point.
        val events = ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("event ug_sdk_action_check") }
        assertEquals(2, events.size)
        val second = JSONObject(events[1].substringAfter("ug_sdk_action_check "))
        // The first report was numbered 1, so this second one is 2.
        assertEquals(2, second.getInt("sequence"))
        assertEquals("other error", second.getString("message"))
        assertTrue(ShadowLog.getLogsForTag("[UGCloud share]").any { it.type == Log.ERROR })
    }

    @Test
    fun debugModeTwoThrowsOnMainThreadOnlyForAnError() {
        val dispatcher = ActionManager.getDispatcher(
            Options(ApplicationProvider.getApplicationContext(), "debug", "1.0", true, 2))

        dispatcher.notifyJson("share_panel", 0, "ok", null)
        // Draining the looper here must not throw, because a code of 0 is not an error.
        shadowOf(Looper.getMainLooper()).idle()

        dispatcher.notifyJson("share_panel", 3, "no channel", null)
        // The exception escapes from work posted to the main looper, not from notifyJson itself,
        // so assertThrows wraps the idle call. Its message carries the reported text.
        val thrown = assertThrows(RuntimeException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(thrown.message!!.contains("no channel"))
    }
}
