package com.dallaren.android.ef.question.fillpicture

import android.app.Application
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.b.lego.LegoSegmentData
import com.dallaren.android.ef.b.lego.LegoSegmentOption
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Fill a picture (type 55): the question audio plays, the pieces slide in, a wrong piece shakes and is
 * counted, the right piece flies into its slot; after the last question the error count goes to quiz_submit
 * (3 stars up to five wrong taps) and the stars to the result panel.
 */
@RunWith(RobolectricTestRunner::class)
class FillPictureTest {
    private lateinit var host: ExerciseHost

    @Before
    fun setUp() {
        host = ExerciseHost()
    }

    @After
    fun tearDown() = host.close()

    private fun option(id: String, checked: Int) = LegoSegmentOption(id = id, checked = checked,
        configByText = listOf("100,80"),
        images = List(4) { LegoImage(url = "https://img.invalid/$id$it.png", width = 120, height = 120) })

    @Test
    fun wrongThenRightPieceSubmitsOneErrorAndThreeStars() {
        host.server.data().setPlayInfo("v_fill_q1", 300, false)
        val lego = LegoInteractionModel(id = "lego-55", componentCode = 55, multipleQuestions = listOf(
            LegoSegmentData(questionId = 1, question = LegoQuestion(audios = listOf(LegoAudio(vid = "v_fill_q1"))),
                options = listOf(option("right", 1), option("wrong", 0)))))
        // the lesson asks the service registry for its page factory, which picks the page by question type
        val factory = ServiceManager.getService(ViewFactoryProducerApi::class.java)
            .getViewFactory(false, CommonPageModel(classId = "c201", moduleSeqNo = 2, moduleType = 5), host.container)
        val page = factory.createPageView(host.activity, 55, lego, 0L, 0, 1, Pb_EfApiCommon.ClassV1ModuleInfo()) as FillPictureViewGroup
        host.activity.setContentView(page)
        page.onShow()

        val options = page.findViewById<LinearLayout>(R.id.llOptionsArea)
        host.waitFor { options.childCount == 2 }
        options.getChildAt(1).findViewById<ImageView>(R.id.ivOptionForeground).performClick()
        options.getChildAt(0).findViewById<ImageView>(R.id.ivOptionForeground).performClick()
        host.waitFor { host.panels.isNotEmpty() }

        assertEquals(listOf(3), host.panels)
        val sent = host.server.data().quizAnswers().single()
        assertEquals("lego-55", sent.get("id").asString)
        assertEquals(1, sent.getAsJsonObject("detail").get("number").asInt)
    }
}
