/*
 * Checks QuestionSubmitImpl's quiz-type mapping and the fields of a submitted answer, then two
 * upload-then-submit paths, all against the API server that TestApp.boot starts. The first test
 * reads the submit result with blockingFirst. The upload tests instead poll the server's recorded
 * answers, because the upload and then the submit finish on other threads.
 */
package com.dallaren.android.ef.question.network

import android.app.Application
import android.os.Looper
import android.util.Base64
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.QuestionSubmitApi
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
 * The submit rules every exercise rests on (quiz type per component, 1/2-coded flags, the interaction id
 * carried from one answer to the next) and the copy-writing path: the drawn picture is signed for, uploaded
 * through the uploader (its stand-in posts to the API server stand-in) and submitted with its stored uri; the
 * lesson page's recording goes the same way through the QuestionSubmitApi service.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionSubmitImplTest {
    private lateinit var server: EfApiServer
    /**
     * Every submit in this class uses this page model.
     */
    private val page = CommonPageModel(classId = "c102", moduleSeqNo = 3, moduleType = 5)

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun quizTypeFollowsTheComponentAndFlagsAreOneOrTwo() {
        // The mapping depends on the component code and, for 41, on subType: 1 gives 15 and the
        // default gives 16; an unmapped code such as 99 gives 0.
        assertEquals(1, QuestionSubmitImpl.mapQuizType(12))
        assertEquals(6, QuestionSubmitImpl.mapQuizType(20))
        assertEquals(15, QuestionSubmitImpl.mapQuizType(41, subType = 1))
        assertEquals(16, QuestionSubmitImpl.mapQuizType(41))
        assertEquals(0, QuestionSubmitImpl.mapQuizType(99))

        // This value is set on the shared QuestionSubmitSeqNumImpl before the submit, and the next
        // answer sends it as interaction_id.
        QuestionSubmitSeqNumImpl.lastInteractionId = "i-5"
        val lego = LegoInteractionModel(componentCode = 39, data = LegoData(questionId = 8))
        val first = QuestionSubmitImpl().submit(page, lego, 1, QuizType.ErrorNum to 4, isPerfect = false,
            correct = false, lastQuiz = true, duration = 3200L).blockingFirst()
        assertEquals(0, first.errNo)
        val sent = server.data().quizAnswers().last()
        assertEquals(13, sent.get("qtype").asInt)
        assertEquals(2, sent.get("motivation").asInt)
        // correct = false is sent as 2, while lastQuiz = true is sent as 1.
        assertEquals(2, sent.get("correct").asInt)
        assertEquals(2, sent.get("replay_quiz").asInt)
        assertEquals(1, sent.get("last_quiz").asInt)
        assertEquals(3200, sent.get("duration").asInt)
        assertEquals("i-5", sent.get("interaction_id").asString)
    }

    private fun waitForAnswers(n: Int) {
        // Polls for up to 10 s, running main-looper tasks every 20 ms; at the deadline it returns
        // without failing, and the single() that follows fails instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.data().quizAnswers().size < n && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun recordingFromTheLessonPageIsUploadedThenSubmittedWithItsVid() {
        val file = java.io.File.createTempFile("take", ".wav").apply { writeBytes(ByteArray(64)) }
        ServiceManager.getService(QuestionSubmitApi::class.java)!!.uploadVideoAndSubmit(
            page, 4, "q-3", 2, QuizType.ErrorNum.quizDetailTypeValue, 0, file.path, text = "hello")
        waitForAnswers(1)
        val sent = server.data().quizAnswers().single()
        assertTrue(sent.get("vid").asString.startsWith("video_"))
        // vid_key is the MD5 of the file path, not of the file's bytes.
        assertEquals(com.dallaren.android.safety.Md5Utils.md5(file.path), sent.get("vid_key").asString)
        assertEquals("hello", sent.get("text").asString)
        assertEquals(2, sent.get("motivation").asInt)
    }

    @Test
    fun drawnPictureIsUploadedThenSubmittedWithItsUri() {
        val png = Base64.encodeToString(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2, 3), Base64.NO_WRAP)
        val lego = LegoInteractionModel(componentCode = 18, data = LegoData(questionId = 9, content = "大"))
        QuestionSubmitImpl().uploadImageAndSubmit(page, lego, png, 2, 7, 5000L)
        waitForAnswers(1)
        val sent = server.data().quizAnswers().single()
        // One upload is recorded on the server before the answer, and the answer carries the
        // uploaded image's path.
        assertEquals(1, server.data().uploads().size)
        assertTrue(sent.get("vid").asString.startsWith("img/image_"))
        assertEquals(5, sent.get("qtype").asInt)
        // The 7 passed to uploadImageAndSubmit comes back as detail.number.
        assertEquals(7, sent.getAsJsonObject("detail").get("number").asInt)
    }
}
