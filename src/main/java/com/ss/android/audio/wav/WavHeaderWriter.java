/*
 * Writes the 44-byte canonical PCM WAV header at the file's current position and leaves the RIFF
 * and data size fields zero, so they can be set once the audio length is known. RandomAccessFile
 * writes big-endian, so each multi-byte field goes through reverseBytes to land little-endian as
 * WAV requires. The result reports whether every write succeeded, and it is logged either way
 * along with the calling thread's name.
 */
package com.ss.android.audio.wav;

import android.util.Log;

import com.ss.android.audio.AudioLogger;

import java.io.IOException;
import java.io.RandomAccessFile;

public class WavHeaderWriter {
    /**
     * 写入WAV文件头，RIFF块和data块的长度先写0
     * 字节率=采样率×(采样精度×声道数)÷8
     * @param raf 目标文件
     * @param channelCount 声道数
     * @param samplingRate 采样率
     * @param samplerPersecond 采样精度(位)
     * @return 是否写入成功
     */
    public static boolean writeHeader(RandomAccessFile raf, short channelCount, int samplingRate, short samplerPersecond) {
        boolean isWriteSuccess = true;
        try {
            raf.writeBytes("RIFF"); //riff header
            //总长度先写0占位
            raf.writeInt(0);

            raf.writeBytes("WAVE");
            raf.writeBytes("fmt ");
            raf.writeInt(Integer.reverseBytes(16));    //fmt块长度
            raf.writeShort(Short.reverseBytes((short) 1));                             //音频格式

            raf.writeShort(Short.reverseBytes(channelCount));
            raf.writeInt(Integer.reverseBytes(samplingRate));                 //获取采样率
            // For 16000 Hz, 16-bit, mono this is 16000 × 16 × 1 / 8 = 32000 bytes per second, with
            // the product computed in int.
            int byteRate = samplingRate * samplerPersecond * channelCount / 8;                  //获取字节率
            raf.writeInt(Integer.reverseBytes(byteRate));

            //调整块对齐字节数
            int blockAlign = samplerPersecond * channelCount / 8;
            // Gives the bytes in one sample frame, so 16-bit stereo gives 16 × 2 / 8 = 4.
            raf.writeShort(Short.reverseBytes((short) blockAlign));

            raf.writeShort(Short.reverseBytes(samplerPersecond));

            raf.writeBytes("data");
            raf.writeInt(0);               //data chunk size 先写0
        } catch (IOException e) {
            String exceptionStr = Log.getStackTraceString(e);
            AudioLogger.logError("EAudioRecord", "file add wav header error" + exceptionStr.substring(0, Math.min(300, exceptionStr.length())));
            e.printStackTrace();
            isWriteSuccess = false;
        }
        AudioLogger.logError("EAudioRecord", "file add wav header hasWriteHeaderFinish" + isWriteSuccess + "," + Thread.currentThread().getName());
        return isWriteSuccess;
    }


}
