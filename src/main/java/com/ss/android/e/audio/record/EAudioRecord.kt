/*
 * Records PCM audio from an AudioRecord into a WAV file and reports progress to a RecordCallback
 * on the main thread. The constructor configures the recorder at once. prepare() opens the file,
 * writes the header, sizes the read buffer and then starts recording by itself on a worker thread.
 * Each periodic position notification, delivered on a HandlerThread, reads one buffer, forwards
 * it, appends it to the file under a lock and updates the peak amplitude, which a polling thread
 * turns into volume events. stop() patches the header sizes under the same lock. Every callback is
 * routed through Event codes on the main looper.
 */
package com.ss.android.e.audio.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Base64
import com.ss.android.audio.AudioLogger
import com.ss.android.audio.config.AudioRecordConfig
import com.ss.android.e.audio.callback.RecordCallback
import com.ss.android.audio.wav.WavHeaderWriter
import com.ss.android.media.audio.record.RecordErrorType
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.log10

/**
 * Construction runs initRecorder immediately, so callers only call prepare(), which also starts
 * recording, and later stop() or release(); there is no public start.
 */
class EAudioRecord(private val config: AudioRecordConfig = AudioRecordConfig(),
                   private val callback: RecordCallback? = null) {

    /**
     * 录制音频步骤
     */
    enum class Status {
        //未开始
        IDLE,
        //初始化
        INITIALIZING,
        //初始化完成
        PREPARE,
        //开始录制
        STARTED,
        //暂停
        PAUSED,
        //停止
        STOPPED,
        //删除
        RELEASE,
        //异常
        ERROR
    }

    private val TAG = "EAudioRecord"

    /**
     * Posts every callback to the main looper so RecordCallback methods never run on the recording
     * threads.
     */
    private var mainHandler: Handler

    /**
     * Volatile because it is read and written by the caller, the start thread, the notification
     * thread and the amplitude polling thread.
     */
    @Volatile
    private var status: Status = Status.IDLE

    private var recordThread: HandlerThread? = null

    private var audioRecord: AudioRecord? = null

    private var outputFile: RandomAccessFile? = null

    /**
     * Frames between position notifications; prepare() also sizes the read buffer from it.
     */
    private var framePeriod: Int = 0

    /**
     * Peak sample magnitude of the last 16-bit buffer, written on the notification thread and read
     * by the polling thread.
     */
    private var currentAmplitude: Int = 0

    private var bitsPerSample: Short = 0

    /**
     * Holds a channel count (1 or 2) for the WAV header and buffer math, not an AudioFormat
     * channel mask.
     */
    private var channelConfig: Short = 1

    /**
     * PCM bytes written after the header; updated and read only while holding the lock on this
     * instance, so stop() patches sizes that match the file.
     */
    private var recordedBytes: Int = 0

    private var updateHandler: Handler? = null

    /**
     * Allocated only in prepare(), so a notification arriving before prepare() would touch an
     * uninitialized buffer.
     */
    lateinit var buffer: ByteArray

    private var bufferSize: Int = 0

    private var filePath: String? = null

    private var startTime: Long = 0

    fun getStatus(): Status = status

    /**
     * 初始化录制相关配置
     */
    private fun initRecorder(audioSource: Int, sampleRate: Int, channelConfig: Int, audioFormat: Int) {
        try {
            recordThread = HandlerThread("RecordPositionUpdate")
            bitsPerSample = (if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) 16 else 8).toShort()
            this.channelConfig = (if (channelConfig == AudioFormat.CHANNEL_CONFIGURATION_MONO || channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2).toShort()
            // Example: with config.bufferSize 4096, framePeriod becomes 2048 frames and the
            // AudioRecord buffer 8192 bytes.
            framePeriod = config.bufferSize / 2
            bufferSize = config.bufferSize * 2
            // getMinBufferSize returns a negative error code for unsupported parameters, and a
            // negative value never takes this branch.
            if (bufferSize < AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)) {
                // Check to make sure buffer size is not smaller than the smallest allowed one
                bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
                // Set frame period and timer interval accordingly
                framePeriod = bufferSize / (2 * bitsPerSample * this.channelConfig / 8)
            }
            AudioLogger.d(TAG, "bufferSize $bufferSize,framePeriod $framePeriod,getMinBufferSize ${AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)}")
            audioRecord = AudioRecord(
                    audioSource,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    bufferSize)

            // The thread has to be started before its looper is taken on the next line.
            recordThread?.start()
            updateHandler = Handler(recordThread!!.looper)

            // Passing updateHandler makes the notifications, and so every read and file write, run
            // on recordThread.
            audioRecord?.setRecordPositionUpdateListener(updateListener, updateHandler)
            audioRecord?.positionNotificationPeriod = framePeriod
            filePath = config.filePath
            currentAmplitude = 0

            // INITIALIZING marks success; prepare() accepts no other state.
            status = Status.INITIALIZING
        } catch (e: Throwable) {
            sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_INITIALIZING to e.message)
            AudioLogger.e(TAG, "init AudioRecord error :$e")
            status = Status.ERROR
        }

    }

    private val updateListener = object : AudioRecord.OnRecordPositionUpdateListener {
        // Fires every framePeriod frames while recording and drains up to buffer.size bytes.
        override fun onPeriodicNotification(recorder: AudioRecord) {
            try {
                val numberofbytes = audioRecord?.read(buffer, 0, buffer.size)

                if (numberofbytes != null && numberofbytes > 0) {
                    // A copy is sent because buffer is reused by the next read before the main
                    // thread handles the message.
                    notifyBufferPulled(buffer.copyOf(numberofbytes))

                    // Shares the lock with stop(), so a write cannot interleave with the header
                    // patch. Once stop() has nulled outputFile, later reads are no longer written.
                    synchronized(this@EAudioRecord) {
                        outputFile?.write(buffer, 0, numberofbytes)
                        // The count added is numberofbytes, so the header's data size matches
                        // the bytes written.
                        recordedBytes += numberofbytes
                    }

                    // Only 16-bit data is measured, so for 8-bit recordings currentAmplitude stays
                    // 0 and volume events report 0.
                    if (bitsPerSample.toInt() == 16) {
                        var peak = 0
                        for (i in 0 until numberofbytes / 2) {
                            // Keeps the largest magnitude seen in the buffer.
                            val sample = abs(combineBytes(buffer[i * 2], buffer[i * 2 + 1]))
                            if (sample > peak) peak = sample
                        }
                        currentAmplitude = peak
                    }
                }

                // read returns 0 or a negative AudioRecord error code when nothing usable was
                // read. Both are reported as ERROR_READ_BUFFER without stopping.
                if (numberofbytes != null) {
                    if (numberofbytes <= 0) {
                        AudioLogger.e(TAG, "Error occured in updateListener, read buffer count error:$numberofbytes")
                        sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_READ_BUFFER to "Error occured in updateListener, read buffer count error:$numberofbytes")
                    }
                }
            } catch (e: IOException) {
                AudioLogger.e(TAG, "Error occured in updateListener, recording is aborted," + e.message)
                status = Status.ERROR
                sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_READ_BUFFER to "Error occured in updateListener, recording is aborted," + e.message)
            }

        }

        override fun onMarkerReached(recorder: AudioRecord) {
            AudioLogger.e(TAG, "onMarkerReached ")
        }
    }

    /**
     * Property initializers, including updateListener, run before this block in declaration order.
     * mainHandler is set first because initRecorder's error path sends messages through it.
     */
    init {
        mainHandler = MainHandler(Looper.getMainLooper())
        initRecorder(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat)
    }


    /**
     * Creates the file only when missing; an existing file is reused as it is.
     */
    private fun createOutputFile() {
        filePath?.let { path ->
            val targetFile = File(path)
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }
        }
    }

    /**
     * Proceeds only from INITIALIZING with an initialized AudioRecord and a non-null path. Every
     * failure reports ERROR_PREPARE, releases the recorder and leaves status ERROR.
     */
    fun prepare() {
        AudioLogger.e(TAG, "prepare()，mstate is $status")
        try {
            if (status == Status.INITIALIZING) {
                if ((audioRecord != null) && (audioRecord!!.state == AudioRecord.STATE_INITIALIZED) && (filePath != null)) {
                    createOutputFile()//创建输出文件
                    outputFile = RandomAccessFile(filePath, "rw")
                    // stop() later overwrites the size fields at offsets 4 and 40 of this header.
                    WavHeaderWriter.writeHeader(outputFile, channelConfig, config.sampleRate, bitsPerSample)  //写入文件头（44个字节）
                    // Bytes per notification = frames × bits × channels / 8. Example: 2048 frames
                    // of 16-bit mono give 4096 bytes.
                    buffer = ByteArray(framePeriod * bitsPerSample * channelConfig / 8)
                    status = Status.PREPARE
                    start()
                } else {
                    sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_PREPARE to "prepare() method called on uninitialized recorder")
                    release()
                    AudioLogger.e(TAG, "prepare() method called on uninitialized recorder")
                    status = Status.ERROR
                }
            } else {
                sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_PREPARE to "prepare() method called on illegal currentState:$status")
                AudioLogger.e(TAG, "prepare() method called on illegal currentState")
                release()
                status = Status.ERROR
            }
        } catch (e: Throwable) {
            sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_PREPARE to e.message)
            release()
            AudioLogger.e(TAG, "prepare() method error ${e.message}")
            status = Status.ERROR
        }
    }

    /**
     * 开始录制
     */
    private fun start() {
        AudioLogger.e(TAG, "start()，mstate is $status")
        // Runs on a new thread so startRecording and the optional priming read do not block the
        // caller.
        thread {
            try {
                if (status == Status.PREPARE) {
                    recordedBytes = 0
                    audioRecord?.startRecording()
                    if (config.isReadFirstWhenStart) {
                        // This first read is discarded: it is neither forwarded, written nor
                        // counted in recordedBytes.
                        audioRecord?.read(buffer, 0, buffer.size)
                    }
                    status = Status.STARTED
                    // Started after status becomes STARTED because the polling loop exits as soon
                    // as status differs from STARTED.
                    startGetMaxAmplitudeThread()//开启声音音量监听。
                    startTime = System.currentTimeMillis()
                    sendMessage(Event.START_RECORD.event, null)
                } else {
                    sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_START to "start() called on illegal state:$status")
                    AudioLogger.e(TAG, "start() called on illegal state")
                    status = Status.ERROR
                }
            } catch (e: Throwable) {
                sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_START to e.message)
                AudioLogger.e(TAG, "record start error:${e.message}")
            }
        }
    }

    /**
     * Returns milliseconds since recording started, or 0 when the state is wrong, closing fails or
     * the file is missing or empty.
     */
    fun stop(): Int {
        AudioLogger.e(TAG, "stop()，mstate is $status")
        var cost = 0
        if (status == Status.STARTED) {
            audioRecord?.stop()
            // Setting STOPPED before taking the lock stops notifyBufferPulled from forwarding
            // further buffers.
            status = Status.STOPPED
            synchronized(this) {
            try {
                if (null != outputFile) {
                    outputFile?.let { outputFile ->
                        outputFile.seek(4) // Write size to RIFF header
                        // RandomAccessFile.writeInt is big-endian, while WAV fields are
                        // little-endian, hence reverseBytes. The RIFF size is 36 + data bytes.
                        // Example: 32000 data bytes gives 32036.
                        outputFile.writeInt(Integer.reverseBytes(36 + recordedBytes))

                        outputFile.seek(40) // Write size to Subchunk2Size field
                        outputFile.writeInt(Integer.reverseBytes(recordedBytes))

                        outputFile.close()
                        // Clearing the field stops listener writes and keeps release() and reset()
                        // from closing the file again.
                        this@EAudioRecord.outputFile = null
                    }
                }
            } catch (e: Throwable) {
                AudioLogger.e(TAG, "I/O exception occured while closing output file," + e.message)
                status = Status.ERROR
                sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_STOP to e.message)
                return cost
            }
            }

            // Status ends as STOPPED once the file is closed.
            status = Status.STOPPED

            val audioFile = File(filePath)
            if (audioFile.exists() && audioFile.isFile) {
                // An empty file is deleted and the reported cost stays 0.
                if (audioFile.length() == 0L) {
                    audioFile.delete()
                    AudioLogger.e(TAG, "stop() file length == 0")
                } else {
                    cost = (System.currentTimeMillis() - startTime).toInt()
                }
            } else {
                AudioLogger.e(TAG, "stop() file not  exist")
            }
            sendMessage(Event.STOP_RECORD.event, cost)
            AudioLogger.e(TAG, "stop() sendMessage：$cost")
        } else {
            // Calling stop() outside STARTED reports ERROR_STOP and still stops the recorder and
            // closes the file, without patching the header.
            sendMessage(Event.ON_ERROR.event, RecordErrorType.ERROR_STOP to "stop() called on illegal currentState:$status")
            AudioLogger.e(TAG, "stop() called on illegal currentState")
            status = Status.ERROR
            audioRecord?.stop()
            outputFile?.close()
        }
        return cost
    }

    private fun startGetMaxAmplitudeThread() {
        thread {
            // Polls every 100 ms and reports the last stored peak, so one buffer's value can
            // repeat across several polls.
            while (status == Status.STARTED) {
                var currentAmplitude = abs(currentAmplitude)
                if (currentAmplitude > 0) {
                    // Converts the peak to dBFS and adds 90. Example: 32767 gives 90, and 3277
                    // gives about -20 + 90 = 70.
                    currentAmplitude = (20 * log10(1.0f * currentAmplitude / Short.MAX_VALUE) + 90).toInt()
                    sendMessage(Event.VOLUME_CHANGE.event, currentAmplitude)
                } else {
                    sendMessage(Event.VOLUME_CHANGE.event, 0)
                }
                SystemClock.sleep(100)
            }
        }
    }

    /**
     * Each buffer is sent twice under BUFFER_PULL, first as raw bytes and then as Base64 text.
     * routeMessage tells them apart by payload type. Base64.DEFAULT inserts line breaks into long
     * output.
     */
    private fun notifyBufferPulled(data: ByteArray) {
        if (status == Status.STARTED) {
            try {
                sendMessage(Event.BUFFER_PULL.event, data)
                //输出base64数据
                val base64 = Base64.encode(data, Base64.DEFAULT)
                sendMessage(Event.BUFFER_PULL.event, String(base64, Charsets.UTF_8))
            } catch (e: Throwable) {
                AudioLogger.e(TAG, "record buffer pull error:${e.message}")
            }
        }
    }

    /**
     * A started recording is stopped first so the header gets patched. Status is left unchanged,
     * and audioRecord is nulled, so a later prepare() takes its error branch.
     */
    fun release() {
        AudioLogger.e(TAG, "release()，mstate is $status")
        if (status == Status.STARTED) {
            stop()
        } else {
            try {
                outputFile?.close()
            } catch (e: IOException) {
            }
        }
        recordThread?.quit()
        audioRecord?.release()
        audioRecord = null
    }

    /**
     * Unlike release(), this keeps the AudioRecord. Clearing filePath makes a later prepare() fail
     * its path check.
     */
    fun reset() {
        if (status == Status.STARTED) {
            stop()
        }
        outputFile?.close()
        recordThread?.quit()
        filePath = null
    }

    /**
     * An inner class so that handleMessage can reach routeMessage and the callback on the main
     * looper.
     */
    private inner class MainHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message?) {
            msg?.let { message ->
                routeMessage(message)
            }
        }
    }

    private fun sendMessage(event: Int, payload: Any?) {
        val message = mainHandler.obtainMessage(event)
        message.obj = payload
        mainHandler.sendMessage(message)
    }

    /**
     * Maps Event codes to callback methods. Int payloads that are absent or of the wrong type
     * become 0, and error payloads that are not Pairs are dropped.
     */
    private fun routeMessage(message: Message) {
        if (message.what == Event.VOLUME_CHANGE.event) {
            callback?.onVolumeChange(message.obj as? Int
                    ?: 0)
        } else if (message.what == Event.START_RECORD.event) {
            callback?.onRecordStart()
        } else if (message.what == Event.STOP_RECORD.event) {
            callback?.onRecordStop(message.obj as? Int
                    ?: 0)
        } else if (message.what == Event.BUFFER_PULL.event) {
            if (message.obj is String) {
                //base64
                callback?.onBufferBase64((message.obj) as String)
            } else if (message.obj is ByteArray) {
                callback?.onBuffer(((message.obj) as ByteArray))
            }
        } else if (message.what == Event.ON_ERROR.event) {
            val msg = message.obj as? Pair<RecordErrorType, String>
            msg?.let {
                callback?.onError(msg.first, msg.second)
            }
        }
    }

    /**
     * The low byte is masked to its unsigned value, and the high byte keeps its sign, giving a
     * signed 16-bit sample. Example: 0xFF, 0x7F gives 255 | 32512 = 32767.
     */
    private fun combineBytes(b1: Byte, b2: Byte): Int {
        val num = b1.toInt()
        return (num and 0xff) or (b2.toInt() shl 8)
    }

    /**
     * The codes become Message.what values, so each one has to stay distinct for routeMessage to
     * dispatch correctly.
     */
    private enum class Event(val event: Int) {
        START_RECORD(1),
        BUFFER_PULL(2),
        VOLUME_CHANGE(3),
        STOP_RECORD(4),
        ON_ERROR(5)
    }
}
