/*
 * Stand-in for the TT uploader SDK (not served): where the uploaders send files, and the HTTP upload itself.
 * Every upload goes to http://<host>/ttuploader/v1/{video|image} (the host setting, HostMapping) as a
 * multipart form with the file in "file"; the upload domain, user key, object type and token go along as
 * headers and Authorization carries the signature. The server answers JSON with the stored id: "vid" (or
 * "video_id") and "cover_uri" for videos, "uri" (or "store_uri"/"tos_key") for images, plus an optional "url".
 */
package com.ss.ttuploader;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import org.json.JSONObject;

public final class UploadHost {
    private UploadHost() {
    }

    interface Progress {
        void onProgress(long sent, long total);
    }

    /** Streams the reader's bytes to the server; returns the answer's JSON. */
    static JSONObject upload(String kind, String fileName, TTMediaDataReader reader, int fileIndex,
                             Map<String, String> headers, int timeoutSec, Progress progress) throws IOException {
        if (reader.open(fileIndex) < 0) {
            throw new IOException("cannot open " + fileName);
        }
        final long total = reader.getValue(fileIndex, 0);
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buf = new byte[64 * 1024];
                long offset = 0;
                while (offset < total) {
                    int n = reader.read(fileIndex, offset, buf, (int) Math.min(buf.length, total - offset));
                    if (n < 0) {
                        throw new IOException("read failed at " + offset);
                    }
                    if (n == 0) {
                        break;
                    }
                    sink.write(buf, 0, n);
                    offset += n;
                    if (progress != null) {
                        progress.onProgress(offset, total);
                    }
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody).build();
        Request.Builder rb = new Request.Builder().url("http://" + com.bytedance.ttnet.hostmap.HostMapping.target() + "/ttuploader/v1/" + kind).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) {
                rb.header(e.getKey(), e.getValue());
            }
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(Math.max(5, timeoutSec), TimeUnit.SECONDS)
                .readTimeout(Math.max(5, timeoutSec), TimeUnit.SECONDS)
                .build();
        try (Response resp = client.newCall(rb.build()).execute()) {
            String text = resp.body() != null ? resp.body().string() : "";
            if (!resp.isSuccessful()) {
                throw new IOException("HTTP " + resp.code() + ": " + text);
            }
            try {
                JSONObject o = new JSONObject(text);
                JSONObject data = o.optJSONObject("data");
                return data != null ? data : o;
            } catch (Exception e) {
                throw new IOException("bad answer: " + text);
            }
        } finally {
            reader.close(fileIndex);
        }
    }

    static String first(JSONObject o, String... keys) {
        for (String k : keys) {
            String v = o.optString(k, "");
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    static void log(String uploader, String event, String detail) {
        try {
            JSONObject o = new JSONObject();
            o.put("uploader", uploader);
            o.put("event", event);
            o.put("detail", detail);
            o.put("time", System.currentTimeMillis());
            UploadEventManager.instance.addEvent(o);
        } catch (Exception ignored) {
            // only non-finite numbers throw
        }
    }

    /** Reads a local file (the default when the app sets no reader). */
    static final class FileReader implements TTMediaDataReader {
        private final String[] paths;
        private java.io.RandomAccessFile raf;

        FileReader(String... paths) {
            this.paths = paths;
        }

        @Override
        public int open(int fileIndex) {
            try {
                raf = new java.io.RandomAccessFile(paths[fileIndex], "r");
                return 1;
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public int close(int fileIndex) {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException ignored) {
                // nothing to do
            }
            raf = null;
            return 0;
        }

        @Override
        public int read(int fileIndex, long offset, byte[] data, int size) {
            try {
                raf.seek(offset);
                int n = raf.read(data, 0, size);
                return Math.max(n, 0);
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public long getValue(int fileIndex, int key) {
            return key == 0 ? new java.io.File(paths[fileIndex]).length() : 0;
        }
    }
}
