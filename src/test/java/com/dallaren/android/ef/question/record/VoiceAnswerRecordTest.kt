package com.dallaren.android.ef.question.record

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.safety.Md5Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Voice answer (type 22) as the recorded lesson runs it: the page is built for its type, rendered and
 * shown; with no question audio it starts recording at once, the child taps the mic to stop, the take is
 * scored by the recorder (a silent take scores 0: one star), the recording is uploaded and submitted with its
 * vid, the score goes to class/v2/quiz_submit and the stars to the host's result panel, then the page closes.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceAnswerRecordTest {
    private lateinit var host: ExerciseHost
    private val server get() = host.server
    private val panels get() = host.panels
    private val closed get() = host.closed

    @Before
    fun setUp() {
        host = ExerciseHost()
    }

    private fun showPage(): VoiceAnswerRecordView {
        val activity = host.activity
        val lego = LegoInteractionModel(componentCode = 22,
            data = LegoData(questionId = 51, question = LegoQuestion(text = "小猫")))
        val page = VoiceAnswerRecordView(activity)
        page.render(CommonPageModel(classId = "c103", moduleSeqNo = 1, moduleType = 5), lego, host.container, 0L, 0, 1, null)
        activity.setContentView(page)
        page.onShow()
        return page
    }

    @After
    fun tearDown() {
        host.close() // the activity's record manager goes with it
    }

    private fun waitFor(condition: () -> Boolean) = host.waitFor(condition)

    @Test
    fun recordedAnswerIsScoredUploadedAndSubmitted() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = showPage()
        waitFor { page.currentRecordState() == 2 }
        // the mic to tap is drawn: the recording placeholder composition at its size
        val mic = page.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lavRecording)
        waitFor { mic.isShown && mic.width > 0 && mic.composition != null }

        Thread.sleep(1100) // a stop tap counts once the take is longer than a second
        page.findViewById<android.view.View>(R.id.lavRecording).performClick()
        waitFor { panels.isNotEmpty() && server.data().quizAnswers().size == 2 }

        assertEquals(listOf(1), panels)
        val answers = server.data().quizAnswers()
        val score = answers.single { !it.has("vid") }
        assertEquals(8, score.get("qtype").asInt)
        assertEquals("51", score.get("id").asString)
        assertEquals(1, score.get("score").asInt)
        assertEquals(0, score.getAsJsonObject("detail").get("number").asInt)
        val take = answers.single { it.has("vid") }
        assertTrue(take.get("vid").asString.startsWith("video_"))
        assertEquals(Md5Utils.md5(page.recordFilePath!!), take.get("vid_key").asString)
        waitFor { closed == 1 }
    }

    @Test
    fun withoutTheMicrophonePermissionNoTakeIsMadeAndZeroStarsAreSubmitted() {
        val page = showPage()
        waitFor { panels.isNotEmpty() && server.data().quizAnswers().isNotEmpty() }
        assertEquals(6, page.currentRecordState())
        assertEquals(listOf(0), panels)
        val sent = server.data().quizAnswers().single()
        assertEquals(0, sent.get("score").asInt)
        assertTrue(!sent.has("vid"))
        waitFor { closed == 1 }
    }
}
