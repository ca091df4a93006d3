package com.dallaren.android.ef.question.topiccopy

import android.view.MotionEvent
import android.view.View
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi
import com.dallaren.android.ef.question.topiccopy.view.PinyinCopyView
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.ss.android.common.applog.AppLog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Pinyin/letter tracing (types 24 and 42): the lesson preloads the letter set (the CDN is the API server
 * stand-in), the page built for type 24 loads the letter's pictures and stroke points from it, plays the prompt and
 * opens the tracing board; a finger drawn from the stroke's start to its end completes the letter, the success
 * animation from the set plays and 3 stars (no failed stroke) go to quiz_submit and the result panel.
 */
@RunWith(RobolectricTestRunner::class)
class PinyinCopyTest {
    private lateinit var host: ExerciseHost

    @Before
    fun setUp() {
        host = ExerciseHost()
    }

    @After
    fun tearDown() {
        host.close()
    }

    private fun showPage(): PinyinCopyView {
        // the tracing resources come from the CDN (the API server stand-in), as course detail preloads them
        val api = ServiceManager.getService(IResourceFacadeApi::class.java)
        EfCourseDetailDelegator.preloadPinyinCopyResource()
        host.waitFor { api.checkFacsimileResourceReady(com.selrirex.android.settings.api.efBusinessSettingsDelegate.getPinyinCopyLetters()) }

        host.server.data().setPlayInfo("v_pinyin", 200, false)
        val factory = ServiceManager.getService(ViewFactoryProducerApi::class.java)
            .getViewFactory(false, CommonPageModel(classId = "c203", moduleSeqNo = 1, moduleType = 5), host.container)
        val lego = LegoInteractionModel(id = "lego-24", componentCode = 24,
            data = LegoData(questionId = 24, content = "a", audio = LegoAudio(vid = "v_pinyin")))
        val page = factory.createPageView(host.activity, 24, lego, 0L, 0, 1, Pb_EfApiCommon.ClassV1ModuleInfo()) as PinyinCopyView
        host.activity.setContentView(page)
        host.waitFor { page.drawingView.isAttachedToWindow && page.drawingView.width > 0 }
        return page
    }

    @Test
    fun tracingTheStrokeCompletesTheLetterAndSubmitsThreeStars() {
        val board = showPage().drawingView

        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.8f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, x) ->
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * board.width, 0.5f * board.height, 0))
        }
        host.waitFor { host.panels.isNotEmpty() }

        assertEquals(listOf(3), host.panels)
        val sent = host.server.data().quizAnswers().single()
        assertEquals(3, sent.get("score").asInt)
        assertEquals(0, sent.getAsJsonObject("detail").get("number").asInt)
        // the submit the server took is tracked as succeeded
        val results = ShadowLog.getLogsForTag(AppLog.TAG).map { it.msg }.filter { it.startsWith("event dev_quiz_submit_result ") }
        assertEquals(1, JSONObject(results.single().removePrefix("event dev_quiz_submit_result ")).getInt("success"))
        host.waitFor { host.closed == 1 }
    }

    @Test
    fun thePenEndPictureMovesToTheNewPoint() {
        val pen = showPage().penEndImage
        host.waitFor { pen.width > 0 && pen.visibility != View.GONE }
        val x = pen.left + pen.width / 2 + 40f
        val y = pen.top + pen.height / 2 + 30f
        pen.showViewInPointer(x, y, 0.0)
        TestApp.pass(100)
        assertEquals((x - pen.width / 2).toInt(), pen.left)
        assertEquals((y - pen.height / 2).toInt(), pen.top)
    }
}
