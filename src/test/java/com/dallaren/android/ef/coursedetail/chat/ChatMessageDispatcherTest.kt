/*
 * Tests the emoji chat dispatcher against a local HTTP server that each test starts on a free
 * loopback port. The server records classroom API calls in arrival order. It answers post_message
 * with postAnswer and every other path with pullAnswer; both are mutable, so a test can change a
 * reply part way through. The listener collects delivered messages, notices and errors into lists,
 * which the tests read once waitFor has run the main looper. The local server is started before
 * the app boots, and the host mapping is set after the boot.
 */
package com.dallaren.android.ef.coursedetail.chat

import android.os.Looper
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ttnet.hostmap.HostMapping
import com.dallaren.android.ef.TestApp
import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon
import com.bytedance.ex.chat_v1_post_message.proto.Pb_ChatV1PostMessage
import com.sun.net.httpserver.HttpServer
import io.reactivex.disposables.CompositeDisposable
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
 * Live-room emoji chat: a sent sticker is posted to the classroom server, then the room's messages
 * are pulled and handed to the listener on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageDispatcherTest {
    private lateinit var server: HttpServer
    private lateinit var api: EfApiServer
    /**
     * Holds only paths that match /api/(room|chat|channel)/, each stored as "path body". In the
     * first test, index 0 is the post and index 1 is the pull. The list is copy-on-write because
     * the server's dispatcher thread writes to it while the test thread reads it.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private var postAnswer = """{"err_no":0}"""
    /**
     * The default pull holds two messages, 41 then 42. The first test expects both to be delivered
     * in that order and the next pull to carry last_msg_id "42".
     */
    private var pullAnswer = """{"err_no":0,"msg_list":{"has_more":false,"messages":[{"msg_id":"41","content":"[like]"},{"msg_id":"42","content":"[clap]"}]}}"""

    private val received = CopyOnWriteArrayList<String>()
    private val notices = CopyOnWriteArrayList<String?>()
    private val errors = CopyOnWriteArrayList<Pair<Int, String?>>()
    private val listener = object : ChatMessageDispatcher.ChatCallback {
        override fun onMessagesReceived(messages: List<Pb_ChatApiCommon.ChatMessage>) {
            // Each message is flattened to "msgId:content", for example "41:[like]", so the tests
            // can compare plain strings.
            messages.forEach { received.add(it.msgId + ":" + it.content) }
        }

        override fun onError(action: Int, error: String?) {
            errors.add(action to error)
        }

        override fun onNotice(message: String?) {
            notices.add(message)
        }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is read back later through
        // server.address.port. A backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // the classroom calls (the app's other requests go to the same host)
            if (exchange.requestURI.path.matches(Regex("/api/(room|chat|channel)/.*"))) requests.add(exchange.requestURI.path + " " + body)
            // Any path that does not end in post_message gets the pull answer, including
            // get_message.
            val answer = if (exchange.requestURI.path.endsWith("post_message")) postAnswer else pullAnswer
            val bytes = answer.toByteArray()
            // The declared length equals the byte count of the answer, so the client reads the
            // whole body.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        api = TestApp.boot()
        // the host setting points the app's requests at this test's classroom server
        HostMapping.set("127.0.0.1:${server.address.port}")
    }

    @After
    fun tearDown() {
        api.shutdown()
        server.stop(0)
    }

    /**
     * Does not assert. It gives up after 10 s, so the caller's assertions report any timeout. Each
     * round moves the main looper's clock on by 50 ms and sleeps 20 ms so the server thread can
     * reply. The final idle runs callbacks posted after the last round.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a post request with a fixed room, class, room type and message type; only the content
     * varies.
     */
    private fun sticker(text: String) = Pb_ChatV1PostMessage.ChatV1PostMsgRequest().apply {
        roomId = "room-7"
        classId = "class-3"
        roomType = 2
        content = text
        msgType = 1
    }

    @Test
    fun sendingAStickerPostsItAndDeliversTheRoomMessages() {
        val dispatcher = ChatMessageDispatcher(CompositeDisposable())
        dispatcher.setListener(listener)

        dispatcher.postMessage(sticker("[clap]"))
        waitFor { received.size >= 2 }

        assertTrue(requests[0], requests[0].startsWith("/api/chat/v1/post_message"))
        assertTrue(requests[0], requests[0].contains("\"content\":\"[clap]\""))
        assertTrue(requests[1], requests[1].startsWith("/api/chat/v2/get_message"))
        assertTrue(requests[1], requests[1].contains("\"last_msg_id\":\"0\""))
        // A successful post raises exactly one notice, carrying the posted content.
        assertEquals(listOf("[clap]"), notices)
        assertEquals(listOf("41:[like]", "42:[clap]"), received)
        assertTrue(errors.isEmpty())

        // the next pull continues after the newest message seen
        pullAnswer = """{"err_no":0,"msg_list":{"messages":[]}}"""
        dispatcher.postMessage(sticker("[like]"))
        // Index 3 is the second pull, after the order post, pull, post, pull.
        waitFor { requests.size >= 4 }
        assertTrue(requests[3], requests[3].contains("\"last_msg_id\":\"42\""))
        dispatcher.destroy()
    }

    @Test
    fun aRefusedPostReportsTheServerCodeAndSticker() {
        // A nonzero err_no must reach onError as the pair (400104, "[wow]").
        postAnswer = """{"err_no":400104,"err_tips":"banned"}"""
        val dispatcher = ChatMessageDispatcher(CompositeDisposable())
        dispatcher.setListener(listener)

        dispatcher.postMessage(sticker("[wow]"))
        waitFor { errors.isNotEmpty() }

        assertEquals(listOf(400104 to "[wow]"), errors)
        assertTrue(notices.isEmpty())
        // no pull after a refused post
        assertEquals(1, requests.size)
        dispatcher.destroy()
    }

    @Test
    fun anUnreachableServerIsASendFailure() {
        // The server is stopped before the post, so the connection fails and the test expects the
        // action code -1 with the sticker content.
        server.stop(0)
        val dispatcher = ChatMessageDispatcher(CompositeDisposable())
        dispatcher.setListener(listener)

        dispatcher.postMessage(sticker("[hi]"))
        waitFor { errors.isNotEmpty() }

        assertEquals(listOf(-1 to "[hi]"), errors)
        dispatcher.destroy()
    }
}
