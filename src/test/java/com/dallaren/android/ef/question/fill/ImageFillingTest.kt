package com.dallaren.android.ef.question.fill

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.b.lego.LegoFile
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.b.lego.LegoSegment
import com.dallaren.android.ef.b.lego.LegoSegmentData
import com.dallaren.android.ef.b.lego.LegoSegmentOption
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.store.QuestionStore
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.store.keva.StoreManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Picture-book filling (type 41): the progress page shows the book's three pages; a page opens the
 * filling question, a wrong then a right picture submits the error count to quiz_submit (2 stars) and shows
 * the result panel; back asks to continue or leave, leave returns to the progress page, and leaving the page
 * keeps the step reached in the question progress store.
 */
@RunWith(RobolectricTestRunner::class)
class ImageFillingTest {
    private lateinit var host: ExerciseHost

    @Before
    fun setUp() {
        host = ExerciseHost()
        StoreManagerImpl.init(host.activity.application)
        // as a fresh install has it (the store's cache outlives an app of the test sandbox): no step done yet
        QuestionStore.setCompleteQuestionIndex(-1)
    }

    @After
    fun tearDown() {
        // the app's click throttle (ThrottledClickListener) lets clicks in again by a delayed post, which the end of
        // a test would drop with the main looper's queue: its window passes first
        TestApp.pass(500)
        host.close()
    }

    private fun option(id: String, checked: Int) = LegoSegmentOption(id = id, checked = checked,
        configByText = listOf("1", "100,80", "0.8", "0"), zip = listOf(LegoFile(uri = "zip_$id")),
        images = List(3) { LegoImage(url = "https://img.invalid/$id$it.png", width = 120, height = 120) })

    private fun segment(n: Int, tag: String = "") = LegoSegment(data = LegoSegmentData(questionId = n, questions = listOf(
        LegoQuestion(id = "q${n}a", text = "pick", audios = listOf(LegoAudio(vid = "v_book_q$n"))),
        LegoQuestion(id = "q${n}b", text = "say", audios = listOf(LegoAudio(vid = "v_book_s$n")))),
        options = listOf(option("right$tag$n", 1), option("wrong$tag$n", 0))))

    @Test
    fun fillingSubmitsAndBackAsksToContinueOrLeave() {
        host.server.data().setPlayInfo("v_book_q0", 300, false)
        val lego = LegoInteractionModel(id = "lego-41", componentCode = 41, questionSegments = List(3) { segment(it) })
        val page = ImageFillingViewGroup(host.activity)
        page.render(CommonPageModel(classId = "c202", moduleSeqNo = 3, moduleType = 5), lego, host.container, 0L, 0, 1,
            Pb_EfApiCommon.ClassV1ModuleInfo())
        host.activity.setContentView(page)
        page.onShow()

        val progress = page.findViewById<View>(R.id.progressView)
        assertTrue(progress.isShown && page.findViewById<View>(R.id.qavSegmentThird).isShown)
        page.findViewById<View>(R.id.qavSegmentFirst).performClick()
        val options = page.findViewById<LinearLayout>(R.id.llOptionsArea)
        host.waitFor { options.isShown && options.childCount == 2 }
        options.getChildAt(1).findViewById<ImageView>(R.id.ivOptionForeground).performClick()
        options.getChildAt(0).findViewById<ImageView>(R.id.ivOptionForeground).performClick()
        host.waitFor { host.panels.isNotEmpty() }

        assertEquals(listOf(2), host.panels)
        val sent = host.server.data().quizAnswers().first()
        assertEquals("q0a", sent.get("id").asString)
        assertEquals(15, sent.get("qtype").asInt)
        assertEquals(1, sent.getAsJsonObject("detail").get("number").asInt)

        assertTrue(page.onBackPressed())
        val dialog = ShadowDialog.getLatestDialog() as ExCommonDialog
        dialog.findViewById<View>(com.dallaren.android.ef.common.ui.R.id.tvRightButton).performClick()
        host.waitFor { progress.isShown }
        // leaving the page keeps the last step done in a row (the first filling) in the question progress store
        host.activity.setContentView(View(host.activity))
        assertEquals(0, QuestionStore.getCompleteQuestionIndex())
    }

    private fun <T> View.first(cls: Class<T>): T? = if (cls.isInstance(this)) cls.cast(this)
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(cls) } }

    @Test
    fun readAlongAfterAWeakFirstTakeStartsTheSecondTake() {
        org.robolectric.Shadows.shadowOf(host.activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        for (vid in listOf("v_book_q0", "v_book_s0")) host.server.data().setPlayInfo(vid, 300, false)
        val lego = LegoInteractionModel(id = "lego-41", componentCode = 41, questionSegments = List(3) { segment(it, "w") })
        val page = ImageFillingViewGroup(host.activity)
        page.render(CommonPageModel(classId = "c202", moduleSeqNo = 3, moduleType = 5), lego, host.container, 0L, 0, 1,
            Pb_EfApiCommon.ClassV1ModuleInfo())
        host.activity.setContentView(page)
        page.onShow()
        page.findViewById<View>(R.id.qavSegmentFirst).performClick()
        val options = page.findViewById<LinearLayout>(R.id.llOptionsArea)
        host.waitFor { options.isShown && options.childCount == 2 }
        // the option pictures come from the image host the data names, through the host setting
        host.waitFor { (0 until 2).all { options.getChildAt(it).findViewById<ImageView>(R.id.ivOptionForeground).drawable != null } }
        options.getChildAt(0).findViewById<ImageView>(R.id.ivOptionForeground).performClick()

        // the read-along step: a short take without the word is weak, the guide plays, then the second take starts
        val say = page.first(ImageFillingAudioQuestionView::class.java)!!
        host.waitFor { say.isShown && say.currentRecordState() == 2 }
        // the mic to tap is drawn: the recording placeholder composition at its size
        val mic = say.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lavRecording)
        host.waitFor { mic.isShown && mic.width > 0 && mic.composition != null }
        Thread.sleep(1200)
        say.findViewById<View>(R.id.lavRecording).performClick()
        host.waitFor { say.recordRank == 2 }
    }
}
