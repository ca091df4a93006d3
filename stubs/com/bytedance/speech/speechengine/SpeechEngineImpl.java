/*
 * Stand-in for the speech engine SDK (not served): records through Android's AudioRecord (16 kHz mono PCM) to
 * <rec_path>/rec_<reqid>.wav and scores what was recorded, without a server.
 *
 * Directives: 2001 resets, 1000 starts (message 1001 with the request id), 1100 ends the speech (final result,
 * then 1002), 1001 stops at once (1002). While recording it sends the volume (1600, "0.00"…"1.00") and, in
 * streaming mode, partial results (1201); the final result is 1204; errors are 1003 {"err_code","err_msg"}.
 * Engine "capt" (pronunciation scoring of capt_ref_text) answers {"reqid", "overall_score",
 * "integrity_details":[{"ref_characters"}], "accuracy_details":[{"ref_character","pinyin_score"}]}; engine "asr"
 * answers {"reqid", "result":[{"text"}]}, the text being {@link #setAsrTranscript} as far as the speech covers it.
 *
 * Scoring works on 20 ms frames: a frame is voiced when its RMS passes a threshold. Silence scores 0. Each
 * reference character gets an equal slot of the voiced span, scored by how much of the slot is voiced, and every
 * score is scaled by how the speech length compares with the expected length (about 250 ms a character):
 * much shorter or much longer speech scores lower. ASR gives the reference text as far as the speech length
 * covers it. Messages are delivered on the main thread.
 */
package com.bytedance.speech.speechengine;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

public class SpeechEngineImpl implements SpeechEngine {
    static final int SAMPLE_RATE = 16000;
    static final int FRAME_MS = 20;
    static final int FRAME_BYTES = SAMPLE_RATE * 2 * FRAME_MS / 1000;
    /** RMS (of 32767) above which a frame counts as speech, about -38 dBFS. */
    static final double VOICED_RMS = 400;
    /** Expected speaking time of one reference character. */
    static final int MS_PER_CHAR = 250;

    private static long sNextHandle = 1;
    /** Setting of the stand-in: what the ASR engine "hears" when speech is recorded (it recognises nothing). */
    private static volatile String asrTranscript;

    public static void setAsrTranscript(String text) {
        asrTranscript = text;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private volatile a listener;
    private long handle = -1;
    private boolean initialized;
    private volatile Session session;

    @Override
    public long createEngine() {
        synchronized (SpeechEngineImpl.class) {
            handle = sNextHandle++;
        }
        return handle;
    }

    @Override
    public String getVersion(long h) {
        return "stand-in-1.0";
    }

    @Override
    public int initEngine(long h) {
        if (h != handle) {
            return -1;
        }
        String name = string("engine_name");
        if (!"capt".equals(name) && !"asr".equals(name)) {
            return -2;
        }
        initialized = true;
        return 0;
    }

    @Override
    public void setListener(a l) {
        listener = l;
    }

    @Override
    public void setOptionString(long h, String key, String value) {
        options.put(key, value);
    }

    @Override
    public void setOptionInt(long h, String key, int value) {
        options.put(key, value);
    }

    @Override
    public void setOptionBoolean(long h, String key, boolean value) {
        options.put(key, value);
    }

    private String string(String key) {
        Object v = options.get(key);
        return v instanceof String ? (String) v : null;
    }

    private int integer(String key, int def) {
        Object v = options.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    private boolean bool(String key) {
        return Boolean.TRUE.equals(options.get(key));
    }

    private boolean isAsr() {
        return "asr".equals(string("engine_name"));
    }

    @Override
    public int sendDirective(long h, int directive, String data) {
        if (h != handle || !initialized) {
            return -1;
        }
        switch (directive) {
            case 2001: {
                Session s = session;
                if (s != null) {
                    s.finish(false);
                }
                return 0;
            }
            case 1000:
                return start();
            case 1100: {
                Session s = session;
                if (s != null) {
                    s.finish(true);
                }
                return 0;
            }
            case 1001: {
                Session s = session;
                if (s != null) {
                    s.finish(false);
                }
                return 0;
            }
            default:
                return 0;
        }
    }

    private int start() {
        Session old = session;
        if (old != null) {
            old.finish(false);
        }
        String reqId = UUID.randomUUID().toString().replace("-", "");
        String dir = string(isAsr() ? "asr_rec_path" : "capt_rec_path");
        File file = dir != null ? new File(dir, "rec_" + reqId + ".wav") : null;
        AudioRecord record;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME_BYTES * 10));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("AudioRecord not initialized");
            }
        } catch (Throwable t) {
            error(-700, "recorder environment failed: " + t.getMessage());
            return -700;
        }
        Session s = new Session(reqId, file, record, isAsr() ? null : string("capt_ref_text"),
                isAsr() ? (asrTranscript != null ? asrTranscript : "") : null, "streaming".equals(string("capt_response_mode")) || isAsr(),
                bool("enable_get_volume"), integer("vad_max_speech_duration", 60000));
        session = s;
        message(1001, reqId);
        s.begin();
        return 0;
    }

    private void message(int type, String payload) {
        final byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        main.post(() -> {
            a l = listener;
            if (l != null) {
                l.onSpeechMessage(type, bytes, bytes.length);
            }
        });
    }

    private void error(int code, String msg) {
        try {
            JSONObject o = new JSONObject();
            o.put("err_code", code);
            o.put("err_msg", msg);
            message(1003, o.toString());
        } catch (Exception ignored) {
            // JSONObject.put only throws for non-finite numbers
        }
    }

    /** One recording: reads frames, writes the wav file, sends volume and results. */
    private final class Session implements Runnable {
        final String reqId;
        final File file;
        final AudioRecord record;
        final String captRefText;
        final String asrRefText;
        final boolean streaming;
        final boolean volume;
        final int maxMs;
        final List<Double> frames = new ArrayList<>();
        volatile boolean running = true;
        volatile boolean withResult;
        Thread thread;

        Session(String reqId, File file, AudioRecord record, String captRefText, String asrRefText,
                boolean streaming, boolean volume, int maxMs) {
            this.reqId = reqId;
            this.file = file;
            this.record = record;
            this.captRefText = captRefText;
            this.asrRefText = asrRefText;
            this.streaming = streaming;
            this.volume = volume;
            this.maxMs = maxMs;
        }

        void begin() {
            thread = new Thread(this, "SpeechEngine-record");
            thread.start();
        }

        void finish(boolean result) {
            withResult = result;
            running = false;
        }

        @Override
        public void run() {
            RandomAccessFile out = null;
            long dataBytes = 0;
            try {
                if (file != null) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    out = new RandomAccessFile(file, "rw");
                    out.setLength(0);
                    out.write(wavHeader(0));
                }
                record.startRecording();
                byte[] buf = new byte[FRAME_BYTES];
                long begin = System.nanoTime();
                while (running) {
                    int n = record.read(buf, 0, buf.length);
                    if (n < 0) {
                        error(n, "AudioRecord read failed: " + n);
                        break;
                    }
                    if (n == 0) {
                        continue;
                    }
                    if (out != null) {
                        out.write(buf, 0, n);
                    }
                    dataBytes += n;
                    double rms = rms(buf, n);
                    int count;
                    synchronized (frames) {
                        frames.add(rms);
                        count = frames.size();
                    }
                    if (volume && count % 5 == 0) {
                        double db = rms > 0 ? 20 * Math.log10(rms / 32767.0) + 90 : 0;
                        message(1600, String.format(java.util.Locale.US, "%.2f", clamp(db / 90.0)));
                    }
                    if (streaming && count % 50 == 0) {
                        message(1201, result(snapshot()));
                    }
                    if ((long) count * FRAME_MS >= maxMs) {
                        withResult = true;
                        break;
                    }
                    // keep to real time where the recorder does not block
                    long due = begin + (long) count * FRAME_MS * 1_000_000L;
                    long wait = due - System.nanoTime();
                    if (wait > 0) {
                        Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                    }
                }
            } catch (Exception e) {
                error(-701, String.valueOf(e.getMessage()));
            } finally {
                try {
                    record.stop();
                } catch (Exception ignored) {
                    // already stopped
                }
                record.release();
                if (out != null) {
                    try {
                        out.seek(0);
                        out.write(wavHeader(dataBytes));
                        out.close();
                    } catch (IOException e) {
                        error(-702, "wav file: " + e.getMessage());
                    }
                }
            }
            if (withResult) {
                message(1204, result(snapshot()));
            }
            if (session == this) {
                session = null;
            }
            message(1002, reqId);
        }

        private List<Double> snapshot() {
            synchronized (frames) {
                return new ArrayList<>(frames);
            }
        }

        private String result(List<Double> rms) {
            try {
                JSONObject o = new JSONObject();
                o.put("reqid", reqId);
                if (asrRefText != null || captRefText == null) {
                    String ref = asrRefText != null ? asrRefText : "";
                    String text = recognized(ref, rms);
                    JSONArray result = new JSONArray();
                    result.put(new JSONObject().put("text", text));
                    o.put("result", result);
                    return o.toString();
                }
                String chars = letters(captRefText);
                double[] scores = SpeechScorer.score(rms, chars.length());
                JSONArray integrity = new JSONArray();
                integrity.put(new JSONObject().put("ref_characters", chars));
                o.put("integrity_details", integrity);
                JSONArray accuracy = new JSONArray();
                double sum = 0;
                for (int i = 0; i < chars.length(); i++) {
                    accuracy.put(new JSONObject()
                            .put("ref_character", String.valueOf(chars.charAt(i)))
                            .put("pinyin_score", Math.round(scores[i] * 100) / 100.0));
                    sum += scores[i];
                }
                o.put("accuracy_details", accuracy);
                o.put("overall_score", chars.isEmpty() ? 0 : Math.round(sum / chars.length() * 100));
                return o.toString();
            } catch (Exception e) {
                return "{\"reqid\":\"" + reqId + "\"}";
            }
        }
    }

    /** The reference text as far as the voiced time covers it. */
    static String recognized(String ref, List<Double> rms) {
        int voicedMs = 0;
        for (double r : rms) {
            if (r >= VOICED_RMS) {
                voicedMs += FRAME_MS;
            }
        }
        String clean = ref.replace("，", "").replace(",", "");
        int n = Math.min(clean.length(), voicedMs / MS_PER_CHAR);
        return clean.substring(0, n);
    }

    /** The characters of a reference text that are spoken: letters, digits and CJK, no punctuation or space. */
    static String letters(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    static double rms(byte[] pcm, int len) {
        int samples = len / 2;
        if (samples == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            int s = (pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8);
            sum += (double) s * s;
        }
        return Math.sqrt(sum / samples);
    }

    static double clamp(double v) {
        return Math.max(0, Math.min(1, v));
    }

    static byte[] wavHeader(long dataBytes) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataBytes))
                .put("WAVE".getBytes(StandardCharsets.US_ASCII)).put("fmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataBytes);
        return b.array();
    }
}
