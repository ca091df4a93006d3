/* Stand-in for the speech engine SDK (not served): scores reference characters from the frame energies of a recording. */
package com.bytedance.speech.speechengine;

import java.util.List;

final class SpeechScorer {
    private SpeechScorer() {
    }

    /**
     * Scores (0..1) for n reference characters from 20 ms frame RMS values. No voiced frame gives all zeros.
     * The voiced span is cut into n equal slots; a slot scores 0.3 + 0.7 × its voiced share (0.1 when it holds
     * no voice), and all scores are scaled by the length factor: speech / expected when shorter, 1 up to
     * 2.5 × expected, then 2.5 × expected / speech (not under 0.4).
     */
    static double[] score(List<Double> rms, int n) {
        double[] out = new double[n];
        if (n == 0) {
            return out;
        }
        int first = -1;
        int last = -1;
        int voiced = 0;
        for (int i = 0; i < rms.size(); i++) {
            if (rms.get(i) >= SpeechEngineImpl.VOICED_RMS) {
                if (first < 0) {
                    first = i;
                }
                last = i;
                voiced++;
            }
        }
        if (voiced == 0) {
            return out;
        }
        double speechMs = voiced * (double) SpeechEngineImpl.FRAME_MS;
        double expectedMs = n * (double) SpeechEngineImpl.MS_PER_CHAR;
        double ratio = speechMs / expectedMs;
        double factor;
        if (ratio < 1) {
            factor = ratio;
        } else if (ratio <= 2.5) {
            factor = 1;
        } else {
            factor = Math.max(0.4, 2.5 / ratio);
        }
        int span = last - first + 1;
        for (int c = 0; c < n; c++) {
            int from = first + (int) Math.floor((double) c * span / n);
            int to = first + (int) Math.floor((double) (c + 1) * span / n);
            if (to <= from) {
                to = from + 1;
            }
            int v = 0;
            for (int i = from; i < to && i < rms.size(); i++) {
                if (rms.get(i) >= SpeechEngineImpl.VOICED_RMS) {
                    v++;
                }
            }
            double share = (double) v / (to - from);
            double s = v > 0 ? 0.3 + 0.7 * share : 0.1;
            out[c] = SpeechEngineImpl.clamp(s * factor);
        }
        return out;
    }
}
