package com.dallaren.android.ef.question.read

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ef.ef_api_class_v1_voice_score_config.proto.Pb_EfApiClassV1VoiceScoreConfig
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.TitleGroup
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.VoiceScoreConfigManager
import com.dallaren.android.ef.question.api.CommonPageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The poem listen-and-read page (32) as the lesson runs it: the poem is shown and read out, the
 * follow-read audio plays, then the dub audio stops after the first line for the child's take, which is
 * scored, submitted for that line and uploaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w731dp-h411dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poem's lines measured as drawn, which the page's slide and its wave follow
class PoetryListenReadTest {
    private lateinit var host: ExerciseHost

    @Before
    fun setUp() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in offset until offset + size) data[i] = if ((i - offset) % 2 == 1) 0x40 else 0
                Thread.sleep(size / 32L)
                return size
            }
        })
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) } // the page's prompt clips
        host = ExerciseHost()
        // Frames as the test's clock runs: an unpaused choreographer moves the clock a frame at each frame it asks
        // for, so a running animation (the record buttons') would carry one idle through the take's whole countdown.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        host.close()
        ShadowAudioRecord.clearSource()
        VoiceScoreConfigManager.setVoiceScoreConfig(null)
    }

    /** The read-aloud page of these lines (read and follow audio), rendered and shown as the lesson shows it. */
    private fun showPoem(lines: List<TitleGroup>): PoetryListenReadView {
        val question = LegoQuestion(audios = listOf(LegoAudio("poem_read", subtitles = lines), LegoAudio("poem_follow", subtitles = lines)))
        val page = PoetryListenReadView(host.activity)
        page.render(CommonPageModel(classId = "c102", moduleSeqNo = 1, moduleType = 5),
            LegoInteractionModel(componentCode = 32, data = LegoData(questionId = 132, question = question)), host.container, 0L, 0, 1, null)
        host.activity.setContentView(page)
        page.onShow()
        return page
    }

    /** A finger's tap at the middle of [id] ([TestApp.touch]), then the click it posts
     *  (it runs after the frame that is due, as a pending layout holds the window's messages till then). */
    private fun tap(page: View, id: Int) {
        TestApp.touch(page.findViewById(id))
        TestApp.pass(20)
    }

    /** The button [id] is drawn: on screen with a size and its composition loaded. */
    private fun drawn(page: View, id: Int) = page.findViewById<LottieAnimationView>(id).let { it.isShown && it.width > 0 && it.composition != null }

    /** The lesson's score config for the page's takes: one under [low] points gets under two stars. */
    private fun lowMark(low: Int) = VoiceScoreConfigManager.setVoiceScoreConfig(Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfigData().apply {
        l1Config = listOf(Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfig().apply { questionType = 2; lowRate = low; highRate = maxOf(low, 80) })
    })

    @Test
    fun poemIsReadThenTheFirstLineTakeIsSubmitted() {
        val lines = listOf(TitleGroup("静夜思", 0, 400, rawIndex = 0, id = "t1"), TitleGroup("{{李白}}", 400, 800, rawIndex = 1, id = "t2"),
            TitleGroup("床前明月光，", 800, 1400, rawIndex = 2, id = "t3"), TitleGroup("疑是地上霜。", 1400, 2000, rawIndex = 3, id = "t4"))
        for (vid in listOf("poem_read", "poem_follow")) host.server.data().setPlayInfo(vid, 2000, true)
        val page = showPoem(lines)

        assertEquals("静夜思", page.findViewById<TextView>(R.id.tvPoetryTitle).text.toString())
        assertEquals("李白", page.findViewById<TextView>(R.id.tvPoetryAuthor).text.toString())
        assertEquals("床前明月光，\n疑是地上霜。", page.findViewById<TextView>(R.id.tvPoetryContent).text.toString())

        host.waitFor { page.currentState == PoetryListenReadView.RECORDING_STATE && page.currentRecordState() == 2 }
        lowMark(0) // the lesson's score config passes every take of this page, so the first take is kept
        // the take's stop button (a short line's take shows its countdown) and the line's replay button are drawn
        host.waitFor { drawn(page, R.id.lavRecordingCountdown) && drawn(page, R.id.lavAudioPlay) }
        tap(page, R.id.lavAudioPlay) // a finger on replay plays the line again
        assertEquals(1, page.currentRecordState())
        host.waitFor { page.currentRecordState() == 2 } // and its end starts the take again
        assertEquals("静夜思", page.evaluationText()) // the take is for the title line
        Thread.sleep(1200) // the child reads the title
        tap(page, R.id.lavRecordingCountdown) // and stops the take
        assertEquals("click", page.stopType)
        host.waitFor { host.server.data().quizAnswers().any { !it.has("vid") } }

        val answer = host.server.data().quizAnswers().first { !it.has("vid") }
        assertEquals("t1", answer.get("id").asString)
        assertEquals(2, answer.get("qtype").asInt)
        host.waitFor { host.server.data().uploads().isNotEmpty() }
        // the kept take shows the fill wave whole on the window, and its icon drawn
        val wave = page.findViewById<View>(R.id.fillWaveView)
        host.waitFor { wave.isShown && wave.translationX == 0f && drawn(page, R.id.lavFillWaveIcon) }
        assertEquals(wave.width, Rect().also { wave.getGlobalVisibleRect(it) }.width())
        // the line's take is submitted and uploaded once (the upload's answer comes over the network in its own time)
        host.waitFor { host.server.data().quizAnswers().any { it.has("vid") && it.get("id").asString == "t1" } }
        TestApp.pass(2000)
        assertEquals(1, host.server.data().quizAnswers().count { !it.has("vid") && it.get("id").asString == "t1" })
        assertEquals(1, host.server.data().quizAnswers().count { it.has("vid") && it.get("id").asString == "t1" })
    }

    /** A first take under two stars plays "try again": the dub audio, paused by its video id, plays the line again,
     *  and a finger on the record button starts the second take, which is kept and submitted. */
    @Test
    fun aWeakFirstTakeReplaysTheLineForASecondTake() {
        val lines = listOf(TitleGroup("静夜思", 0, 400, rawIndex = 0, id = "t1"), TitleGroup("{{李白}}", 400, 800, rawIndex = 1, id = "t2"),
            TitleGroup("床前明月光，", 800, 1400, rawIndex = 2, id = "t3"))
        for (vid in listOf("poem_read", "poem_follow")) host.server.data().setPlayInfo(vid, 1400, true)
        val page = showPoem(lines)
        host.waitFor { page.currentState == PoetryListenReadView.RECORDING_STATE && page.currentRecordState() == 2 }
        lowMark(101) // no take reaches the lesson's low mark
        Thread.sleep(1200)
        host.waitFor { page.currentRecordState() == 1 } // "try again": the line plays from its start
        host.waitFor { drawn(page, R.id.lavStandby) }
        tap(page, R.id.lavStandby) // the child starts the second take
        assertEquals(2, page.currentRecordState())
        assertEquals("静夜思", page.evaluationText())
        Thread.sleep(1200)
        host.waitFor { host.server.data().quizAnswers().any { !it.has("vid") } }
        assertEquals("t1", host.server.data().quizAnswers().first { !it.has("vid") }.get("id").asString)
    }

    /** Every line taken, the end screen: the poem's picture beside its lines, a finger on "play my reading" (under
     *  its tap hint, which leaves the button's word readable) plays the child's takes (its stop picture shows) and
     *  one on "next" leaves the page. */
    @Test
    fun theEndScreenPlaysTheTakesAndLeaves() {
        val lines = listOf(TitleGroup("静夜思", 0, 400, rawIndex = 0, id = "t1"), TitleGroup("{{李白}}", 400, 800, rawIndex = 1, id = "t2"),
            TitleGroup("床前明月光，", 800, 1400, rawIndex = 2, id = "t3"))
        for (vid in listOf("poem_read", "poem_follow")) host.server.data().setPlayInfo(vid, 2000, true)
        val page = showPoem(lines)
        host.waitFor { page.currentState == PoetryListenReadView.RECORDING_STATE && page.currentRecordState() == 2 }
        lowMark(0) // the lesson's score config passes every take
        repeat(lines.size) { // the child reads each line as its take starts
            host.waitFor { page.currentRecordState() == 2 }
            Thread.sleep(1200)
            host.waitFor { page.currentRecordState() != 2 }
        }
        host.waitFor { listOf(R.id.ivNext, R.id.ivRecordDonePoetry).all { page.findViewById<View>(it).run { isShown && scaleX == 1f } } }
        val picture = Rect().also { page.findViewById<View>(R.id.ivRecordDonePoetry).getGlobalVisibleRect(it) }
        val poem = Rect().also { page.findViewById<View>(R.id.llPoetryContain).getGlobalVisibleRect(it) }
        assertFalse(Rect.intersects(picture, poem))
        // the tap hint comes over "play my reading" and leaves its word as drawn; a finger on the button still plays
        host.waitFor { drawn(page, R.id.lavGuidePlay) }
        val button = page.findViewById<ImageView>(R.id.ivPlayRecord)
        val alone = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
        val shot = Bitmap.createBitmap(page.rootView.width, page.rootView.height, Bitmap.Config.ARGB_8888).also { page.rootView.draw(Canvas(it)) }
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val word = (0 until alone.width * alone.height).filter { alone.getPixel(it % alone.width, it / alone.width) == Color.WHITE }
        assertTrue(word.isNotEmpty() && word.all { shot.getPixel(at[0] + it % alone.width, at[1] + it / alone.width) == Color.WHITE })
        tap(page, R.id.ivPlayRecord)
        assertTrue(page.audioPlayer.currentUrl.endsWith(".wav")) // the first take plays
        val stop = (page.findViewById<ImageView>(R.id.ivPlayRecord).drawable as BitmapDrawable).bitmap
        assertEquals(255, Color.alpha(stop.getPixel(0, 0))) // and its stop picture shows
        tap(page, R.id.ivNext)
        assertEquals(1, host.closed)
    }
}
