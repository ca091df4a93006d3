/*
 * Checks LiveCardTransformer, which reads a class's live cards against NetworkTimeManager's server
 * time and reports locked, next session, in progress (PK), missed or ended. Each case builds a new
 * transformer through transform with the lock flag and the cards, a 20-minute session length, and
 * a Runnable that only counts its runs. The refresh is posted on a main-looper Handler, so
 * advancing Robolectric's main looper shows exactly when the transformer asks to be refreshed.
 */
package com.dallaren.android.ef.course.livecard

import android.os.Handler
import android.os.Looper
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.TestApp
import com.selrirex.android.networktime.api.NetworkTimeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Live-card status on the course tab, worked out from server time: locked, next session, in
 * progress, missed, ended; a refresh is posted for when the next state begins.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCardTransformerTest {
    private val server = TestApp.boot()
    /**
     * On the main looper, so idleFor below is what runs the posted refresh.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var refreshes = 0
    private val refresh = Runnable { refreshes++ }
    /**
     * The session length: a card counts as in progress for 20 minutes after it begins.
     */
    private val duration = TimeUnit.MINUTES.toMillis(20)

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun card(beginTime: Long, join: Boolean = false, complete: Int = 0) =
        Pb_EfApiCommon.LiveCard().apply { this.beginTime = beginTime; this.join = join; completeGameType = complete }

    private fun transform(lock: Boolean, vararg cards: Pb_EfApiCommon.LiveCard) =
        LiveCardTransformer("class_1", cards.toList(), duration, lock, refresh, handler)

    @Test
    fun statusFollowsServerTimeAndRefreshesWhenTheNextStateBegins() {
        val now = NetworkTimeManager.getServerTimeNow()
        val inAnHour = now + TimeUnit.HOURS.toMillis(1)
        // The expected "next session" label: the card's begin time as HH:mm after a fixed prefix.
        val next = "下一场: " + SimpleDateFormat("HH:mm").format(inAnHour)

        // A locked class still shows the time of the next session.
        assertEquals(next, transform(true, card(inAnHour)).getStateInfo().livingState)

        val waiting = transform(false, card(inAnHour))
        assertFalse(waiting.isPking())
        assertEquals(next, waiting.getStateInfo().livingState)
        // 59 minutes into the hour before the session: nothing has run yet.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.MINUTES)
        assertEquals(0, refreshes)
        // Two more minutes pass the begin time at 60 minutes, and the single refresh runs once.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES)
        assertEquals(1, refreshes)

        // The server time went on with the clock (the app's time sync): the cases below start from it.
        val later = NetworkTimeManager.getServerTimeNow()
        // Began 2 minutes ago, within the 20-minute session: in progress.
        assertTrue(transform(false, card(later - TimeUnit.MINUTES.toMillis(2))).isPking())
        // Joined and begun 10 minutes ago, still within 20 minutes: in progress, even though a
        // later session also exists.
        assertTrue(transform(false, card(later - TimeUnit.MINUTES.toMillis(10), join = true), card(later + TimeUnit.HOURS.toMillis(1))).isPking())
        // Began 2 hours ago, never joined, no later session: missed.
        assertTrue(transform(false, card(later - TimeUnit.HOURS.toMillis(2))).isMissed())
        // Began 2 hours ago with its game completed (type 1), and a later session exists: ended.
        assertTrue(transform(false, card(later - TimeUnit.HOURS.toMillis(2), complete = 1), card(later + TimeUnit.HOURS.toMillis(1))).isEnded())
        // No cards at all are reported as missed.
        assertTrue(transform(false).isMissed())
    }
}
