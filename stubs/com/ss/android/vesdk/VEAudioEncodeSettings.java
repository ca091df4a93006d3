/* Stand-in for the VESDK (not served): audio encode settings (16 kHz mono PCM). */
package com.ss.android.vesdk;

public class VEAudioEncodeSettings {
    int sampleRate = 16000;
    int channels = 1;

    /** Builder. */
    public static class a {
        private final VEAudioEncodeSettings s = new VEAudioEncodeSettings();

        public VEAudioEncodeSettings bjL() {
            return s;
        }
    }
}
