/*
 * Runs one take through the per-activity QuestionRecordManager. It boots the test app and its
 * server, sets the result listener, and starts a take on a four-character text. After 300 ms it
 * stops the take, then pumps the main looper until both the evaluation and the finish callback
 * have arrived or 5 s pass. It then checks one evaluation entity per character, none spoken, a
 * score of 0, and a successful finish with a .wav path.
 */
package com.dallaren.android.ef.recorder.impl.record

import android.app.Application
import android.os.Looper
import com.dallaren.android.ef.TestApp
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.recorder.impl.singsound.SingEngineRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A take through the per-activity record manager (as the H5 record bridge and the record
 * exercises use it): start with the text to evaluate, stop, get the merged evaluation and the
 * recorded WAV.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionRecordManagerTest {

    @Test
    fun silentTakeGivesAWavFileAndNoSpokenCharacter() {
        val server = TestApp.boot()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The H5 record bridge obtains the manager and prepares its engine before the first take.
        val manager = QuestionRecordManager.obtain(activity).apply { setLabEngine() }
        // Both stay null until their listeners fire, and the wait loop ends once both are set.
        var evaluated: Pair<List<EvaluationEntity>, Int>? = null
        var finished: Pair<Boolean, String?>? = null
        manager.setResultListener(object : RecordFinishListener {
            override fun onRecordFinish(success: Boolean, requestId: String?, audioPath: String?,
                                        errorCode: Int?, errorMessage: String?, recordId: String?) {
                finished = success to audioPath
            }
        })
        manager.startRecord("你好小乐", object : EvaluationListener {
            override fun onRealTimeResult(result: List<EvaluationEntity>, score: Int) {}
            override fun onEvaluationResult(result: List<EvaluationEntity>, score: Int, fromLabEngine: Boolean) {
                evaluated = result to score
            }
        }, false)
        // This gives the take some recorded length before the stop.
        Thread.sleep(300)
        manager.stopRecord()
        val deadline = System.currentTimeMillis() + 5000
        // Idling the main looper each round lets callbacks posted there run; the deadline caps the
        // wait at 5 s so a missing callback fails the asserts rather than hanging.
        while ((evaluated == null || finished == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // One entity per character of the text passed to startRecord, in order.
        assertEquals(listOf('你', '好', '小', '乐'), evaluated!!.first.map { it.character })
        assertTrue(evaluated!!.first.none { it.isSpeak })
        assertEquals(0, evaluated!!.second)
        assertTrue(finished!!.first)
        assertTrue(File(finished!!.second!!).name.endsWith(".wav"))
        server.shutdown()
    }
}
