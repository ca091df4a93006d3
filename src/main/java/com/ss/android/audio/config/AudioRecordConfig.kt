/*
 * Immutable recording settings: source, format, rate, channel setting, buffer size, timer and
 * meter intervals, and an optional output path.
 */
package com.ss.android.audio.config

import android.media.AudioFormat
import android.media.MediaRecorder

/**
 * The default 3840-byte buffer lasts 120 ms at 32000 bytes per second, the rate AudioRecordByCycle
 * uses to pace its reads.
 */
data class AudioRecordConfig(
    //在开始录音时就开始回调推数据
    val isReadFirstWhenStart: Boolean = false
    , val useCycleType: Boolean = false
    , val bufferSize: Int = 3840
    //声道
    , val channelConfig: Int = 2
    //采样率
    , val sampleRate: Int = 16000
    , val audioSource: Int = MediaRecorder.AudioSource.MIC
    , val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT
    //定时器间隔时间
    , val timerInterval: Int = 120
    //仪表展示更新时间
    , val volumeInterval: Long = 100
    //录音写入文件路径
    , val filePath: String? = null
)
