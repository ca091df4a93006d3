package com.dallaren.android.ef.coursedetail

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ex.api.service.Pb_Service
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.coursedetail.widget.LiveGameCountDownView
import com.ss.android.edu.wsbusiness.WsBusinessManager
import com.ss.android.init.tasks.ResourceManagerInitTask
import com.airbnb.mvrx.withState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live game room as the lobby opens it (//livegame/room): it enters the classroom, checks the
 * room at the classroom server, joins the signalling channel (a WebSocket to the API server
 * stand-in) and, the game being two minutes away, shows its first state: the countdown; an emoji
 * sent comes back through the chat pull into the bullet list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveGameRoomActivityTest {
    private val app = TestApp.app
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = TestApp.serve()
        ResourceManagerInitTask().run()
        Pb_Service.setBaseUrl("http://127.0.0.1:${server.port()}")
        // as the start's WsChannelInitTask does
        WsBusinessManager.init(app, null)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) = TestApp.waitFor(50, condition)

    private fun openRoom(): LiveGameRoomActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SmartRouter.buildRoute(host, "//livegame/room").withParam("class_id", "c101").withParam("group_id", 1L)
            .withParam("round_no", 1).withParam("round_count", 2).withParam("live_enter_from", "entrance_page").open(1111)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(LiveGameRoomActivity::class.java.name, intent.component!!.className)
        val room = Robolectric.buildActivity(LiveGameRoomActivity::class.java, intent).setup().get()
        waitFor { WsBusinessManager.isChannelConnected(10) }
        return room
    }

    @Test
    fun theRoomJoinsTheSignallingChannelAndCountsDownToTheGame() {
        val room = openRoom()
        val countDown = room.findViewById<LiveGameCountDownView>(R.id.liveGameCountDownView)
        waitFor { countDown.countDownTimeLeft > 0 }
        assertTrue(countDown.countDownTimeLeft in 100_000..120_000)
        assertEquals(View.VISIBLE, countDown.visibility)
        assertTrue(!room.isFinishing)

        // an emoji sent goes to the classroom server, is pulled back and reaches the room's bullet list
        room.findViewById<View>(R.id.ivEmoji0).performClick()
        waitFor { withState(LiveGameRoomActivity.getRoomViewModel(room)) { it.bulletList.isNotEmpty() } }
    }

    @Test
    fun anEvictionPushedOnTheSignallingChannelClosesTheRoomWithItsResult() {
        val room = openRoom()
        server.push("""{"cmd":2,"notify":{"msg_id":"m1","msg_type":16,"content":"{\"reason\":1}"}}""")
        waitFor { room.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(room).resultCode)
        assertTrue(shadowOf(room).resultIntent.getBooleanExtra("key_evicted", false))
    }
}
