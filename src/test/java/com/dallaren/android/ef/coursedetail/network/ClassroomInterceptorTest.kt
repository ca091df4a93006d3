package com.dallaren.android.ef.coursedetail.network

import android.app.Application
import com.bytedance.retrofit2.b.Request
import com.dallaren.android.ef.TestApp
import com.bytedance.retrofit2.d.Interceptor
import com.bytedance.retrofit2.Response
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live room's interceptor: while a room is joined, classroom API calls go to the classroom host
 * with the user token; everything else, and every call while no room is joined, passes unchanged.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomInterceptorTest {
    private class Chain(private val request: Request) : Interceptor.Chain {
        var forwarded: Request? = null
        override fun request(): Request = request
        override fun proceed(request: Request): Response<*> {
            forwarded = request
            return Response(null, null, "")
        }
    }

    private lateinit var server: com.bytedance.ef.apiserver.EfApiServer

    @Before
    fun setUp() {
        // The app's own config: the release environment (not BOE), so classroom calls go to the production classroom host.
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
        ClassroomInterceptor.setEnable(false)
        ClassroomInterceptor.setUserToken(null)
    }

    @Test
    fun roomCallsGoToTheClassroomHostWithTheTokenOnlyWhileEnabled() {
        val request = Request("POST", "https://ef.invalid/api/room/v1/check_room?x=1", null, ByteArray(0), "application/json", false)
        val off = Chain(request)
        ClassroomInterceptor.intercept(off)
        assertSame(request, off.forwarded)

        ClassroomInterceptor.setEnable(true)
        ClassroomInterceptor.setUserToken("tok")
        val on = Chain(request)
        ClassroomInterceptor.intercept(on)
        assertEquals("https://prod.host.example/api/room/v1/check_room?x=1", on.forwarded!!.url)
        assertEquals("tok", on.forwarded!!.header("X-User-Token"))

        val other = Chain(Request("POST", "https://ef.invalid/api/ef_api/class/v1/get_class_detail", null, ByteArray(0), "application/json", false))
        ClassroomInterceptor.intercept(other)
        assertNull(other.forwarded!!.header("X-User-Token"))
    }
}
