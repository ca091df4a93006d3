package org.obnotia.recorder;

import androidx.annotation.RestrictTo;

import com.ss.android.medialib.audio.recorder.BaseAudioRecorder;

/**
 * Combines base recording with WAV file output; initAudioConfig is restricted to library use.
 */
public interface AudioWavRecorder extends BaseAudioRecorder, WavRecorder {

    /**
     * @param channelCount  通道数量
     * @param pre_emphasis  预加重
     * @param use_gain_norm 增益归一化
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    int initAudioConfig(int sampleRate, int channelCount, int pcmBitWidth, int pre_emphasis, int use_gain_norm);
}
