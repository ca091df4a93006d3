package com.bytedance.app_updater.impl;

import com.bytedance.app_updater.callback.DownloadThread;
import com.bytedance.app_updater.model.UpdateInfo;
import com.bytedance.app_updater.utils.HttpRequest;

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
            if (req.ok()) {
                // 已下载的进度
                long cursor = 0;
                int progress, lastProgress = 0;
                int length = req.contentLength();

                try {
                    InputStream in = req.getConnection().getInputStream();
                    OutputStream out = new FileOutputStream(file);

                    int rate = 2048;
                    byte[] buffer = new byte[rate];
                    int numRead = -1;
                    while ((numRead = in.read(buffer)) != -1) {
                        cursor += numRead;
                        progress = (int) ((cursor * 100.0) / length);
                        if (length != -1 && progress > lastProgress) {
                            notifyProgress(progress, info);
                            lastProgress = progress;
                        }
                        out.write(buffer, 0, numRead);

                        if (cancelled) {
                            throw new InterruptedException();
                        }
                    }
                } catch (IOException e) {
                    // we can ignore this exception here
                }
            }
        } catch (HttpRequest.HttpRequestException e) {
            // 忽略传输错误
        } finally {
            if (req != null) {
                req.vJ();
            }
        }
        return file;
    }
}
