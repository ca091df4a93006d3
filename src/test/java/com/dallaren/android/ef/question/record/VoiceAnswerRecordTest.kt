package com.dallaren.android.ef.question.record

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.safety.Md5Utils
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import com.selrirex.android.settings.api.EfBusinessSettings
import com.ss.ttuploader.UploadHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Job 10 (voice answer, type 22) as the recorded lesson runs it: the page is built for its type, rendered and
 * shown; with no question audio it starts recording at once, the child taps the mic to stop, the take is
 * scored by the recorder (a silent take scores 0: one star), the recording is uploaded and submitted with its
 * vid, the score goes to class/v2/quiz_submit and the stars to the host's result panel, then the page closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceAnswerRecordTest {
    private lateinit var server: EfApiServer
    private val panels = ArrayList<Int>()
    private var closed = 0

    private val container = object : InteractionContainer {
        override fun reset() {}
        override fun openContainer(dark: Boolean) {}
        override fun closeContainer(dark: Boolean) { closed++ }
        override fun showLeaderboard(model: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData, finish: Boolean,
                                     onItem1Clicked: () -> Unit, onItem2Clicked: () -> Unit) {}
        override fun showQuickView() {}
        override fun animateMotivate(star: Int, balance: Int, earned: Int, correct: Boolean, isVip: Boolean,
                                     showGetCoin: Boolean, onAnimationEnd: () -> Unit) {
            panels.add(star)
            onAnimationEnd()
        }
        override fun animateGetCoin(balance: Int, earned: Int, correct: Boolean, isVip: Boolean, showGetCoin: Boolean,
                                    onAnimationEnd: () -> Unit) {}
        override fun getScoreRange() = intArrayOf(0, 0)
        override fun obtainModuleTrackData(): JSONObject? = null
        override fun currentLevelName() = "L1"
        override val rank = 0
    }

    private fun <T> register(cls: Class<T>, app: Application) {
        ServiceManager.registerInstance(cls, cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, method, _ ->
            when {
                method.name == "getContext" || method.name == "getApplication" -> app
                method.returnType == String::class.java -> "test"
                method.returnType == Int::class.javaPrimitiveType -> 0
                method.returnType == Long::class.javaPrimitiveType -> 0L
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }))
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        register(IAppConfig::class.java, app)
        register(EfBusinessSettings::class.java, app)
        register(IPrekTracker::class.java, app)
        server = EfApiServer.start()
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
        UploadHost.set("127.0.0.1:" + server.port())
    }

    private var activityController: ActivityController<FragmentActivity>? = null

    private fun showPage(): VoiceAnswerRecordView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activityController = it }.get()
        val lego = LegoInteractionModel(componentCode = 22,
            data = LegoData(questionId = 51, question = LegoQuestion(text = "小猫")))
        val page = VoiceAnswerRecordView(activity)
        page.render(CommonPageModel(classId = "c103", moduleSeqNo = 1, moduleType = 5), lego, container, 0L, 0, 1, null)
        activity.setContentView(page)
        page.onShow()
        return page
    }

    @After
    fun tearDown() {
        activityController?.destroy() // the activity's record manager goes with it
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun recordedAnswerIsScoredUploadedAndSubmitted() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = showPage()
        waitFor { page.currentRecordState() == 2 }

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
