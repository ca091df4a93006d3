// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): decodes a payload (gzip or plain UTF-8) to text.
package com.bytedance.apm.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public final class PayloadDecoder {
    private PayloadDecoder() {
    }

    public static String decode(byte[] payload) {
        if (payload == null) {
            return "";
        }
        if (payload.length > 2 && (payload[0] & 0xff) == 0x1f && (payload[1] & 0xff) == 0x8b) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(payload))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (java.io.IOException ignored) {
            }
        }
        return new String(payload, StandardCharsets.UTF_8);
    }
}
