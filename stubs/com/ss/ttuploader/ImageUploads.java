/* Stand-in for the TT uploader SDK (not served): uploads a list of images one by one to the upload server. */
package com.ss.ttuploader;

import android.graphics.BitmapFactory;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

final class ImageUploads {
    interface Sink {
        /** One image stored (uri, media JSON) or failed (uri null). */
        void onFile(int index, String uri, String meta, String error);

        void onDone(boolean allStored);
    }

    private ImageUploads() {
    }

    static Thread start(String[] paths, Map<String, String> headers, int timeoutSec, int maxFail,
                        java.util.concurrent.atomic.AtomicBoolean stopped, Sink sink) {
        Thread t = new Thread(() -> {
            boolean all = paths.length > 0;
            int fails = 0;
            for (int i = 0; i < paths.length && !stopped.get(); i++) {
                String path = paths[i];
                String error = null;
                String uri = null;
                String meta = null;
                while (uri == null && !stopped.get()) {
                    try {
                        if (path == null || !new File(path).isFile()) {
                            throw new java.io.IOException("file not found: " + path);
                        }
                        JSONObject answer = UploadHost.upload("image", new File(path).getName(),
                                new UploadHost.FileReader(paths), i, new HashMap<>(headers), timeoutSec, null);
                        uri = UploadHost.first(answer, "uri", "store_uri", "tos_key", "url");
                        meta = meta(path, answer.optJSONObject("meta"));
                        UploadHost.log("image", "complete", uri);
                    } catch (Exception e) {
                        error = String.valueOf(e.getMessage());
                        UploadHost.log("image", "fail", error);
                        if (++fails >= Math.max(1, maxFail) || e.getMessage() != null
                                && e.getMessage().startsWith("file not found")) {
                            break;
                        }
                    }
                }
                if (uri == null) {
                    all = false;
                }
                sink.onFile(i, uri, meta, error);
            }
            if (!stopped.get()) {
                sink.onDone(all);
            }
        }, "TTImageUploader");
        t.start();
        return t;
    }

    /** {"format","width","height","size"} read from the file, with what the server adds. */
    private static String meta(String path, JSONObject fromServer) throws Exception {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        JSONObject m = fromServer != null ? fromServer : new JSONObject();
        if (!m.has("format")) {
            String type = o.outMimeType;
            String ext = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1) : "";
            m.put("format", type != null && type.startsWith("image/") ? type.substring(6) : ext.toLowerCase());
        }
        if (!m.has("width")) {
            m.put("width", Math.max(0, o.outWidth));
        }
        if (!m.has("height")) {
            m.put("height", Math.max(0, o.outHeight));
        }
        if (!m.has("size")) {
            m.put("size", new File(path).length());
        }
        return m.toString();
    }

    static Map<String, String> headers(String domain, String userKey, String authorization, String token, boolean boe) {
        Map<String, String> h = new HashMap<>();
        h.put("X-Tt-Upload-Domain", domain);
        h.put("X-Tt-User-Key", userKey);
        h.put("Authorization", authorization != null ? authorization : token);
        h.put("X-Tt-Upload-Token", token);
        h.put("X-Tt-Boe", boe ? "1" : "0");
        return h;
    }
}
