/*
 * Boots the app and waits until the common channel reports connected. It then registers
 * WsMsgListener observers on FirstWsBusiness and SecondWsBusiness and has the server push JSON
 * frames whose service and method pick the target business. Payloads are collected as strings, so
 * each test can check which observer received which message. Delivery is asynchronous, so every
 * check goes through await, which keeps draining the main looper between polls.
 */
package com.dallaren.android.websocket

import android.os.Looper
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.sdk.account.c.AccountSdk
import com.dallaren.android.ef.TestApp
import com.selrirex.android.account.api.AccountManagerDelegator
import com.ss.android.edu.wsbusiness.WsBusinessManager
import com.ss.android.edu.wsbusiness.base.WsMsgListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The common WebSocket channel as the start sets it up (WsChannelInitTask hands it to
 * WsBusinessManager; the device-id broadcast connects it) against the API server stand-in: a push
 * reaches the observers of the business its service and method name, and no other; signing in
 * reconnects it as the user, so pushes to that user arrive.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWsChannelTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Polls up to 300 times, sleeping 10 ms after each miss, so a condition gets about 300 × 10 ms
     * = 3 s plus idle time. It returns false instead of throwing, so the caller's assertTrue is
     * what fails.
     */
    private fun await(condition: () -> Boolean): Boolean {
        repeat(300) {
            // Idling first runs any work posted to the main looper before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) {
                return true
            }
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun newSongPushReachesTheSecondBusinessObservers() {
        // Each test waits for the connection first, so the pushes below travel over an open
        // channel.
        assertTrue(await { WsBusinessManager.isChannelConnected(CommonWsChannel.CHANNEL_ID) })

        val songs = ArrayList<String>()
        val schedules = ArrayList<String>()
        val songListener = object : WsMsgListener {
            override fun onMessage(msg: WsChannelMsg) {
                songs.add(String(msg.payload))
            }
        }
        SecondWsBusiness.addObserver(songListener)
        FirstWsBusiness.addObserver(object : WsMsgListener {
            override fun onMessage(msg: WsChannelMsg) {
                schedules.add(String(msg.payload))
            }
        })

        // Service 1 with method 2 is routed to SecondWsBusiness only, so songs fills while
        // schedules stays empty.
        server.push("""{"service":1,"method":2,"payload":"song 42"}""")
        assertTrue(await { songs.isNotEmpty() })
        assertEquals(listOf("song 42"), songs)
        assertTrue(schedules.isEmpty())

        // After removal, a service 1, method 1 push goes to FirstWsBusiness; waiting for it shows
        // delivery has run, and songs still holding one entry shows the removed listener got
        // nothing.
        SecondWsBusiness.removeObserver(songListener)
        server.push("""{"service":1,"method":1,"payload":"class soon"}""")
        assertTrue(await { schedules.isNotEmpty() })
        assertEquals(listOf("song 42"), songs)
    }

    @Test
    fun anEmptyCloudCommandPushLeavesTheChannelWorking() {
        assertTrue(await { WsBusinessManager.isChannelConnected(CommonWsChannel.CHANNEL_ID) })
        val songs = ArrayList<String>()
        SecondWsBusiness.addObserver(object : WsMsgListener {
            override fun onMessage(msg: WsChannelMsg) {
                songs.add(String(msg.payload))
            }
        })
        // the monitor's cloud-command business (NpthInitTask) gets a push with no commands
        server.push("""{"service":2,"method":1,"payload":""}""")
        // Sent right after the empty cloud-command push; its arrival shows the empty payload did
        // not stop later deliveries.
        server.push("""{"service":1,"method":2,"payload":"song 7"}""")
        assertTrue(await { songs.isNotEmpty() })
        assertEquals(listOf("song 7"), songs)
    }

    @Test
    fun signingInReconnectsAsTheUserSoTheirPushesArrive() {
        assertTrue(await { WsBusinessManager.isChannelConnected(CommonWsChannel.CHANNEL_ID) })
        val mobile = "13700137003"
        val account = AccountSdk.getAccountApi(TestApp.app)
        // Sign-in follows the SMS flow: request a code, idle the main looper so the send
        // completes, then log in with the code the server recorded for that number.
        account.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        account.smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        assertTrue(await { AccountManagerDelegator.isLogin() })

        val schedules = ArrayList<String>()
        val listener = object : WsMsgListener {
            override fun onMessage(msg: WsChannelMsg) {
                schedules.add(String(msg.payload))
            }
        }
        FirstWsBusiness.addObserver(listener)
        val user = AccountManagerDelegator.getUserId()
        // The push to the user's id is repeated on every poll, because the reconnection as the
        // user finishes at no fixed moment after login; only the first payload is checked.
        assertTrue(await {
            server.push(user, """{"service":1,"method":1,"payload":"your class soon"}""")
            schedules.isNotEmpty()
        })
        assertEquals("your class soon", schedules[0])
        // FirstWsBusiness is shared, so the listener is removed to keep it from outliving this
        // test.
        FirstWsBusiness.removeObserver(listener)
    }
}
