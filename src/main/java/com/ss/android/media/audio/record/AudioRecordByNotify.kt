/*
 * Drives an AudioRecord through a Status state machine and reports start, volume and error events
 * as Messages posted to mainHandler. StartTask moves a PREPARE recorder to STARTED and then
 * launches a background thread that samples the amplitude field every config.volumeInterval until
 * status leaves STARTED. status is volatile because one thread writes it and that polling thread
 * reads it. buffer and mainHandler are lateinit, so they must be assigned before a start or any
 * message.
 */
package com.ss.android.media.audio.record

import android.media.AudioRecord
import android.os.Handler
import android.os.SystemClock
import com.ss.android.audio.AudioLogger
import com.ss.android.audio.config.AudioRecordConfig
import kotlin.concurrent.thread

class AudioRecordByNotify {
    private var audioRecord: AudioRecord? = null

    @Volatile
    var status = Status.IDLE
        private set
    private var startTime = 0L
    private var amplitude = 0
    private var readCount = 0

    //region 参数
    private var TAG: String = Constants.TAG_PREFIX + "AudioRecordByWrite"//log Tag
    private var config = AudioRecordConfig()
    lateinit var buffer: ByteArray
    private lateinit var mainHandler: Handler

    private inner class StartTask : () -> Unit {

        override fun invoke() {
            try {
                // Only a recorder in PREPARE may start; any other state is reported as ERROR_START
                // and moves status to ERROR.
                if (status == Status.PREPARE) {
                    readCount = 0
                    audioRecord?.startRecording()
                    //清除缓存
                    if (config.isReadFirstWhenStart) {
                        // Needs buffer to be assigned; the data read here is not passed on.
                        audioRecord?.read(
                            buffer, 0,
                            buffer.size
                        )
                    }
                    // Status must be STARTED before the monitor is launched, or its loop condition
                    // fails at once and the thread exits.
                    status = Status.STARTED
                    //开启音量监测
                    startVolumeMonitor()
                    startTime = System.currentTimeMillis()
                    sendMessage(Event.START_RECORD.event)
                } else {
                    //初始化未开始
                    sendMessage(
                        Event.ON_ERROR.event,
                        Pair(RecordErrorType.ERROR_START, "start() called on illegal state:$status")
                    )
                    AudioLogger.logError(TAG, "start() called on illegal state")
                    status = Status.ERROR
                }
            } catch (e: Throwable) {
                // A thrown exception is reported as ERROR_START but leaves status unchanged.
                sendMessage(Event.ON_ERROR.event, Pair(RecordErrorType.ERROR_START, e.message))
                AudioLogger.logError(TAG, "record start error:" + e.message)
            }
        }
    }

    enum class Status {
        //空闲
        IDLE,
        //初始化
        INITIALIZING,
        //准备完毕
        PREPARE,
        //开始录音
        STARTED,
        //暂停
        PAUSED,
        //停止
        STOPPED,
        //释放资源
        RELEASE,
        //错误
        ERROR
    }

    /**
     * 开始音量监测循环
     */
    private fun startVolumeMonitor() {
        thread {
            while (status == Status.STARTED) {
                val amplitude = Math.abs(amplitude)
                if (amplitude > 0) {
                    //振幅换算为分贝值
                    val db = (20 * Math.log10((amplitude * 1.0f / Short.MAX_VALUE).toDouble()).toFloat() + 90).toInt()
                    sendMessage(Event.VOLUME_CHANGE.event, db)
                } else {
                    sendMessage(Event.VOLUME_CHANGE.event, 0)
                }
                SystemClock.sleep(config.volumeInterval)
            }
        }
    }

    private enum class Event(val event:Int) {
        START_RECORD(1),
        BUFFER_PULL(2),
        VOLUME_CHANGE(3),
        STOP_RECORD(4),
        ON_ERROR(5)
    }

    /**
     * Message.obj carries the payload: an error Pair, a volume Int, or null.
     */
    private fun sendMessage(what: Int, obj: Any? = null) {
        val message = mainHandler.obtainMessage(what)
        message.obj = obj
        mainHandler.sendMessage(message)
    }
}
