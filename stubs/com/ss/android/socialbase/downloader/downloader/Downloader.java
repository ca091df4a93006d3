// Stand-in for the socialbase downloader SDK (not served): downloads a URL to a file over OkHttp on a
// background thread, with retries and backup URLs, reporting to the task's listeners.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Downloader {
    /** Error code of a failed download (HTTP status or I/O error). */
    public static final int ERROR_NETWORK = 1000;
    public static final int ERROR_IO = 1001;

    private static volatile Downloader instance;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<Integer, List<IDownloadListener>> running = new ConcurrentHashMap<>();

    public static void init(DownloaderBuilder config) {
        getInstance(config == null ? null : config.getContext());
    }

    Downloader() {
    }

    /** The builder's settings are not read: the stand-in downloads with its own OkHttp client and pool. */
    Downloader(DownloaderBuilder builder) {
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public static Task with(Context context) {
        return new Task(getInstance(context));
    }

    public void removeSubThreadListener(int id, IDownloadListener listener) {
        List<IDownloadListener> listeners = running.get(id);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public static final class Task {
        private final Downloader downloader;
        private String url;
        private String name;
        private String savePath;
        private int retryCount;
        private List<String> backUpUrls;
        private int backUpUrlRetryCount;
        private boolean addListenerToSameTask;
        private IDownloadListener listener;
        private List<com.ss.android.socialbase.downloader.model.HttpHeader> extraHeaders;

        Task(Downloader downloader) {
            this.downloader = downloader;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task name(String name) {
            this.name = name;
            return this;
        }

        public Task savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Task needHttpsToHttpRetry(boolean retry) {
            return this;
        }

        public Task retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Task subThreadListener(IDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Task extraHeaders(List<com.ss.android.socialbase.downloader.model.HttpHeader> headers) {
            this.extraHeaders = headers;
            return this;
        }

        /** The listener is called on the main thread. */
        public Task mainThreadListener(final IDownloadListener listener) {
            final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            this.listener = (IDownloadListener) java.lang.reflect.Proxy.newProxyInstance(IDownloadListener.class.getClassLoader(),
                    new Class<?>[]{IDownloadListener.class}, (proxy, method, args) -> {
                        main.post(() -> {
                            try {
                                method.invoke(listener, args);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                        return null;
                    });
            return this;
        }

        public Task backUpUrls(List<String> urls) {
            this.backUpUrls = urls;
            return this;
        }

        public Task backUpUrlRetryCount(int count) {
            this.backUpUrlRetryCount = count;
            return this;
        }

        public Task addListenerToSameTask(boolean add) {
            this.addListenerToSameTask = add;
            return this;
        }

        /** Starts the task and returns its id: the same url and target give the same id. */
        public int download() {
            return downloader.start(this);
        }
    }

    private int start(Task task) {
        final int id = (task.url + "|" + task.savePath + "|" + task.name).hashCode();
        final DownloadInfo info = new DownloadInfo(id, task.url, task.savePath, task.name);
        synchronized (running) {
            List<IDownloadListener> listeners = running.get(id);
            if (listeners != null) {
                if (task.addListenerToSameTask && task.listener != null) {
                    listeners.add(task.listener);
                }
                return id;
            }
            listeners = new CopyOnWriteArrayList<>();
            if (task.listener != null) {
                listeners.add(task.listener);
            }
            running.put(id, listeners);
        }
        EXECUTOR.execute(() -> run(task, info));
        return id;
    }

    private void run(Task task, DownloadInfo info) {
        List<IDownloadListener> listeners = running.get(info.getId());
        for (IDownloadListener l : listeners) {
            l.onPrepare(info);
            l.onStart(info);
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i <= Math.max(0, task.retryCount); i++) {
            urls.add(task.url);
        }
        if (task.backUpUrls != null) {
            for (String backup : task.backUpUrls) {
                for (int i = 0; i <= Math.max(0, task.backUpUrlRetryCount); i++) {
                    urls.add(backup);
                }
            }
        }
        BaseException last = null;
        for (int attempt = 0; attempt < urls.size(); attempt++) {
            if (attempt > 0) {
                for (IDownloadListener l : listeners) {
                    l.onRetry(info, last);
                }
            }
            try {
                fetch(urls.get(attempt), task.extraHeaders, info, listeners);
                running.remove(info.getId());
                for (IDownloadListener l : listeners) {
                    l.onSuccessed(info);
                }
                return;
            } catch (BaseException e) {
                last = e;
            }
        }
        running.remove(info.getId());
        for (IDownloadListener l : listeners) {
            l.onFailed(info, last);
        }
    }

    private void fetch(String url, List<com.ss.android.socialbase.downloader.model.HttpHeader> headers, DownloadInfo info, List<IDownloadListener> listeners) throws BaseException {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(com.bytedance.ttnet.hostmap.HostMapping.map(url));
            if (headers != null) {
                for (com.ss.android.socialbase.downloader.model.HttpHeader h : headers) {
                    builder.addHeader(h.getName(), h.getValue());
                }
            }
            request = builder.build();
        } catch (IllegalArgumentException | java.io.IOException e) {
            throw new BaseException(ERROR_NETWORK, e);
        }
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new BaseException(ERROR_NETWORK, "HTTP " + response.code() + " for " + url);
            }
            File dir = new File(info.getSavePath());
            if (!dir.exists() && !dir.mkdirs()) {
                throw new BaseException(ERROR_IO, "cannot create " + dir);
            }
            File target = new File(info.getTargetFilePath());
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    info.setBytes(done, total > 0 ? total : done);
                    for (IDownloadListener l : listeners) {
                        l.onProgress(info);
                    }
                }
            }
            info.setBytes(done, done);
        } catch (IOException e) {
            throw new BaseException(ERROR_IO, e);
        }
    }
}
