package com.dallaren.android.websocket

import android.os.Looper
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.lego.init.TaskDispatcher
import com.dallaren.android.ef.home.HomeConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ss.android.edu.wsbusiness.WsBusinessManager
import com.ss.android.edu.wsbusiness.base.WsMsgListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The common WebSocket channel as the start sets it up (WsChannelInitTask hands it to
 * WsBusinessManager; the device-id broadcast connects it) against the API server stand-in: a push
 * reaches the observers of the business its service and method name, and no other.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWsChannelTest {
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = EfApiServer.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun await(condition: () -> Boolean): Boolean {
        repeat(300) {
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
        // The user agreed (first launch), so no start task is held back.
        HomeConfig.onAgreementAccepted()
        assertTrue(await {
            LiveEventBus.get<Any>("event_bus_on_agree_privacy").post(true)
            TaskDispatcher.isFinished("WsChannelInitTask")
        })
        WsBusinessManager.updateDeviceId("device-for-ws-test")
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

        server.push("""{"service":1,"method":2,"payload":"song 42"}""")
        assertTrue(await { songs.isNotEmpty() })
        assertEquals(listOf("song 42"), songs)
        assertTrue(schedules.isEmpty())

        SecondWsBusiness.removeObserver(songListener)
        server.push("""{"service":1,"method":1,"payload":"class soon"}""")
        assertTrue(await { schedules.isNotEmpty() })
        assertEquals(listOf("song 42"), songs)
    }
}
