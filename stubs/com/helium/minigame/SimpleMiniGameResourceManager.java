package com.helium.minigame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttnet.hostmap.HostMapping;
import com.helium.minigame.base.IMiniGame;
import com.helium.minigame.base.IMiniGameResourceManager;
import com.helium.minigame.base.IMiniGameView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the Helium mini-game engine (not served). startGame downloads the game's package
 * ({@code /static/zip/game_<id>.zip} on the host setting's server) on a worker thread, unpacks it
 * under the app's files ({@code minigame/<id>}) and starts a {@link SimpleMiniGame} on the view;
 * the callbacks come on the main thread. A package without files fails to load.
 */
public class SimpleMiniGameResourceManager implements IMiniGameResourceManager<IMiniGame, IMiniGameView> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SimpleMiniGameResourceManager(Context context) {
        this.context = context;
    }

    private File gameDir(String gameId) {
        return new File(context.getFilesDir(), "minigame/" + gameId);
    }

    @Override
    public void startGame(final String gameId, final IMiniGameView view, final GameLoadCallback callback,
                          HashMap<String, Object> config) {
        callback.onDownloadStart(gameId, new IGamePreloadTask() {
        });
        new Thread(() -> {
            File dir = gameDir(gameId);
            try {
                String url = HostMapping.map("/static/zip/game_" + gameId + ".zip");
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    unzip(response.body().byteStream(), dir);
                }
            } catch (Throwable e) {
                main.post(() -> callback.onDownloadError(gameId, "download failed", e));
                return;
            }
            main.post(() -> {
                callback.onDownloadingProgress(gameId, 100);
                callback.onDownloadSuccess(gameId);
                String[] files = dir.list();
                if (files == null || files.length == 0) {
                    callback.onGameLoadError(gameId, "empty package", new IOException("empty package " + gameId));
                    return;
                }
                view.onShow();
                callback.onGameLoadSuccess(gameId, new SimpleMiniGame(gameId, view));
            });
        }, "helium-load-" + gameId).start();
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buf = new byte[8192];
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File out = new File(dir, e.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the package: " + e.getName());
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream fo = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        fo.write(buf, 0, n);
                    }
                }
            }
        }
    }

    @Override
    public void clearGameResource(String gameId) {
        if (gameId != null) {
            deleteAll(gameDir(gameId));
        }
    }

    private static void deleteAll(File f) {
        File[] kids = f.listFiles();
        if (kids != null) {
            for (File k : kids) {
                deleteAll(k);
            }
        }
        f.delete();
    }
}
