/*
 * Records PCM by polling an AudioRecord. StartRecordTask sleeps for one buffer's worth of audio,
 * reads, and repeats while mState is 3. Each read is posted to mainHandler as BUFFER_PULL
 * messages, appended to an optional RandomAccessFile, and scanned for its peak 16-bit sample. A
 * second thread turns that peak into a decibel VOLUME_CHANGE message every volumeInterval ms.
 * buffer, config, mState, bytesRecorded and mainHandler are lateinit and must be assigned before
 * StartRecordTask runs.
 */
package com.ss.android.media.audio.record

import android.media.AudioRecord
import android.os.Handler
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import com.ss.android.audio.AudioLogger
import com.ss.android.audio.config.AudioRecordConfig
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.min

class AudioRecordByCycle {
    companion object

    /**
     * Each id becomes Message.what in sendEvent.
     */
    private enum class Event(val event: Int) {
        START_RECORD(1),
        BUFFER_PULL(2),
        VOLUME_CHANGE(3),
        STOP_RECORD(4),
        ON_ERROR(5)
    }

    private var TAG = ""
    private var audioRecord: AudioRecord? = null

    /**
     * Every read fills it from index 0 and it is reused across reads, so listeners receive trimmed
     * copies.
     */
    lateinit var buffer:ByteArray
    private lateinit var config: AudioRecordConfig
    //录音状态：2 已准备，3 录音中，7 出错
    @Volatile
    private lateinit var mState:AtomicInteger
    /**
     * Reset to 0 at start and increased by each positive read count.
     */
    @Volatile
    private lateinit var bytesRecorded:AtomicInteger
    private lateinit var mainHandler: Handler
    /**
     * When null, reads are still delivered, but seek and write are skipped.
     */
    private var randomAccessFile: RandomAccessFile? = null

    //maxAmplitude 表示pcm数据的最大振幅，用来计算音量；bitDepth 表示采样的位数
    private var maxAmplitude : Int = 0
    /**
     * Only the value 16 enables peak scanning. Otherwise maxAmplitude keeps its last value, which
     * starts at 0.
     */
    private var bitDepth : Short = 0
    private var startTime: Long = 0

    private fun readAudioData() {
        // Returns silently unless recording. A stop that lands during the sleep therefore skips
        // the next read.
        if (mState.get() != 3
            || audioRecord == null) {
            return
        }
        var result:Int?
        try {
            result = audioRecord?.read(buffer, 0, buffer.size)
            // These error codes are reported but leave mState at 3, so polling continues.
            if (AudioRecord.ERROR_INVALID_OPERATION == result ||
                AudioRecord.ERROR_BAD_VALUE == result) {
                AudioLogger.logError(TAG,"Error occured in readBuffer, read buffer count error:$result")
                sendEvent(Event.ON_ERROR.event, Pair(RecordErrorType.ERROR_READ_BUFFER,"Error occured in readBuffer, read buffer count error:$result"))
            } else {
                result?.takeIf { it>0 }?.apply {
                    // copyOf trims to the bytes read: a 1920-byte read from a 3840-byte buffer
                    // yields a 1920-byte array.
                    sendBufferPull(buffer.copyOf(this))
                    val length = randomAccessFile?.length()?:44L
                    // Counts only the bytes returned by this read.
                    bytesRecorded.addAndGet(this)
                    // Seeking to the current length makes every write an append after existing
                    // file content.
                    randomAccessFile?.seek(length)
                    randomAccessFile?.write(buffer, 0, this)

                    // Only 16-bit data is decoded. After the loop, maxAmplitude holds the largest
                    // absolute sample of this read.
                    if (bitDepth == 16.toShort()) {
                        val buffShortLength = this / 2
                        var peak = 0
                        for (i in 0 until buffShortLength) {
                            // With little-endian bytes 0x00, 0x80, toSample gives -32768 and abs
                            // gives 32768.
                            peak = maxOf(peak, abs(toSample(buffer[2*i], buffer[2*i + 1])))
                        }
                        maxAmplitude = peak
                    }
                }
            }
        }catch (e: IOException){
            // The stack trace is cut to 300 characters before it is logged and reported.
            val err = Log.getStackTraceString(e).let {
                it.substring(0, min(300,it.length))
            }
            AudioLogger.logError(TAG,"Error occured in updateListener, recording is aborted,$err")
            // Unlike a bad read count, an IOException sets state 7, which ends both the read loop
            // and the volume thread.
            mState.set(7)
            sendEvent(Event.ON_ERROR.event, Pair(RecordErrorType.ERROR_READ_BUFFER,"Error occured in updateListener, recording is aborted,$err"))
        }
    }

    private fun startGetMaxAmplitudeThread(){
        thread {
            //开启线程获取maxAmplitude
            while(mState.get() == 3){
                val currentMaxAmplitude = abs(maxAmplitude)
                if(currentMaxAmplitude > 0){
                    // Peak 32767 gives 90. Peak 3277 gives about 70. Peak 1 gives about -0.3,
                    // which toInt truncates to 0.
                    val db = 20 * log10(currentMaxAmplitude * 1.0f / 32767) + 90
                    sendEvent(Event.VOLUME_CHANGE.event, db.toInt())
                } else {
                    sendEvent(Event.VOLUME_CHANGE.event, 0)
                }
                // Sleeps after every message, so a stop is noticed up to volumeInterval ms later.
                SystemClock.sleep(config.volumeInterval)
            }
        }
    }

    private fun sendBufferPull(bytes: ByteArray) {
        if (mState.get() == 3) {
            try {
                // Each read produces two BUFFER_PULL messages with the same what: the raw
                // ByteArray, then its Base64 String. A handler must tell them apart by obj type.
                sendEvent(Event.BUFFER_PULL.event, bytes)
                val encoded = String(Base64.encode(bytes, Base64.DEFAULT), Charsets.UTF_8)
                sendEvent(Event.BUFFER_PULL.event, encoded)
            } catch (e: Throwable) {
                val err = Log.getStackTraceString(e).let {
                    it.substring(0, min(300, it.length))
                }
                AudioLogger.logError(TAG, "record buffer pull error:$err")
            }
        }
    }

    /**
     * Runs the whole recording loop on the invoking thread and returns only when mState leaves 3
     * or something throws.
     */
    private class StartRecordTask(private val cycle: AudioRecordByCycle) : () -> Unit {
        override fun invoke() {
            try {
                // Starting is allowed only from state 2. Any other state is reported as
                // ERROR_START and moved to 7.
                if(cycle.mState.get() != 2){
                        cycle.sendEvent(Event.ON_ERROR.event, Pair(RecordErrorType.ERROR_START,"start() called on illegal state:" + cycle.mState))
                        AudioLogger.logError(cycle.TAG,"start() called on illegal state:" + cycle.mState)
                        cycle.mState.getAndSet(7)
                } else {
                    cycle.bytesRecorded.set(0)
                    cycle.audioRecord?.startRecording()
                    // State 3 is set after startRecording returns and before the volume thread
                    // starts, because that thread exits at once unless the state is 3.
                    cycle.mState.getAndSet(3)
                    //开启线程获取maxAmplitude
                    cycle.startGetMaxAmplitudeThread()
                    //记录开始时间

                    cycle.startTime = System.currentTimeMillis()
                    cycle.sendEvent(Event.START_RECORD.event,null)

                    while (cycle.mState.get() == 3){
                        val size = cycle.config.bufferSize
                        // Integer division at 32000 bytes per second: 3840 gives 120 ms, and 1000
                        // gives 31 ms rather than 31.25.
                        val time = size * 1000 / 32000
                        SystemClock.sleep(time.toLong())
                        cycle.readAudioData()
                    }
                }
            }catch (e: Throwable){
                // Any throwable, including one raised inside the loop, is reported as ERROR_START.
                cycle.sendEvent(Event.ON_ERROR.event, Pair(RecordErrorType.ERROR_START,e.message))
                val err = Log.getStackTraceString(e).let {
                    it.substring(0, min(300,it.length))
                }
                AudioLogger.logError(cycle.TAG,"record start error:,$err")
            }
        }
    }

    /**
     * obj carries the payload: a Pair for errors, an Int for volume, a ByteArray or String for
     * buffers, and null for start.
     */
    private fun sendEvent(event:Int,data:Any? = null){
        val message = mainHandler.obtainMessage(event)
        message.obj = data
        mainHandler.sendMessage(message)
    }
    /**
     * Combines two little-endian bytes into a signed 16-bit sample. The low byte is masked so it
     * is not sign-extended, while the high byte keeps its sign: 0x34, 0x12 gives 4660.
     */
    private fun toSample(b1 :Byte ,b2 :Byte): Int {
        return (b2.toInt() shl 8) or (b1.toInt() and 0xFF)
    }
}
