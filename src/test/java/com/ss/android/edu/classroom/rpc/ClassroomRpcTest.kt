/*
 * Runs checkRoom against a local HttpServer on a free port and turns each callback into one string
 * in results. The app's host mapping is pointed at that server. Each test sets answer first, then
 * calls check. check sends a fixed request, then runs main-looper tasks until a result appears or
 * ten seconds pass. The handler keeps every request body in bodies, so a test can inspect the
 * serialized request.
 */
package com.ss.android.edu.classroom.rpc

import android.os.Looper
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ttnet.hostmap.HostMapping
import com.dallaren.android.ef.TestApp
import com.bytedance.ex.room_v1_check_room.proto.Pb_RoomV1CheckRoom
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
 * Entering the live room starts with check_room: its data on success, the server's code and tips
 * on a refusal, -1 when the server cannot be reached; answers arrive on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomRpcTest {
    private lateinit var server: HttpServer
    private lateinit var api: EfApiServer
    /**
     * Read by the handler thread when a request arrives, so a test must assign it before calling
     * check.
     */
    private var answer = ""
    /**
     * Copy-on-write lists because the server thread and callback threads write them while the test
     * thread reads them.
     */
    private val bodies = CopyOnWriteArrayList<String>()
    private val results = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Port 0 lets the OS pick a free port, and the real port is read back from server.address.
        // A backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/room/v1/check_room") { exchange ->
            bodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val bytes = answer.toByteArray()
            // The status is 200 even for a refusal, so a refusal shows only through err_no inside
            // the JSON body.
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
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0)
    }

    private fun check() {
        val request = Pb_RoomV1CheckRoom.CheckRoomV1Request().apply {
            roomId = "room-9"
            userId = "42"
            authCode = "code"
        }
        // A fresh CompositeDisposable per call. Success records the token, the channel id and
        // whether the callback ran on the main looper. Error records errNo, the tips and whether a
        // throwable came with them.
        checkRoom(CompositeDisposable(), request, { data ->
            results.add("data:${data.userToken}:${data.msgChannelId}:${Looper.myLooper() == Looper.getMainLooper()}")
        }, { errNo, errTips, error ->
            results.add("error:$errNo:$errTips:${error != null}")
        })
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            // Advancing the Robolectric clock by 50 ms runs due main-looper tasks, so posted
            // callbacks can fire. The real sleep gives the network threads time. On timeout
            // results stays empty and the assertions fail.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theRoomCheckDeliversTheTokenAndChannel() {
        answer = """{"err_no":0,"data":{"timestamp":1700000000000,"user_token":"tok-1","msg_channel_id":"ch-1"}}"""
        check()
        assertEquals(listOf("data:tok-1:ch-1:true"), results)
        // The request is serialized as JSON with snake_case keys, and the body is the assertion
        // message.
        assertTrue(bodies[0], bodies[0].contains("\"room_id\":\"room-9\""))
    }

    @Test
    fun aRefusalReportsTheServerCodeWithoutThrowable() {
        // A nonzero err_no must reach the error callback even though data is present. The trailing
        // false in the expected string means no throwable.
        answer = """{"err_no":610001,"err_tips":"course expired","data":{"user_token":"ignored"}}"""
        check()
        assertEquals(listOf("error:610001:course expired:false"), results)
    }

    @Test
    fun anUnreachableServerIsMinusOneWithTheThrowable() {
        // With the server stopped the connection fails. Only -1 and the presence of a throwable
        // are checked, not the tips.
        server.stop(0)
        check()
        assertEquals(1, results.size)
        assertTrue(results[0], results[0].startsWith("error:-1:") && results[0].endsWith(":true"))
    }
}
