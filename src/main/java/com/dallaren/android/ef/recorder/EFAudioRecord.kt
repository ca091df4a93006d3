/*
 * Records PCM audio from AudioRecord into a WAV file, and sends each chunk and a volume level to a
 * RecordCallback. The constructor sets up the recorder and its own handler thread. prepare2
 * creates a timestamped file, writes the header and starts capture. After that, periodic position
 * notifications run readBuffer on that thread. stop writes the WAV size fields from the byte count
 * and reports the wall-clock duration, and any failure goes through onError, which resets and
 * moves status to ERROR.
 */
package com.dallaren.android.ef.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.HandlerThread
import com.dallaren.android.log.ExLog
import com.ss.android.e.audio.callback.RecordCallback
import com.ss.android.e.audio.config.AudioRecordConfig
import com.ss.android.e.audio.record.RecordErrorType
import com.ss.android.e.audio.wav.WavHeaderWriter
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.math.abs
import kotlin.math.log10

class EFAudioRecord(
    private val audioRecordConfig: AudioRecordConfig,
    private val fileDir: String,
    private var recordCallback: RecordCallback?,
) {

    private val TAG = "EAudioRecord"

    enum class Status {
        //创建
        IDLE,

        //初始化
        INITIALIZING,

        //准备
        PREPARE,

        //开始
        STARTED,

        //暂停
        PAUSED,

        //停止
        STOPPED,

        //释放
        RELEASE,

        ERROR
    }

    /**
     * Volatile because readBuffer reads it on the handler thread while prepare2, stop and onError
     * write it from the caller's thread.
     */
    @Volatile
    private var status: Status = Status.IDLE

    private var channelCount: Short = 1
    private var audioRecord: AudioRecord? = null
    private var randomAccessFile: RandomAccessFile? = null

    /**
     * Notification period in frames, not bytes; bitsPerSample is only ever 16 or 8.
     */
    private var framePeriod: Int = 0
    /**
     * Holds the last decoded sample of the latest read; it is 0 until a 16-bit read sets it.
     */
    private var sampleValue: Int = 0
    private var bitsPerSample: Short = 0
    /**
     * Counts only PCM bytes appended after the header; stop uses it for the WAV size fields.
     */
    private var bytesWritten: Int = 0

    /**
     * levelSum and levelCount add up levels across reads until reportLevel sends their average, at
     * most about every 100 ms.
     */
    private var lastReportTime: Long = 0L
    private var levelSum: Long = 0L
    private var levelCount: Int = 0

    private var handler: Handler? = null

    /**
     * Allocated in prepare2; readBuffer touches it only in STARTED, which comes after that
     * allocation.
     */
    lateinit var buffer: ByteArray
    private var bufferSize: Int = 0
    private var filePath: String? = null
    private var startTime: Long = 0

    fun getFilePath(): String? = filePath

    /**
     * Callbacks arrive on the handler thread passed in initRecorder, so readBuffer runs off the
     * caller's thread.
     */
    private val positionListener =
        object : AudioRecord.OnRecordPositionUpdateListener {
            override fun onPeriodicNotification(recorder: AudioRecord) {
                readBuffer()
            }

            override fun onMarkerReached(recorder: AudioRecord) {
                ExLog.d(TAG, "onMarkerReached ")
            }
        }

    init {
        initRecorder(
            audioRecordConfig.getAudioSource(),
            audioRecordConfig.getSampleRate(),
            audioRecordConfig.getChannelConfig(),
            audioRecordConfig.getAudioFormat()
        )
    }

    private fun initRecorder(
        audioSource: Int,
        sampleRate: Int,
        channelConfig: Int,
        audioFormat: Int
    ) {
        // Any exception here, including from the AudioRecord constructor, leaves status at IDLE
        // and goes to onError as ERROR_INITIALIZING.
        kotlin.runCatching {
            bitsPerSample = when (audioFormat) {
                AudioFormat.ENCODING_PCM_16BIT -> 16
                else -> 8
            }.toShort()

           channelCount = when (channelConfig) {
                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.CHANNEL_IN_MONO -> 1
                else -> 2
            }.toShort()

            // Example: a read buffer of 2048 bytes gives framePeriod 1024 and a recorder buffer of
            // 4096 bytes.
            framePeriod = audioRecordConfig.getReadBufferSize() / 2
            bufferSize = audioRecordConfig.getReadBufferSize() * 2

            if (bufferSize < AudioRecord.getMinBufferSize(
                    sampleRate,
                    channelConfig,
                    audioFormat
                )
            ) {
                // Example for the recomputed period with a 2048-byte read buffer: 16-bit mono
                // divides by 2 for 1024 frames, 16-bit stereo by 4 for 512, and 8-bit mono by 1
                // for 2048.
                bufferSize = AudioRecord.getMinBufferSize(
                    sampleRate,
                    channelConfig,
                    audioFormat
                )
                // Notification period is in frames: the read buffer size divided by bytes per frame,
                // so one read drains each notification period.
                framePeriod = audioRecordConfig.getReadBufferSize() / (bitsPerSample * channelCount / 8)
            }
            ExLog.d(
                TAG,
                "bufferSize $bufferSize,framePeriod $framePeriod,getMinBufferSize " + AudioRecord.getMinBufferSize(
                    sampleRate,
                    channelConfig,
                    audioFormat
                )
            )
            audioRecord = AudioRecord(
                audioSource,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize
            )

            // One thread per instance; it lives until release quits its looper.
            val readBufferThread = HandlerThread("readBufferThread").apply {
                start()
            }
            handler = Handler(readBufferThread.looper)
            audioRecord?.setRecordPositionUpdateListener(positionListener, handler)
            audioRecord?.setPositionNotificationPeriod(framePeriod)
            sampleValue = 0
            // prepare2 accepts INITIALIZING, so this state is reached only when every step above
            // succeeded.
            status = Status.INITIALIZING
        }.onFailure {
            onError(RecordErrorType.ERROR_INITIALIZING, it.message)
        }
    }

    /**
     * Synchronized with stop, so the header write and close in stop cannot interleave with a write
     * here.
     */
    @Synchronized
    private fun readBuffer() {
        try {
            // Notifications that arrive before start or after stop are ignored.
            if (status != Status.STARTED) {
                return
            }
            val read = audioRecord?.read(buffer, 0, buffer.size) ?: return
            // A zero or negative read, for example an AudioRecord error code, ends the recording
            // through onError.
            if (read <= 0) {
                onError(
                    RecordErrorType.ERROR_READ_BUFFER,
                    "Error occured in updateListener, read buffer count error:$read"
                )
                return
            }
            // A full read hands the shared buffer to the callback, and the next read overwrites
            // it; a partial read is copied so the callback gets exactly read bytes.
            pushBuffer(if (read == buffer.size) buffer else buffer.copyOf(read))
            ExLog.d(TAG, "write buffer size $read")
            randomAccessFile?.write(buffer, 0, read)
            bytesWritten += read
            // Decodes each little-endian 16-bit sample, but sampleValue ends as the chunk's final
            // sample, so only that one feeds reportLevel. 8-bit data leaves sampleValue unchanged.
            if (bitsPerSample.toInt() == 16) {
                for (i: Int in 0 until read / 2) {
                    val byteIndex: Int = i * 2
                    sampleValue = toSample(buffer[byteIndex], buffer[byteIndex + 1])
                }
            }
            reportLevel(sampleValue)
            read?.let {
                if (it <= 0) {
                    onError(
                        RecordErrorType.ERROR_READ_BUFFER,
                        "Error occured in updateListener, read buffer count error:$it"
                    )
                }
            }


        } catch (e: IOException) {
            // An IOException after stop has closed the file is only logged.
            if (status == Status.STOPPED) {
                ExLog.e(TAG, "readBuffer: but state is stop")
                return
            }
            onError(
                RecordErrorType.ERROR_READ_BUFFER,
                "Error occured in updateListener, recording is aborted," + e.message
            )
        }
    }

    /**
     * Example: a sample of 32767 gives 0 dB and level 90, and 3277 gives about -20 dB and level
     * 70. A zero sample adds nothing to the sum but still counts, which pulls the average down.
     * The first call always reports because lastReportTime starts at 0.
     */
    private fun reportLevel(sample: Int) {

        val temp = abs(sample)
        if (temp > 0) {
            val decible: Float = 20 * log10(1f * temp / 32767)
            val level = (90 + decible).toInt()
            levelSum += level
        }
        levelCount += 1
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastReportTime > 100) {
            recordCallback?.onVolumeChanged((levelSum / levelCount).toInt())
            lastReportTime = currentTimeMillis
            levelSum = 0
            levelCount = 0
        }
    }

    /**
     * Needs filePath to be set first, as prepare2 does. An IOException from createNewFile is
     * caught by prepare2's runCatching.
     */
    private fun createRecordFile(): Boolean {
        val recorderFileDir = File(fileDir)
        if (!recorderFileDir.exists()) {
            recorderFileDir.mkdirs()
        }
        val file = File(filePath!!)
        return if (!file.exists()) {
            file.createNewFile()
        } else {
            true
        }
    }

    /**
     * Each call picks a new millisecond-timestamp file name before checking state. Calling this
     * while STARTED goes to onError, which stops capture and leaves ERROR.
     */
    fun prepare2() {
        filePath = File(fileDir, "${System.currentTimeMillis()}.wav").absolutePath
        ExLog.d(TAG, "prepare()，state is $status  filePath $filePath")
        runCatching {
            if (status != Status.INITIALIZING && status != Status.STOPPED && status != Status.ERROR) {
                onError(
                    RecordErrorType.ERROR_PREPARE,
                    "prepare() method called on illegal currentState:$status"
                )
                return
            }
            // The recorder state check catches an AudioRecord that was built but failed to
            // initialize, and also one that release has cleared.
            if (filePath == null || audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
                onError(
                    RecordErrorType.ERROR_PREPARE,
                    "prepare() method called on uninitialized recorder"
                )
                return
            }
            if (!createRecordFile()) {
                onError(RecordErrorType.ERROR_INITIALIZING, "create record file error")
                return
            }
            randomAccessFile = RandomAccessFile(filePath!!, "rw")
            // stop later overwrites the size fields at offsets 4 and 40 once bytesWritten is
            // known.
            WavHeaderWriter.writeHeader(randomAccessFile!!, channelCount, audioRecordConfig.getSampleRate(), bitsPerSample)
            // Each read pulls this many bytes, which is half of bufferSize unless the minimum
            // buffer size replaced it.
            buffer = ByteArray(audioRecordConfig.getReadBufferSize())
            status = Status.PREPARE
            // No separate public start exists, so a successful prepare2 always begins capture.
            start()
        }.onFailure {
            onError(RecordErrorType.ERROR_PREPARE, it.message)
        }
    }

    private fun start() {
        ExLog.d(TAG, "start state is $status")
        runCatching {
            if (status == Status.PREPARE) {
                bytesWritten = 0
                audioRecord?.startRecording()
                if(audioRecordConfig.isReadOnStart()) {
                    // This optional first read is discarded: it is neither written, counted nor
                    // sent to the callback.
                    audioRecord?.read(buffer, 0, buffer.size)
                }
                // Set only after startRecording, so readBuffer accepts data only from here on.
                status = Status.STARTED
                startTime = System.currentTimeMillis()
                recordCallback?.onStart()
            } else {
                onError(RecordErrorType.ERROR_START, "start() called on illegal state:$status")
            }
        }.onFailure {
            onError(RecordErrorType.ERROR_START, it.message)
        }
    }

    /**
     * Does nothing unless STARTED. Status changes before the recorder stops, so notifications
     * still queued return early.
     */
    @Synchronized
    fun stop() {
        ExLog.d(TAG, "stop state is $status")
        if (status != Status.STARTED) {
            ExLog.d(TAG, "stop call but been stop")
            return
        }
        status = Status.STOPPED
        stopRecording()
        try {
            // 回写 WAV 头中的 RIFF 长度和数据长度
            randomAccessFile?.apply {
                seek(4L)
                // RandomAccessFile.writeInt is big-endian, and WAV needs little-endian, hence
                // reverseBytes. Example: 32000 data bytes write 32036 at offset 4 and 32000 at
                // offset 40, as in the standard 44-byte header.
                writeInt(Integer.reverseBytes(bytesWritten + 36))
                seek(40L)
                writeInt(Integer.reverseBytes(bytesWritten))
                close()
            }
        }catch (t: Throwable){
            onError(RecordErrorType.ERROR_STOP, t.message)
            return
        }

        //计算时长
        var duration = 0
        filePath?.let {
            val file = File(it)
            if (file.exists() && file.isFile) {
                if (file.length() == 0L) {
                    file.delete()
                    ExLog.e(TAG, "stop() file length == 0")
                } else {
                    // Duration is wall-clock milliseconds since start, not derived from
                    // bytesWritten.
                    duration = (System.currentTimeMillis() - startTime).toInt()
                }
            } else {
                ExLog.e(TAG, "stop() file not exist")
            }
        }
        // A missing or empty file leaves duration at 0, so it is reported as an error rather than
        // through onStop.
        if (duration <= 0) {
            onError(RecordErrorType.ERROR_STOP, "record too short")
        } else {
            recordCallback?.onStop(duration)
        }
        ExLog.d(TAG, "stop() recode file  $filePath")
    }

    /**
     * Callback exceptions are caught so a failing consumer does not stop the file write that
     * follows.
     */
    private fun pushBuffer(buffer: ByteArray) {
        if (status == Status.STARTED) {
            try {
                recordCallback?.onBuffer(buffer)
            } catch (t: Throwable) {
                ExLog.e(TAG, "record buffer pull error:${t.message}")
            }
        }
    }

    /**
     * After this, prepare2 fails its recorder state check because audioRecord is null, and the
     * handler thread exits once its queue drains.
     */
    fun release() {
        ExLog.d(TAG, "release state is $status")
        stop()
        audioRecord?.release()
        audioRecord = null
        handler?.looper?.quitSafely()
    }

    private fun stopRecording() {
        try {
            // Exceptions are logged and dropped, so stop and reset continue to the file handling.
            audioRecord?.stop()
        } catch (e: Exception) {
            ExLog.e(TAG, "stopRecord has exception $e")
        }
    }

    /**
     * Closes the file without writing the WAV sizes, and leaves status for the caller to set.
     */
    fun reset() {
        ExLog.d(TAG, "reset $status")
        try {
            if (status == Status.STARTED) {
                stopRecording()
            }
            randomAccessFile?.close()
        } catch (e: Exception) {
            ExLog.e(TAG, "reset has exception $e")
        }
        filePath = null
    }

    /**
     * reset runs before status becomes ERROR, so a STARTED recorder is stopped first. ERROR is
     * accepted by prepare2 for a retry.
     */
    private fun onError(type: RecordErrorType, s: String?) {
        val errorMsg = "onRecodeError errorType: $type  errorMsg: $s"
        ExLog.e(TAG, errorMsg)
        reset()
        status = Status.ERROR
        recordCallback?.onRecordError(type, errorMsg)
    }

    /**
     * Masks the low byte and sign-extends the high byte. Example: 0xFF, 0x7F gives 32767, and
     * 0x00, 0x80 gives -32768.
     */
    private fun toSample(b1: Byte, b2: Byte): Int {
        return (b1.toInt() and 0xFF) or (b2.toInt() shl 8)
        //bytes to short
    }
}
