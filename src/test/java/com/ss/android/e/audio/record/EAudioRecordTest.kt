/*
 * Drives EAudioRecord under Robolectric. The recorder starts on its own thread and posts its
 * callbacks to the main looper, so the tests idle that looper to see them. Each recording test
 * calls prepare, waits for the start callback, then calls stop and release, and reads the file
 * written at filePath. Two tests check the 44-byte WAV header: the RIFF and WAVE tags, the sizes
 * against the real data length, the channel count and the byte rate. The third checks that a null
 * path ends in status ERROR.
 */
package com.ss.android.e.audio.record

import android.media.AudioFormat
import android.os.Looper
import com.ss.android.audio.config.AudioRecordConfig
import com.ss.android.e.audio.callback.RecordCallback
import com.ss.android.media.audio.record.RecordErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class EAudioRecordTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private class Events : RecordCallback {
        val log = mutableListOf<String>()
        override fun onRecordStart() { log += "start" }
        override fun onRecordStop(duration: Int) { log += "stop" }
        // Buffers and volume are ignored, since only the order of start, stop and errors is
        // checked.
        override fun onBuffer(bytes: ByteArray) {}
        override fun onBufferBase64(base64: String) {}
        override fun onVolumeChange(volume: Int) {}
        // The error type is kept in the entry so a test can match a specific error, such as
        // ERROR_PREPARE.
        override fun onError(type: RecordErrorType, msg: String?) { log += "error:$type" }
    }

    @Test
    fun recordingWritesAWavFileWhoseHeaderMatchesTheRecordedBytes() {
        val file = File(tmp.root, "voice.wav")
        val events = Events()
        // Only filePath is set, so the format comes from AudioRecordConfig's defaults, which the
        // header checks below expect to be mono 16 kHz.
        val recorder = EAudioRecord(AudioRecordConfig(filePath = file.path), events)
        recorder.prepare()
        // the recorder starts on its own thread and reports the start through the main looper
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds, sleeping 10 ms and draining the main looper each round.
        while (!events.log.contains("start") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(EAudioRecord.Status.STARTED, recorder.getStatus())
        recorder.stop()
        recorder.release()
        // Drains the looper again so the stop callback is delivered before the log is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Keeping only start and stop makes this check pass even if error entries are logged.
        assertEquals(listOf("start", "stop"), events.log.filter { it == "start" || it == "stop" })
        val bytes = file.readBytes()
        assertTrue(bytes.size >= 44)
        assertEquals("RIFF", String(bytes, 0, 4))
        assertEquals("WAVE", String(bytes, 8, 4))
        val header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // The data chunk size sits at offset 40, and the RIFF size at offset 4 equals the file
        // length minus 8. For example, 32000 data bytes give a RIFF size of 32036.
        val data = header.getInt(40)
        assertEquals(36 + data, header.getInt(4))
        // Checks that there are no extra chunks or trailing bytes after the data.
        assertEquals(bytes.size - 44, data)
        // mono 16 kHz 16-bit: 32000 bytes a second
        assertEquals(1, header.getShort(22).toInt())
        assertEquals(16000, header.getInt(24))
        // The byte rate is 16000 samples × 1 channel × 2 bytes, which gives 32000.
        assertEquals(32000, header.getInt(28))
    }

    @Test
    fun theCurrentMonoConstantWritesAMonoHeader() {
        val file = File(tmp.root, "mono.wav")
        val events = Events()
        val recorder = EAudioRecord(AudioRecordConfig(channelConfig = AudioFormat.CHANNEL_IN_MONO, filePath = file.path), events)
        recorder.prepare()
        val deadline = System.currentTimeMillis() + 5000
        while (!events.log.contains("start") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        recorder.stop()
        recorder.release()
        val header = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        // one channel at 16 kHz 16-bit: 32000 bytes a second
        assertEquals(1, header.getShort(22).toInt())
        // The sample rate is not checked here, only the channel count and the byte rate.
        assertEquals(32000, header.getInt(28))
    }

    @Test
    fun prepareWithoutAFileReportsAPrepareError() {
        val events = Events()
        val recorder = EAudioRecord(AudioRecordConfig(filePath = null), events)
        recorder.prepare()
        // The prepare error arrives through the main looper, so the looper is idled before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EAudioRecord.Status.ERROR, recorder.getStatus())
        assertTrue(events.log.contains("error:ERROR_PREPARE"))
    }
}
