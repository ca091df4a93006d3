/*
 * Records microphone PCM into a WAV file and streams each captured chunk and a smoothed volume
 * level to a RecordCallback. Construction builds the AudioRecord and its own HandlerThread.
 * prepare2 creates a new file, writes the WAV header and starts capture. After that, periodic
 * position notifications on that thread drive readBuffer, which appends data, forwards it and
 * updates the level. stop shares a lock with readBuffer, patches the header sizes and reports the
 * duration; release frees the recorder and ends the thread. The volatile status gates every step,
 * and any failure goes through onError, which resets and leaves status ERROR.
 */
package com.dallaren.android.ef.recorder.impl.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.HandlerThread
import com.dallaren.android.log.LogDelegator
import com.ss.android.audio.config.AudioRecordConfig
import com.ss.android.audio.listener.RecordCallback
import com.ss.android.audio.wav.WavHeaderWriter
import com.ss.android.media.audio.record.RecordErrorType
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * 负责录音
 */

class EFAudioRecord(private val audioConfig: AudioRecordConfig, private val directory: String, private var listener: RecordCallback?) {

    /**
     * Read chunk of audioConfig.bufferSize bytes, allocated only in prepare2. readBuffer touches
     * it only in STARTED, which is reachable only after prepare2.
     */
    lateinit var buffer: ByteArray
    private var audioRecord: AudioRecord? = null
    private var randomAccessFile: RandomAccessFile? = null
    /**
     * Notification period in frames, passed to setPositionNotificationPeriod.
     */
    private var framePeriod: Int = 0
    /**
     * Last 16-bit sample decoded from a chunk and fed to updateLevel; it stays 0 for 8-bit audio.
     */
    private var currentSample: Int = 0
    private var bitsPerSample: Short = 0
    /**
     * PCM bytes appended after the header; stop writes this count into the WAV size fields.
     */
    private var bytesWritten: Int = 0
    /**
     * updateLevel state: time of the last volume callback, plus the sum and count of levels
     * collected since then.
     */
    private var lastLevelTime = 0L
    private var levelSum = 0L
    private var levelCount = 0
    private var handler: Handler? = null
    fun getFilePath(): String? = filePath
    private var filePath: String? = null
    private var bufferSize: Int = 0
    /**
     * Set when start succeeds; stop subtracts it from the current time to get the duration.
     */
    private var startTime: Long = 0

    private val TAG = "EAudioRecord"

    /**
     * Read on both the caller's thread and the handler thread, so it is volatile; stop and
     * readBuffer also share the object lock.
     */
    @Volatile
    private var status = Status.IDLE
    private var channelCount: Short = 1

    /**
     * Each periodic notification arrives on the handler thread and pulls one chunk.
     */
    private val updateListener = object : AudioRecord.OnRecordPositionUpdateListener {
        override fun onPeriodicNotification(recorder: AudioRecord) {
            readBuffer()
        }

        override fun onMarkerReached(recorder: AudioRecord) {
            LogDelegator.d(TAG, "onMarkerReached ")
        }
    }

    /**
     * If setup throws, onError leaves status ERROR and audioRecord may stay null; prepare2 checks
     * for that.
     */
    init {
        initAudioRecord(audioConfig.audioSource, audioConfig.sampleRate, audioConfig.channelConfig, audioConfig.audioFormat)
    }

    private fun initAudioRecord(audioSource: Int, sampleRate: Int, channelConfig: Int, audioFormat: Int) {
        try {
            bitsPerSample = (if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) 16 else 8).toShort()
            // CHANNEL_CONFIGURATION_MONO and CHANNEL_IN_MONO count as mono. Every other config is
            // treated as two channels.
            channelCount = (if (channelConfig == AudioFormat.CHANNEL_CONFIGURATION_MONO || channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2).toShort()
            // Example: audioConfig.bufferSize 4096 gives framePeriod 2048 and an AudioRecord
            // buffer of 8192 bytes, twice the read chunk.
            framePeriod = audioConfig.bufferSize / 2
            bufferSize = audioConfig.bufferSize * 2

            // If the platform minimum is larger, for example 10000, bufferSize becomes 10000; for
            // 16-bit mono, framePeriod becomes 4096 / 2 = 2048 frames, and for 16-bit stereo it
            // becomes 1024.
            val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
            if (bufferSize < minBufferSize) {
                bufferSize = minBufferSize
                // The period stays one read chunk long, counted in frames, so each notification
                // reads what was captured since the last one.
                framePeriod = audioConfig.bufferSize / (bitsPerSample * channelCount / 8)
            }

            LogDelegator.d(TAG, "bufferSize ${bufferSize},framePeriod $framePeriod,getMinBufferSize ${minBufferSize}")

            audioRecord = AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize)
            // Position callbacks run on this looper thread, so reads happen off the caller's
            // thread; release quits it.
            val handlerThread = HandlerThread("readBufferThread")
            handlerThread.start()
            handler = Handler(handlerThread.looper)
            audioRecord?.setRecordPositionUpdateListener(updateListener, handler)
            audioRecord?.setPositionNotificationPeriod(framePeriod)
            currentSample = 0
            // INITIALIZING is one of the states from which prepare2 will proceed.
            status = Status.INITIALIZING
        } catch (e: Throwable) {
            onError(RecordErrorType.ERROR_INITIALIZING, e.message)
        }
    }

    /**
     * Holds the same lock as stop, so a read cannot interleave with header patching and close. A
     * notification that arrives after stop sees STOPPED and returns.
     */
    @Synchronized
    private fun readBuffer() {
        try {
            if (status != Status.STARTED) {
                return
            }

            // A null recorder ends the call without an error. Zero or negative counts are platform
            // error codes and abort the recording.
            val readCount = audioRecord?.read(buffer, 0, buffer.size) ?: return
            if (readCount <= 0) {
                onError(RecordErrorType.ERROR_READ_BUFFER, "Error occured in updateListener, read buffer count error:$readCount")
                return
            }
            // A full read passes the shared buffer itself, whose contents the next read
            // overwrites; a shorter read passes a trimmed copy.
            notifyBuffer(if (readCount == buffer.size) buffer else buffer.copyOf(readCount))
            LogDelegator.d(TAG, "write buffer size $readCount")
            // Data goes after the header, and bytesWritten keeps the total for stop.
            randomAccessFile?.write(buffer, 0, readCount)
            bytesWritten += readCount

            // Decodes little-endian sample pairs, but only the chunk's last sample remains in
            // currentSample after the loop. Other formats leave the previous value.
            if (bitsPerSample == 16.toShort()) {
                var i = 0
                val length = readCount / 2
                while (i < length) {
                    currentSample = combineSample(buffer[i * 2], buffer[i * 2 + 1])
                    i++
                }
            }
            updateLevel(currentSample)
        } catch (e: IOException) { //兼容stop时出现异常的情况
            if (status == Status.STOPPED) {
                LogDelegator.e(TAG, "readBuffer: but state is stop")
            } else {
                onError(RecordErrorType.ERROR_READ_BUFFER, "Error occured in updateListener, recording is aborted," + e.message)
            }
        }
    }

    /**
     * The low byte is masked to 0..255 and the high byte keeps its sign. For example, bytes 0xFF,
     * 0x7F give 32767, and 0x00, 0x80 give -32768.
     */
    private fun combineSample(b0: Byte, b1: Byte) = (b0.toInt() and 0xFF) or (b1.toInt() shl 8)

    /**
     * The statistical rule for level(0-90) update.
     * 将音频采样数据的值求绝对值
     * 用分贝公式计算音量 20 * log10 (n)
     */
    private fun updateLevel(value: Int) {
        // Example: sample 3277 gives 20*log10(0.1) = -20 dB, plus 90 = 70. A zero sample adds
        // nothing to the sum but still counts, which lowers the average.
        val absValue = Math.abs(value)
        if (absValue > 0) {
            var db = 20 * Math.log10((absValue * 1.0f / 32767).toDouble()).toFloat()
            db += 90
            val v = db.toInt()
            levelSum += v.toLong()
        }
        levelCount++

        val currentTime = System.currentTimeMillis()
        //0.1秒回调一次哟
        if (currentTime - lastLevelTime > 100) {
            listener?.onVolumeChanged((levelSum / levelCount).toInt())
            lastLevelTime = currentTime
            levelSum = 0
            levelCount = 0
        }
    }

    @Throws(IOException::class)
    private fun createRecordFile(): Boolean {
        val dir = File(directory)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // filePath is set by prepare2 before this is called.
        val file = File(filePath)

        if (!file.exists()) {
            val rslt = file.createNewFile()
            return rslt
        }
        return true
    }

    fun prepare2() {
        // Each call names a new file after the current milliseconds inside directory.
        filePath = File(directory, System.currentTimeMillis().toString() + ".wav").absolutePath
        LogDelegator.d(TAG, "prepare()\uff0cstate is $status  filePath $filePath")
        try {
            // Re-preparing is allowed after a stop or an error; any other state reports
            // ERROR_PREPARE.
            if (status == Status.INITIALIZING || status == Status.STOPPED || status == Status.ERROR) {

                val recorderReady = audioRecord != null && audioRecord!!.state == AudioRecord.STATE_INITIALIZED
                if (filePath == null || !recorderReady) {
                    onError(RecordErrorType.ERROR_PREPARE, "prepare() method called on uninitialized recorder")
                    return
                }
                val createRecordRet = createRecordFile()
                if (!createRecordRet) {
                    onError(RecordErrorType.ERROR_INITIALIZING, "create record file error")
                    return
                }
                randomAccessFile = RandomAccessFile(filePath, "rw")
                // stop later overwrites the size fields at offsets 4 and 40 of this header.
                WavHeaderWriter.writeHeader(randomAccessFile, channelCount, audioConfig.sampleRate, bitsPerSample)
                buffer = ByteArray(audioConfig.bufferSize)
                status = Status.PREPARE
                // Capture starts at once; start itself proceeds only from PREPARE.
                start()
            } else {
                onError(RecordErrorType.ERROR_PREPARE, "prepare() method called on illegal currentState:$status")
            }
        } catch (e: Throwable) {
            onError(RecordErrorType.ERROR_PREPARE, e.message)
        }
    }

    private fun start() {
        LogDelegator.d(TAG, "start state is $status")
        try {
            if (status == Status.PREPARE) {
                bytesWritten = 0
                audioRecord?.startRecording()
                // This optional read happens while status is still PREPARE, so the chunk is
                // discarded: it is neither written nor reported.
                if (audioConfig.isReadFirstWhenStart) {
                    audioRecord?.read(buffer, 0, buffer.size)
                }
                status = Status.STARTED
                startTime = System.currentTimeMillis()
                listener?.onRecordStarted()
            } else {
                onError(RecordErrorType.ERROR_START, "start() called on illegal state:$status")
            }
        } catch (e: Throwable) {
            onError(RecordErrorType.ERROR_START, e.message)
        }
    }

    /**
     * 释放录音器，可异步调用
     */
    @Synchronized
    fun stop() {
        LogDelegator.d(TAG, "stop state is $status")
        if (status == Status.STARTED) {
            // Status changes before the recorder stops, so any pending or queued read returns
            // without touching the file.
            status = Status.STOPPED
            stopRecorder()
            try {
                randomAccessFile?.apply {
                    // Example: 32000 data bytes give a RIFF size of 36 + 32000 = 32036 and a data
                    // size of 32000. RandomAccessFile writes big-endian while WAV is
                    // little-endian, hence reverseBytes.
                    seek(4) // Write size to RIFF header
                    writeInt(Integer.reverseBytes(36 + bytesWritten))
                    seek(40) // Write size to Subchunk2Size field
                    writeInt(Integer.reverseBytes(bytesWritten))
                    close()
                }
            } catch (e: Throwable) {
                onError(RecordErrorType.ERROR_STOP, e.message)
                // onError has already reported the failure, so no duration is computed.
                return
            }

            var duration = 0
            filePath?.let {
                val file = File(it)
                if (file.exists() && file.isFile) {
                    // An empty file is deleted and duration stays 0, which is reported as too
                    // short.
                    if (file.length() == 0L) {
                        file.delete()
                        LogDelegator.e(TAG, "stop() file length == 0")
                    } else {
                        duration = (System.currentTimeMillis() - startTime).toInt()
                    }
                } else {
                    LogDelegator.e(TAG, "stop() file not exist")
                }
            }
            if (duration <= 0) {
                onError(RecordErrorType.ERROR_STOP, "record too short")
            } else {
                // The final elapsed milliseconds are delivered through onTimerTick.
                listener?.onTimerTick(duration)
            }

            LogDelegator.d(TAG, "stop() recode file  $filePath")
        } else {
            LogDelegator.d(TAG, "stop call but been stop")
            // 未在录音状态，无需做额外响应处理
        }
    }

    private fun notifyBuffer(temp: ByteArray) {
        if (status == Status.STARTED) {
            try {
                // Listener exceptions are logged and swallowed, so they never stop the file write
                // that follows.
                listener?.onBufferPulled(temp)
            } catch (e: Throwable) {
                LogDelegator.e(TAG, "record buffer pull error:${e.message}")
            }
        }
    }

    fun release() {
        LogDelegator.d(TAG, "release state is $status")
        // Status and the output file are left as they are; only stop patches the WAV sizes.
        audioRecord?.release()
        audioRecord = null
        // quitSafely lets callbacks already queued finish before the read thread ends.
        handler?.looper?.quitSafely()
    }

    private fun stopRecorder() {
        try {
            audioRecord?.stop()
        } catch (e: Exception) {
            LogDelegator.e(TAG, "stopRecord has exception $e")
        }
    }

    /**
     * onError calls this: it stops capture if running and closes the file, but leaves status to
     * the caller. Clearing filePath makes getFilePath return null afterwards.
     */
    fun reset() {
        LogDelegator.d(TAG, "reset $status")
        try {
            if (status == Status.STARTED) {
                stopRecorder()
            }
            randomAccessFile?.close()
        } catch (e: Exception) {
            LogDelegator.e(TAG, "reset has exception $e")
        }
        filePath = null
    }

    private fun onError(errorType: RecordErrorType, errorMsg: String?) {
        val msg = "onRecodeError errorType: $errorType  errorMsg: $errorMsg"
        LogDelegator.e(TAG, msg)
        // reset runs first; then ERROR makes readBuffer and stop ignore further calls; then the
        // listener gets the message.
        reset()
        status = Status.ERROR
        listener?.onError(errorType, msg)
    }

    /**
     * Lifecycle as used here: IDLE, then INITIALIZING in init, PREPARE and STARTED in prepare2,
     * STOPPED in stop, with ERROR set by onError at any step.
     */
    enum class Status {
        IDLE,
        INITIALIZING,
        PREPARE,
        STARTED,
        PAUSED,
        STOPPED,
        RELEASE,
        ERROR
    }

}
