/*
 * Checks the user-info call end to end against a local EfApiServer that setUp starts for each test
 * and tearDown shuts down. One test reads the user the server holds and checks every field of the
 * response. The other test stops the server first and expects the stream to end with RpcException.
 * Because tearDown always shuts down whatever the field holds, the failure test has to store a new
 * running server before it returns.
 */
package com.dallaren.android.ef.api

import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo
import com.bytedance.rpc.RpcException
import com.dallaren.android.ef.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ef_api client chain: EfApi -> EfApiClient -> the RPC service proxy -> HTTP to the API server
 * stand-in on 127.0.0.1 (the host setting maps the app's EF host there).
 */
@RunWith(RobolectricTestRunner::class)
class EfApiTest {
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun readRouteReturnsTheUserTheServerHolds() {
        // blockingFirst blocks the test thread until the first response arrives, so the assertions
        // below read a finished reply.
        val response = EfApi.getUserInfo(Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest()).blockingFirst()

        assertEquals(0, response.errNo)
        assertEquals(10001L, response.data.userId)
        assertEquals("小乐", response.data.nickName)
        assertTrue(response.ts > 0)
    }

    @Test
    fun serverDownReachesTheSubscriberAsRpcException() {
        server.shutdown()
        // test() subscribes a TestObserver instead of blocking. With the server down, the error
        // arrives as an event and is not thrown into the test.
        val observer = EfApi.getUserInfo(Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest()).test()
        // Waits for the error or completion so that the assertion does not race the failing
        // request.
        observer.awaitTerminalEvent()
        observer.assertError(RpcException::class.java)
        // Stored back into the field so that tearDown shuts down a running server and the next
        // test starts from a clean state.
        server = EfApiServer.start()
    }
}
