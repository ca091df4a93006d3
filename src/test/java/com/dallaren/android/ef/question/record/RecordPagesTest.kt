/*
 * Drives the dub, cut voice answer and open speak pages under Robolectric with a scripted
 * microphone. setUp grants RECORD_AUDIO and installs an AudioRecord source whose sound the voiced
 * flag switches. show renders a page into the shared ExerciseHost and calls onShow, and
 * takeAndStop waits for state 2, lets the take run and taps the stop button. Results are read back
 * from the host's fake server answers and its result panels. The ASR transcript and the voice
 * score config are static, so they are cleared after use.
 */
package com.dallaren.android.ef.question.record

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.speech.speechengine.SpeechEngineImpl
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.VoiceScoreConfigManager
import com.bytedance.ef.ef_api_class_v1_voice_score_config.proto.Pb_EfApiClassV1VoiceScoreConfig
import com.dallaren.android.ef.question.api.CommonPageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The dub (17) and cut voice answer (40) pages as the lesson runs them: render, show, the take
 * starts by itself, the child taps the mic to stop, the recorder scores the take (voiced or silent sound
 * from the microphone) and the page submits its stars.
 */
@RunWith(RobolectricTestRunner::class)
class RecordPagesTest {
    private lateinit var host: ExerciseHost
    /**
     * The test thread writes this flag, and readInByteArray reads it on whatever thread reads the
     * recorder, so it is volatile.
     */
    @Volatile private var voiced = true

    @Before
    fun setUp() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone: 16-bit samples at half scale while voiced, else silence, at the real byte rate.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Only the second byte of each two-byte sample is set, so a voiced read gives a
                // constant non-zero level and a silent read gives all zeros; indexing from offset
                // keeps the pattern for any offset.
                for (i in offset until offset + size) data[i] = if (voiced && (i - offset) % 2 == 1) 0x40 else 0
                // This paces reads at 32 bytes per millisecond, so a 3200-byte read blocks 100 ms
                // and a take's length follows wall-clock time.
                Thread.sleep(size / 32L)
                return size
            }
        })
        host = ExerciseHost()
    }

    @After
    fun tearDown() {
        // The host closes before the scripted source and the transcript are removed.
        host.close()
        ShadowAudioRecord.clearSource()
        SpeechEngineImpl.setAsrTranscript(null)
    }

    private fun <T : RecordView> show(page: T, code: Int, text: String): T {
        // questionId is derived from the code, for example 87 for dubbing (17) and 110 for the cut
        // voice answer (40).
        val lego = LegoInteractionModel(componentCode = code, data = LegoData(questionId = 70 + code, question = LegoQuestion(text = text)))
        page.render(CommonPageModel(classId = "c102", moduleSeqNo = 1, moduleType = 5), lego, host.container, 0L, 0, 1, null)
        host.activity.setContentView(page)
        page.onShow()
        return page
    }

    private fun takeAndStop(page: RecordView, ms: Long = 1200, stop: Int = R.id.lavRecording) {
        // The click waits until the page reports state 2 and the button is drawn, and ms counts
        // from then, so each take lasts at least ms.
        host.waitFor { page.currentRecordState() == 2 }
        drawn(page.findViewById(stop))
        Thread.sleep(ms)
        page.findViewById<View>(stop).performClick()
    }

    // the button the child taps is drawn: its placeholder composition (Lottie) or picture, at its size
    private fun drawn(button: View) = host.waitFor {
        // A Lottie button counts once its composition is loaded, and any other view once it has a
        // background; both must also be shown and have a width.
        button.isShown && button.width > 0 && ((button as? LottieAnimationView)?.composition ?: button.background) != null
    }

    @Test
    fun dubTakeUnderTwoStarsIsRecordedOnceMoreThenPlayedBackAndSubmitted() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) } // the prompt clip
        voiced = false
        val page = show(DubRecordView(host.activity), 17, "小猫")
        takeAndStop(page)
        // After the silent take the page is back in state 2 with recordRank 2 and nothing
        // submitted, so it records again instead of submitting.
        host.waitFor { page.recordRank == 2 && page.currentRecordState() == 2 }
        assertEquals(0, host.server.data().quizAnswers().size)

        takeAndStop(page)
        drawn(page.findViewById(R.id.lavRecordDoneWave)) // the playback's wave beside its button
        host.waitFor { host.panels.isNotEmpty() && host.server.data().quizAnswers().size == 2 }
        assertEquals(listOf(1), host.panels)
        // Of the two answers, the one without vid is the score record; the other carries the
        // uploaded take.
        val score = host.server.data().quizAnswers().single { !it.has("vid") }
        assertEquals(4, score.get("qtype").asInt)
        assertEquals(1, score.get("score").asInt)
    }

    @Test
    fun dubStarsFollowTheVoiceScoreConfigOfTheLessonLevel() {
        val page = DubRecordView(host.activity)
        page.render(CommonPageModel(classId = "c102"), LegoInteractionModel(componentCode = 17), host.container, 0L, 0, 1, null)
        // Sets evalScore on the rendered page and reads back obtainStat's star count.
        fun stars(score: Int) = page.apply { evalScore = score }.obtainStat()
        // -1 gives 0 stars, 29 gives 1, 30 gives 2 and 60 gives 3, so both default thresholds are
        // inclusive.
        assertEquals(listOf(0, 1, 2, 3), listOf(-1, 29, 30, 60).map(::stars)) // no config for dubbing: 30 and 60
        VoiceScoreConfigManager.setVoiceScoreConfig(Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfigData().apply {
            l1Config = listOf(Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfig().apply { questionType = 4; lowRate = 40; highRate = 80 })
        })
        // For questionType 4 the thresholds become 40 and 80: 39 gives 1 star, 40 and 79 give 2,
        // and 80 gives 3.
        assertEquals(listOf(1, 2, 2, 3), listOf(39, 40, 79, 80).map(::stars))
        // The config lives in a static manager, so it is reset for later tests.
        VoiceScoreConfigManager.setVoiceScoreConfig(null)
    }

    @Test
    fun cutVoiceAnswerCountsTheKeywordsHeard() {
        SpeechEngineImpl.setAsrTranscript("小猫吃鱼")
        val page = show(CutVoiceAnswerRecordView(host.activity), 40, "小猫,鱼,狗")
        takeAndStop(page, 1600)
        host.waitFor { host.panels.isNotEmpty() }

        // Of the keywords 小猫, 鱼 and 狗, the transcript 小猫吃鱼 contains the first two: 2 hits, 3
        // stars.
        assertEquals(Pair(2, "小猫,鱼"), page.hitContent)
        assertEquals(listOf(3), host.panels)
        val score = host.server.data().quizAnswers().single { !it.has("vid") }
        assertEquals(3, score.get("score").asInt)
    }

    @Test
    fun openSpeakTakeIsKeptWhenTheChildTapsDoneAndScoredByLengthAndKeywords() {
        SpeechEngineImpl.setAsrTranscript("小猫")
        val page = show(OpenSpeakRecordView(host.activity), 16, "小猫,小狗")
        drawn(page.findViewById(R.id.lavStandby))
        drawn(page.findViewById(R.id.lavAudioPlay)) // the question audio to tap again
        page.findViewById<View>(R.id.lavStandby).performClick()
        // This page stops on efIvRecording, not the default lavRecording, after a 1500 ms take.
        takeAndStop(page, 1500, R.id.efIvRecording)
        host.waitFor { page.currentRecordState() == 5 }
        assertEquals(Pair(1, "小猫"), page.hitContent)
        drawn(page.findViewById(R.id.efIvRecordDone))

        page.findViewById<View>(R.id.efIvRecordDone).performClick()
        host.waitFor { host.panels.isNotEmpty() && host.server.data().quizAnswers().size == 2 }
        assertEquals(listOf(2), host.panels) // up to 3 s with a keyword
        val score = host.server.data().quizAnswers().single { !it.has("vid") }
        assertEquals(3, score.get("qtype").asInt)
    }
}
