/*
 * Downloads the APK from the UpdateInfo download URL into the file at the path returned by the
 * updater's getServerUrl, reporting percentage progress as it goes. Transfer failures and non-OK
 * HTTP statuses are rethrown as RuntimeException, which the base class reports through onError.
 */
package com.bytedance.app_updater.impl;

import com.bytedance.app_updater.callback.DownloadThread;
import com.bytedance.app_updater.model.UpdateInfo;
import com.bytedance.app_updater.utils.HttpRequest;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpDownloadThread extends DownloadThread {

    @Override
    protected File downloadFile(UpdateInfo info) throws RuntimeException, InterruptedException {
        String fileUrl = info.getDownloadUrl();
        String serverUrl;
        serverUrl = updater.getServerUrl();
        File file = new File(serverUrl);
        HttpRequest req = null;
        try {
            req = HttpRequest.g(fileUrl);
            // A non-OK status skips the transfer and raises "download failed: " followed by the
            // status code.
            if (req.ok()) {
                // 已下载的进度
                long cursor = 0;
                int progress, lastProgress = 0;
                int length = req.contentLength();

                InputStream in = null;
                OutputStream out = null;
                try {
                    in = req.getConnection().getInputStream();
                    out = new FileOutputStream(file);

                    int rate = 2048;
                    byte[] buffer = new byte[rate];
                    int numRead = -1;
                    while ((numRead = in.read(buffer)) != -1) {
                        cursor += numRead;
                        // With a length of 10000 and a cursor of 2048 this gives 20; progress is
                        // reported only when the length is known and the percentage has risen, so
                        // each whole percentage is posted at most once.
                        progress = (int) ((cursor * 100.0) / length);
                        if (length != -1 && progress > lastProgress) {
                            notifyProgress(progress, info);
                            lastProgress = progress;
                        }
                        out.write(buffer, 0, numRead);

                        // Checked after each chunk is written, so cancellation stops within one
                        // 2048-byte read; the InterruptedException goes up to run, which ends
                        // without a callback.
                        if (cancelled) {
                            throw new InterruptedException();
                        }
                    }
                } catch (IOException e) {
                    // the download is incomplete here
                    throw new RuntimeException(e);
                } finally {
                    // Both streams are closed on success, failure or cancellation, and errors from
                    // closing are ignored.
                    closeQuietly(out);
                    closeQuietly(in);
                }
            } else {
                throw new RuntimeException("download failed: " + req.code());
            }
        } catch (HttpRequest.HttpRequestException e) {
            // 传输错误，下载失败
            throw new RuntimeException(e);
        } finally {
            if (req != null) {
                req.vJ();
            }
        }
        return file;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
