/*
 * Stand-in for the VESDK (not served): writes the files the recorder and editor hand back, without drawing:
 * an MP4 whose movie header (mvhd) and one video track carry the given length and size (and, for compiled
 * output, a "udta/desc" box with the composition as JSON), a WAV of silence of the given length, and reads
 * the length back from either.
 */
package com.ss.android.vesdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class VEMedia {
    private static final int TIMESCALE = 1000;

    private VEMedia() {
    }

    static void writeMp4(File out, int durationMs, int width, int height, String description) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        moov.write(box("mvhd", mvhd(durationMs)));
        moov.write(box("trak", concat(
                box("tkhd", tkhd(durationMs, width, height)),
                box("mdia", concat(
                        box("mdhd", mdhd(durationMs)),
                        box("hdlr", hdlr()),
                        box("minf", concat(
                                box("vmhd", new byte[] {0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0}),
                                box("dinf", box("dref", concat(int32(0), int32(1), box("url ", int32(1))))),
                                box("stbl", concat(
                                        box("stsd", concat(int32(0), int32(0))),
                                        box("stts", concat(int32(0), int32(0))),
                                        box("stsc", concat(int32(0), int32(0))),
                                        box("stsz", concat(int32(0), int32(0), int32(0))),
                                        box("stco", concat(int32(0), int32(0))))))))))));
        if (description != null) {
            moov.write(box("udta", box("desc", description.getBytes(StandardCharsets.UTF_8))));
        }
        try (FileOutputStream f = new FileOutputStream(out)) {
            f.write(box("ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), int32(512),
                    "isomiso2mp41".getBytes(StandardCharsets.US_ASCII))));
            f.write(box("moov", moov.toByteArray()));
            f.write(box("mdat", new byte[0]));
        }
    }

    static void writeSilentWav(File out, int durationMs, int sampleRate, int channels) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long data = (long) durationMs * sampleRate / 1000 * 2 * channels;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + data))
                .put("WAVE".getBytes(StandardCharsets.US_ASCII)).put("fmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * 2 * channels).putShort((short) (2 * channels)).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) data);
        try (RandomAccessFile f = new RandomAccessFile(out, "rw")) {
            f.setLength(0);
            f.write(h.array());
            f.setLength(44 + data);
        }
    }

    /** {duration ms, width, height} of an MP4 written here (or any MP4 with mvhd/tkhd), or null. */
    static int[] readMp4(File file) {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            int[] out = new int[3];
            return walk(f, 0, f.length(), out) ? out : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean walk(RandomAccessFile f, long start, long end, int[] out) throws IOException {
        long pos = start;
        boolean found = false;
        while (pos + 8 <= end) {
            f.seek(pos);
            long size = f.readInt() & 0xffffffffL;
            byte[] t = new byte[4];
            f.readFully(t);
            String type = new String(t, StandardCharsets.US_ASCII);
            if (size < 8) {
                return found;
            }
            if (type.equals("moov") || type.equals("trak")) {
                found |= walk(f, pos + 8, Math.min(end, pos + size), out);
            } else if (type.equals("mvhd")) {
                f.seek(pos + 8 + 12);
                long scale = f.readInt() & 0xffffffffL;
                long dur = f.readInt() & 0xffffffffL;
                out[0] = scale > 0 ? (int) (dur * 1000 / scale) : 0;
                found = true;
            } else if (type.equals("tkhd") && out[1] == 0) {
                f.seek(pos + 8 + 76);
                out[1] = f.readInt() >>> 16;
                out[2] = f.readInt() >>> 16;
            }
            pos += size;
        }
        return found;
    }

    private static byte[] mvhd(int durationMs) {
        ByteBuffer b = ByteBuffer.allocate(100);
        b.putInt(0).putInt(0).putInt(0).putInt(TIMESCALE).putInt(durationMs).putInt(0x00010000).putShort((short) 0x0100)
                .put(new byte[10]);
        matrix(b);
        b.put(new byte[24]).putInt(2);
        return b.array();
    }

    private static byte[] tkhd(int durationMs, int width, int height) {
        ByteBuffer b = ByteBuffer.allocate(84);
        b.putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(durationMs).put(new byte[8]).putShort((short) 0)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        matrix(b);
        b.putInt(width << 16).putInt(height << 16);
        return b.array();
    }

    private static byte[] mdhd(int durationMs) {
        ByteBuffer b = ByteBuffer.allocate(24);
        b.putInt(0).putInt(0).putInt(0).putInt(TIMESCALE).putInt(durationMs).putShort((short) 0x55c4).putShort((short) 0);
        return b.array();
    }

    private static byte[] hdlr() {
        return concat(int32(0), int32(0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[12],
                "VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
    }

    private static void matrix(ByteBuffer b) {
        b.putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0)
                .putInt(0x40000000);
    }

    private static byte[] int32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            o.write(p, 0, p.length);
        }
        return o.toByteArray();
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(int32(8 + payload.length), type.getBytes(StandardCharsets.US_ASCII), payload);
    }
}
