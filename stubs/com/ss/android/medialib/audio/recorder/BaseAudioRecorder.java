/* Stand-in for the VESDK media library (not served): the audio recorder type that WAV recorders extend; nothing calls a member of it. */
package com.ss.android.medialib.audio.recorder;

public interface BaseAudioRecorder {
}
