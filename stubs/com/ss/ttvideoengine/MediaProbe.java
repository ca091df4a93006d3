/* Stand-in for the TTVideoEngine SDK (not served): reads a media file's length from its header (MP4 mvhd, WAV). */
package com.ss.ttvideoengine;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

final class MediaProbe {
    static final class Info {
        final int durationMs;
        final boolean audioOnly;

        Info(int durationMs, boolean audioOnly) {
            this.durationMs = durationMs;
            this.audioOnly = audioOnly;
        }
    }

    /** Random access to the bytes of a media file (a file region or a downloaded head). */
    interface Source {
        long length();

        /** Reads up to len bytes at pos; fewer at the end. */
        byte[] read(long pos, int len) throws IOException;
    }

    static Source of(byte[] bytes) {
        return new Source() {
            public long length() {
                return bytes.length;
            }

            public byte[] read(long pos, int len) {
                int p = (int) Math.min(pos, bytes.length);
                int n = Math.min(len, bytes.length - p);
                byte[] out = new byte[n];
                System.arraycopy(bytes, p, out, 0, n);
                return out;
            }
        };
    }

    static Source of(FileChannel channel, long offset, long length) {
        return new Source() {
            public long length() {
                return length;
            }

            public byte[] read(long pos, int len) throws IOException {
                int n = (int) Math.max(0, Math.min(len, length - pos));
                ByteBuffer buf = ByteBuffer.allocate(n);
                long at = offset + pos;
                while (buf.hasRemaining()) {
                    int r = channel.read(buf, at + buf.position());
                    if (r <= 0) {
                        break;
                    }
                }
                byte[] out = new byte[buf.position()];
                buf.flip();
                buf.get(out);
                return out;
            }
        };
    }

    private MediaProbe() {
    }

    /** Returns null when the header tells no length. */
    static Info probe(Source src) throws IOException {
        byte[] head = src.read(0, 12);
        if (head.length == 12 && tag(head, 0).equals("RIFF") && tag(head, 8).equals("WAVE")) {
            return wav(src);
        }
        long ms = mp4(src, 0, src.length());
        return ms >= 0 ? new Info((int) ms, false) : null;
    }

    private static String tag(byte[] b, int off) {
        return new String(b, off, 4, StandardCharsets.ISO_8859_1);
    }

    private static Info wav(Source src) throws IOException {
        long pos = 12;
        int byteRate = 0;
        while (pos + 8 <= src.length()) {
            byte[] h = src.read(pos, 8);
            if (h.length < 8) {
                return null;
            }
            String id = tag(h, 0);
            long size = ByteBuffer.wrap(h, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            if (id.equals("fmt ")) {
                byte[] fmt = src.read(pos + 8, 16);
                if (fmt.length < 16) {
                    return null;
                }
                byteRate = ByteBuffer.wrap(fmt, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            } else if (id.equals("data")) {
                if (byteRate <= 0) {
                    return null;
                }
                long available = Math.min(size, src.length() - pos - 8);
                return new Info((int) (available * 1000L / byteRate), true);
            }
            pos += 8 + size + (size & 1);
        }
        return null;
    }

    /** Walks the boxes down to moov/mvhd; returns the duration in ms or -1. */
    private static long mp4(Source src, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            byte[] h = src.read(pos, 16);
            if (h.length < 8) {
                return -1;
            }
            ByteBuffer bb = ByteBuffer.wrap(h);
            long size = bb.getInt(0) & 0xffffffffL;
            String type = tag(h, 4);
            int header = 8;
            if (size == 1) {
                if (h.length < 16) {
                    return -1;
                }
                size = bb.getLong(8);
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return -1;
            }
            if (type.equals("moov")) {
                return mp4(src, pos + header, Math.min(end, pos + size));
            }
            if (type.equals("mvhd")) {
                byte[] b = src.read(pos + header, 32);
                if (b.length < 20) {
                    return -1;
                }
                ByteBuffer m = ByteBuffer.wrap(b);
                long timescale;
                long duration;
                if ((b[0] & 0xff) == 1) {
                    if (b.length < 32) {
                        return -1;
                    }
                    timescale = m.getInt(20) & 0xffffffffL;
                    duration = m.getLong(24);
                } else {
                    timescale = m.getInt(12) & 0xffffffffL;
                    duration = m.getInt(16) & 0xffffffffL;
                }
                return timescale > 0 ? duration * 1000L / timescale : -1;
            }
            pos += size;
        }
        return -1;
    }
}
