/*
 * Stand-in for the effect platform SDK (not served): the effect manager. Through the app's network worker and
 * JSON converter it fetches a panel's effects from the effect server
 *   GET <host>/effect/api/v3/effects?panel=<panel>&access_key=…&app_id=…&sdk_version=…&app_version=…&channel=…
 *       &platform=…&device_type=…&device_id=…  →  {"status_code":0,"data":{"effects":[{"effect_id","name",
 *       "file_url":{"url_list":[…]},"icon_url":{"url_list":[…]},"requirements":[…]}]}}
 * and downloads an effect: its zip (file_url) is stored and unzipped in <effect dir>/<effect id>/ and the models
 * it requires are fetched; the unzipped path is set on the effect. Results come on the main thread.
 * The host named in the configuration is replaced by the host setting (HostMapping, default 127.0.0.1).
 */
package com.ss.android.ugc.effectmanager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.ss.android.ugc.effectmanager.common.EffectRequest;
import com.ss.android.ugc.effectmanager.common.log.EffectLogger;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskException;
import com.ss.android.ugc.effectmanager.effect.b.EffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.b.EffectDownloadListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectListResponse;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class EffectManager implements EffectChecker {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Effect> known = new ConcurrentHashMap<>();
    private ExecutorService executor;
    private volatile EffectConfiguration config;
    private volatile boolean destroyed;

    /** Host (and optional ":port") that effect requests go to: the host setting, else 127.0.0.1. */
    private static String serverHost() {
        String h = com.bytedance.ttnet.hostmap.HostMapping.target();
        return h != null ? h : "127.0.0.1";
    }

    /** The configured host URL with its host part replaced by the server host setting. */
    public static String route(String hostUrl) {
        String h = serverHost();
        if (hostUrl == null) {
            return hostUrl;
        }
        Uri u = Uri.parse(hostUrl);
        return u.buildUpon().scheme("http").encodedAuthority(h).build().toString();
    }

    /** Initialises with a configuration; false when it lacks the network worker, converter or directory. */
    public boolean init(EffectConfiguration configuration) {
        if (configuration == null || configuration.networkWorker == null || configuration.jsonConverter == null
                || configuration.effectDir == null || configuration.hosts.isEmpty()) {
            return false;
        }
        config = configuration;
        destroyed = false;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "EffectManager");
                t.setDaemon(true);
                return t;
            });
        }
        return true;
    }

    /** Fetches the effects of a panel ("default", "lvjing" …). */
    public void fetchEffectChannel(String panel, boolean withCategory, EffectChannelListener listener) {
        final EffectConfiguration cfg = config;
        if (cfg == null || destroyed) {
            fail(listener, new EffectTaskException(10001, "effect manager not initialised"));
            return;
        }
        executor.execute(() -> {
            try {
                Uri.Builder b = Uri.parse(route(cfg.hosts.get(0).getItemName())).buildUpon()
                        .appendEncodedPath("effect/api/v3/effects")
                        .appendQueryParameter("panel", panel);
                query(b, cfg);
                EffectListResponse resp = null;
                IOException last = null;
                for (int i = 0; i < cfg.retryCount && resp == null; i++) {
                    try (InputStream in = cfg.networkWorker.execute(new EffectRequest("GET", b.build().toString()))) {
                        if (in == null) {
                            throw new IOException("no answer");
                        }
                        resp = cfg.jsonConverter.fromJson(in, EffectListResponse.class);
                        if (resp == null) {
                            throw new IOException("unreadable answer");
                        }
                    } catch (IOException e) {
                        last = e;
                    }
                }
                if (resp == null) {
                    throw last != null ? last : new IOException("no answer");
                }
                if (resp.statusCode != 0) {
                    throw new EffectTaskException(resp.statusCode, resp.message);
                }
                List<Effect> effects = resp.data != null && resp.data.effects != null
                        ? resp.data.effects : new ArrayList<>();
                for (Effect e : effects) {
                    if (e.getEffectId() != null) {
                        Effect old = known.get(e.getEffectId());
                        if (old != null && old.getUnzipPath() != null) {
                            e.setUnzipPath(old.getUnzipPath());
                        } else {
                            File dir = new File(cfg.effectDir, e.getEffectId());
                            if (dir.isDirectory()) {
                                e.setUnzipPath(dir.getAbsolutePath());
                            }
                        }
                        known.put(e.getEffectId(), e);
                    }
                }
                final EffectChannelResponse out = new EffectChannelResponse(panel, effects);
                main.post(() -> {
                    if (!destroyed) {
                        listener.onSuccess(out);
                    }
                });
            } catch (EffectTaskException e) {
                fail(listener, e);
            } catch (Exception e) {
                EffectLogger.error("EffectManager", "fetch " + panel + " failed", e);
                fail(listener, new EffectTaskException(10005, String.valueOf(e.getMessage())));
            }
        });
    }

    /** Downloads an effect of a fetched panel and the models it requires. */
    public void downloadEffect(String effectId, EffectDownloadListener listener) {
        final EffectConfiguration cfg = config;
        final Effect effect = effectId != null ? known.get(effectId) : null;
        if (cfg == null || destroyed) {
            failDownload(listener, effect, new EffectTaskException(10001, "effect manager not initialised"));
            return;
        }
        if (effect == null) {
            failDownload(listener, null, new EffectTaskException(10003));
            return;
        }
        if (listener != null) {
            main.post(() -> listener.onStart(effect));
        }
        executor.execute(() -> {
            try {
                List<String> urls = effect.getFile_url() != null ? effect.getFile_url().getUrl_list()
                        : new ArrayList<>();
                if (urls.isEmpty()) {
                    throw new IOException("effect " + effectId + " has no file");
                }
                File dir = new File(cfg.effectDir, effectId);
                File zip = new File(cfg.effectDir, effectId + ".zip");
                cfg.effectDir.mkdirs();
                try (InputStream in = cfg.networkWorker.execute(new EffectRequest("GET", routeFile(urls.get(0))))) {
                    if (in == null) {
                        throw new IOException("no answer for " + urls.get(0));
                    }
                    try (FileOutputStream out = new FileOutputStream(zip)) {
                        byte[] buf = new byte[16384];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                }
                unzip(zip, dir);
                zip.delete();
                if (!effect.getRequirements().isEmpty() && cfg.effectFetcher != null
                        && !cfg.effectFetcher.fetchModels(effect.getRequirements().toArray(new String[0]))) {
                    throw new IOException("models of " + effectId + " not fetched");
                }
                effect.setUnzipPath(dir.getAbsolutePath());
                main.post(() -> {
                    if (!destroyed && listener != null) {
                        listener.onSuccess(effect);
                    }
                });
            } catch (Exception e) {
                EffectLogger.error("EffectManager", "download " + effectId + " failed", e);
                failDownload(listener, effect, new EffectTaskException(10004, String.valueOf(e.getMessage())));
            }
        });
    }

    /** Removes an effect's files. */
    public void deleteEffect(Effect effect) {
        if (effect == null) {
            return;
        }
        String path = effect.getUnzipPath();
        if (path != null) {
            delete(new File(path));
        }
        effect.setUnzipPath(null);
    }

    public void destroy() {
        destroyed = true;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean check(Effect effect) {
        String path = effect != null ? effect.getUnzipPath() : null;
        return path != null && new File(path).isDirectory();
    }

    @Override
    public boolean supportsAlgorithm() {
        return false;
    }

    private String routeFile(String url) {
        Uri u = Uri.parse(url);
        if (u.getScheme() == null || !u.getScheme().startsWith("http")) {
            return url;
        }
        String h = serverHost();
        return u.buildUpon().scheme("http").encodedAuthority(h).build().toString();
    }

    private static void query(Uri.Builder b, EffectConfiguration cfg) {
        String[][] pairs = {
            {"access_key", cfg.accessKey}, {"app_id", cfg.appId}, {"sdk_version", cfg.sdkVersion},
            {"app_version", cfg.appVersion}, {"channel", cfg.channel}, {"platform", cfg.platform},
            {"device_type", cfg.deviceType}, {"device_id", cfg.deviceId}};
        for (String[] p : pairs) {
            if (p[1] != null) {
                b.appendQueryParameter(p[0], p[1]);
            }
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        delete(dir);
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        int entries = 0;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry e;
            byte[] buf = new byte[16384];
            while ((e = in.getNextEntry()) != null) {
                File out = new File(dir, e.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + e.getName());
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream o = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        o.write(buf, 0, n);
                    }
                }
                entries++;
            }
        }
        if (entries == 0) {
            throw new IOException("effect package is empty or no zip");
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    private void fail(EffectChannelListener listener, EffectTaskException e) {
        if (listener != null) {
            main.post(() -> listener.onFail(e));
        }
    }

    private void failDownload(EffectDownloadListener listener, Effect effect, EffectTaskException e) {
        if (listener != null) {
            main.post(() -> listener.onFail(effect, e));
        }
    }
}
