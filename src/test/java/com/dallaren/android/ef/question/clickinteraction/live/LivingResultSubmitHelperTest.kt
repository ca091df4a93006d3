/*
 * Exercises LivingResultSubmitHelper against the server booted before each test. submit wraps the
 * callback-based submitLiving in a CountDownLatch, so a test can block for up to 10 s. It returns
 * null when the callback handed null or never ran. The helper service from ServiceManager holds
 * the tutor key and interaction id set on it; the success test sets both first, then submits a
 * right score and a wrong score, and finally reads the room leaderboard.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.app.Application
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.ef.ef_api_class_live_match_v2_live_quiz_submit.proto.Pb_EfApiClassLiveMatchV2LiveQuizSubmit
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.question.api.LivingResultSubmitHelperApi
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The live room's timed quiz submits its stars through the live-quiz helper service
 * (EfApi -> class/live_match/v2/live_quiz_submit on the API server stand-in), then asks for the
 * room leaderboard.
 */
@RunWith(RobolectricTestRunner::class)
class LivingResultSubmitHelperTest {
    private lateinit var server: EfApiServer
    /**
     * Question 2 of 3 with a 10 s countdown, one option "apple" that is also the answer, and room
     * "7" with class "c101" among the positional fields.
     */
    private val model = ClickActionModel(
        "lego1", "7", "c101", 2, 11, "q1", null, "Which is red?",
        listOf(Pair("apple", "")), null, listOf("apple"), 1, 0L,
        questionIndex = 2, questionCount = 3, countDownDuration = 10L
    )

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Passes score and 4200L through unchanged.
     */
    private fun submit(score: Int): Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse? {
        val latch = CountDownLatch(1)
        // Written by the callback and read after await; the latch's countDown and await ensure the
        // write is visible to the waiting thread.
        var result: Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse? = null
        LivingResultSubmitHelper.submitLiving(score, 4200L, model) {
            result = it
            latch.countDown()
        }
        // The result of await is ignored; if the timeout passes, result is still null and is
        // returned as such.
        latch.await(10, TimeUnit.SECONDS)
        return result
    }

    @Test
    fun rightAnswerEarnsAFruitWrongAnswerNoneAndTheLeaderboardFollows() {
        val helper = ServiceManager.getService(LivingResultSubmitHelperApi::class.java)
        assertNotNull(helper)
        helper!!.updateTutorKey("tutor-9")
        helper.updateInteractionId("i-1")

        // Score 3 is a right answer and earns one fruit; score 1 earns none. The helper still
        // reports the interaction id set above.
        val right = submit(3)!!
        assertEquals(0, right.errNo)
        assertEquals(1, right.data.getGuaguaguoNum)
        assertEquals("i-1", helper.curInteractionId)

        val wrong = submit(1)!!
        assertEquals(0, wrong.data.getGuaguaguoNum)

        val latch = CountDownLatch(1)
        var board: Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse? = null
        LivingResultSubmitHelper.roomLeaderboard("q1", 7L, 3) {
            board = it
            latch.countDown()
        }
        latch.await(10, TimeUnit.SECONDS)
        // The server's room leaderboard holds three ranked entries.
        assertEquals(3, board!!.data.rankList.size)
    }

    @Test
    fun failedSubmitHandsNullToTheView() {
        // With the server down the request fails and the helper hands null to the callback. The
        // later shutdown in tearDown runs on a server that is already stopped.
        server.shutdown()
        assertNull(submit(3))
    }
}
