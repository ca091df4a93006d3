/*
 * Drives SignalingManager against one local HttpServer that answers every path. Paths ending in
 * send_msg get sendAnswer and all others get getMsgsAnswer; room, chat and channel calls are
 * logged to requests as path plus body. setUp boots the app, maps its host to the server and
 * initialises WsBusinessManager and SignalingConfigHolder. It gives a frontier URL on port 1 so
 * the long connection fails, then inits SignalingManager and attaches three listeners. The
 * listeners record connection states, connection types, room statuses and send results. Tests call
 * connect and then pump the main looper through waitFor until those lists hold what they assert.
 */
package com.ss.android.edu.classroom.signaling

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.common.wschannel.event.ConnectionState
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ttnet.hostmap.HostMapping
import com.dallaren.android.ef.TestApp
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg
import com.bytedance.ex.room_v1_sync_info.proto.Pb_RoomV1SyncInfo
import com.ss.android.edu.wsbusiness.WsBusinessManager
import com.sun.net.httpserver.HttpServer
import com.tt.exkid.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Live-room signalling: when the frontier long connection cannot be opened, messages come by HTTP
 * polling and are dispatched by type; sends go over HTTP with retries.
 */
@RunWith(RobolectricTestRunner::class)
class SignalingManagerTest {
    private lateinit var server: HttpServer
    private lateinit var api: EfApiServer
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * One message m1 of msg_type 1, whose content is itself a JSON string with room_id room-9 and
     * room_status 1. has_more is false, so each poll gets just this message.
     */
    private var getMsgsAnswer = """{"err_no":0,"msgs_res":{"channel_id":"ch-1","has_more":false,"msgs":[
        {"msg_id":"m1","msg_type":1,"content":"{\"room_id\":\"room-9\",\"room_status\":1,\"hb_period\":5}"}]}}"""
    /**
     * Success by default; the retry test swaps in err_no 500.
     */
    private var sendAnswer = """{"err_no":0}"""

    /**
     * Listener callbacks may run off the test thread, so these lists are copy-on-write.
     */
    private val states = CopyOnWriteArrayList<ConnectionState>()
    private val types = CopyOnWriteArrayList<Int>()
    private val roomStatuses = CopyOnWriteArrayList<String>()
    private val sendResults = CopyOnWriteArrayList<String>()

    private val callback = object : SignalingCallback {
        override fun onError(code: Int, errTips: String) {}
        // Records success, errNo and stateId; the retry test reads stateId as the attempt number.
        override fun onSendMsgResult(request: Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest, success: Boolean, errNo: Int, errTips: String, stateId: Int) {
            sendResults.add("$success:$errNo:$stateId")
        }
    }
    private val connectionListener = object : ConnectionListener {
        override fun onConnectionStateChanged(state: ConnectionState) {
            states.add(state)
        }

        override fun onConnectionTypeChanged(type: Int) {
            types.add(type)
        }
    }
    /**
     * Only onRoomStatus records anything, so a message dispatched to any other handler shows up as
     * a missing room status.
     */
    private val messageListener = object : MessageListener {
        override fun onRoomStatus(message: Common.Message, roomStatusInfo: Common.RoomStatusInfo) {
            roomStatuses.add("${message.msgId}:${roomStatusInfo.roomId}:${roomStatusInfo.roomStatus}")
        }
        override fun onBanChat(message: Common.Message, command: Common.BanChatMsg) {}
        override fun onEvictUser(message: Common.Message, command: Common.EvictUserMsg) {}
        override fun onNoticeMessage(message: Common.Message) {}
        override fun onCommandMessage(message: Common.Message) {}
        override fun onNotifyMessage(message: Common.Message) {}
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A single root context catches every path, because the host mapping sends all of the
        // app's requests here.
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // the classroom calls (the app's other requests go to the same host)
            if (exchange.requestURI.path.matches(Regex("/api/(room|chat|channel)/.*"))) requests.add(exchange.requestURI.path + " " + body)
            // The send path is chosen by suffix; every other path, including polls, gets the poll
            // answer.
            val answer = if (exchange.requestURI.path.endsWith("send_msg")) sendAnswer else getMsgsAnswer
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        api = TestApp.boot()
        // the host setting points the app's requests at this test's classroom server
        HostMapping.set("127.0.0.1:${server.address.port}")

        val app = ApplicationProvider.getApplicationContext<Application>()
        WsBusinessManager.init(app, null)
        SignalingConfigHolder.initSignalingData(
            WsChannelConfig(10, 1, 2, 3, 1234, "key", 100, "1.0.0", "did", "iid", false)
        )
        // nothing listens on port 1, so the long connection fails
        val frontier = Pb_RoomV1SyncInfo.WssConfigInfo().apply {
            default_ = Pb_RoomV1SyncInfo.WssServerInfo().apply { url = "ws://127.0.0.1:1/ws" }
        }
        // The retry setting of 2 is why the send test expects three HTTP attempts: the first send
        // plus two retries.
        SignalingConfigHolder.parseSignalConnectionConfig("ch-1", "room-9", "token", frontier, """{"channel_http_retry_times":2}""")
        SignalingManager.init(app)
        // Listeners are set once here, and the second test expects them to keep reporting after
        // SignalingManager.init runs again.
        SignalingManager.setListeners(callback, connectionListener, messageListener)
    }

    @After
    fun tearDown() {
        api.shutdown()
        SignalingManager.disconnect()
        server.stop(0)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each round advances the main-looper clock by 100 ms so timers posted there fire, then
        // sleeps 20 ms for the HTTP threads. After ten seconds it simply returns and the
        // assertions report the failure.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutTheLongConnectionMessagesArriveByPolling() {
        SignalingManager.connect()
        // Waits for two requests, not just the status, so the second poll's last_msg_id can be
        // checked.
        waitFor { roomStatuses.isNotEmpty() && requests.size >= 2 }

        assertTrue(states.toString(), states.contains(ConnectionState.CONNECT_FAILED))
        assertEquals(1, types.first())
        assertEquals(false, SignalingManager.isConnected)
        assertEquals(listOf("m1:room-9:1"), roomStatuses)
        assertTrue(requests[0], requests[0].startsWith("/api/channel/v1/get_msgs"))
        // The first poll carries channel ch-1 from parseSignalConnectionConfig and starts from
        // last_msg_id "0".
        assertTrue(requests[0], requests[0].contains("\"channel_id\":\"ch-1\"") && requests[0].contains("\"last_msg_id\":\"0\""))
        // the next poll asks for what follows the message handled
        assertTrue(requests[1], requests[1].contains("\"last_msg_id\":\"m1\""))
        // the same message polled again is not dispatched twice
        assertEquals(1, roomStatuses.size)
    }

    @Test
    fun aLaterSessionsInitReportsEachConnectionStateOnce() {
        // the next classroom session initialises signalling again
        SignalingManager.init(ApplicationProvider.getApplicationContext())
        // The count is taken right after connect returns, with no waiting. CONNECTING must
        // therefore be reported by then, and exactly once although init has run twice.
        SignalingManager.connect()

        assertEquals(states.toString(), 1, states.count { it == ConnectionState.CONNECTING })
    }

    @Test
    fun aFailedSendIsRetriedOverHttpAndEachAttemptReported() {
        // Empty polls without messages, so only send results are recorded.
        getMsgsAnswer = """{"err_no":0,"msgs_res":{"has_more":false}}"""
        sendAnswer = """{"err_no":500,"err_tips":"busy"}"""
        SignalingManager.connect()
        // Sending waits until a connection type has been reported, that is, until polling has
        // taken over.
        waitFor { types.isNotEmpty() }

        SignalingManager.sendMessage(Common.ChannelRequest().apply {
            sequenceId = "seq-1"
            sendMsg = Common.Message().apply { content = "hello"; msgType = 6 }
        })
        waitFor { sendResults.size >= 3 }

        // One report per attempt, each failed with err_no 500, with stateId counting 0, 1, 2.
        assertEquals(listOf("false:500:0", "false:500:1", "false:500:2"), sendResults)
        val sends = requests.filter { it.startsWith("/api/channel/v1/send_msg") }
        assertEquals(3, sends.size)
        // The request's sequenceId is serialized as sequence_id in the send body.
        assertTrue(sends[0], sends[0].contains("\"sequence_id\":\"seq-1\""))
    }
}
