package com.dallaren.android.ef.question.topiccopy

import android.app.Application
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi
import com.dallaren.android.ef.question.topiccopy.view.PinyinCopyView
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.melbelor.android.edu.resourcemanager.api.ResourceConfig
import com.melbelor.android.edu.resourcemanager.api.UnzipMethod
import com.ss.ttvideoengine.TTVideoEngine
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Job 5 (pinyin/letter tracing, types 24 and 42): the lesson preloads the letter set (the CDN is a local server
 * here), the page built for type 24 loads the letter's pictures and stroke points from it, plays the prompt and
 * opens the tracing board; a finger drawn from the stroke's start to its end completes the letter, the success
 * animation from the set plays and 3 stars (no failed stroke) go to quiz_submit and the result panel.
 */
@RunWith(RobolectricTestRunner::class)
class PinyinCopyTest {
    private lateinit var host: ExerciseHost
    private val cdn = MockWebServer()

    @Before
    fun setUp() {
        host = ExerciseHost()
    }

    @After
    fun tearDown() {
        host.close()
        cdn.shutdown()
    }

    private fun zip(entries: Map<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zos -> entries.forEach { (name, bytes) -> zos.putNextEntry(ZipEntry(name)); zos.write(bytes); zos.closeEntry() } }
    }.toByteArray()

    @Test
    fun tracingTheStrokeCompletesTheLetterAndSubmitsThreeStars() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val files = listOf("content", "pen_start", "pen_end", "full", "pen_arrow", "line_position")
            .associate { "facsimile_characters/a/a_$it@3x.png" to png } +
            ("facsimile_characters/a/a_points.json" to """{"character":"a","color":"#FF4D4D","paths":[[{"x":0.2,"y":0.5},{"x":0.8,"y":0.5}]]}""".toByteArray()) +
            ("a.zip" to zip(mapOf("data.json" to """{"v":"5.5.2","fr":30,"ip":0,"op":6,"w":10,"h":10,"layers":[]}""".toByteArray())))
        cdn.enqueue(MockResponse().setBody(Buffer().write(zip(files))))
        cdn.start()
        val api = ServiceManager.getService(IResourceFacadeApi::class.java)
        api.init(ApplicationProvider.getApplicationContext(), object : ResourceConfig {
            override fun resolveName(name: String): String = cdn.url("/obj/$name").toString()
            override fun getUnzipMethod(): UnzipMethod = UnzipMethod.SMART
        })
        api.clearAll()
        EfCourseDetailDelegator.preloadPinyinCopyResource()
        host.waitFor { api.checkFacsimileResourceReady("test") }

        TTVideoEngine.registerDuration("v_pinyin", 200)
        val factory = ServiceManager.getService(ViewFactoryProducerApi::class.java)
            .getViewFactory(false, CommonPageModel(classId = "c203", moduleSeqNo = 1, moduleType = 5), host.container)
        val lego = LegoInteractionModel(id = "lego-24", componentCode = 24,
            data = LegoData(questionId = 24, content = "a", audio = LegoAudio(vid = "v_pinyin")))
        val page = factory.createPageView(host.activity, 24, lego, 0L, 0, 1, Pb_EfApiCommon.ClassV1ModuleInfo()) as PinyinCopyView
        host.activity.setContentView(page)
        val board = page.drawingView
        host.waitFor { board.isAttachedToWindow && board.width > 0 }

        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.8f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, x) ->
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * board.width, 0.5f * board.height, 0))
        }
        host.waitFor { host.panels.isNotEmpty() }

        assertEquals(listOf(3), host.panels)
        val sent = host.server.data().quizAnswers().single()
        assertEquals(3, sent.get("score").asInt)
        assertEquals(0, sent.getAsJsonObject("detail").get("number").asInt)
        host.waitFor { host.closed == 1 }
    }
}
