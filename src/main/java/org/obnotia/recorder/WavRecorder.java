/*
 * Declares starting and stopping, enabling, and a WAV file cycle of init, adding PCM bytes, then
 * close.
 */
package org.obnotia.recorder;

public interface WavRecorder {

    void startRecording();

    void stopRecording();

    int initWavFile(int sampleRate, int numberOfChannels, double duration);

    int addPCMData(byte[] data, int size);

    int closeWavFile(boolean mIsSaveCurWavFile);

    void setEnabled(boolean enabled);

}
