/*
 * Defines the app's storage directory paths once, at class load, from the cache directory and its
 * parent, and creates some of them on demand. Each path constant is built from CACHE or ROOT, so
 * those two must be initialized first, and the declaration order makes sure of that. init() walks
 * pathList and makes any missing directories. The IPath getters hand back the constants.
 */
package com.dallaren.android.ef.store;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.appcontext.AppContext;
import com.selrirex.android.store.util.CacheDirectoryProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExPath implements IPath {
    private static final String TAG = "ExPath";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parent of the cache directory returned by CacheDirectoryProvider; generateDirInRoot resolves
     * names against it.
     */
    @NonNull
    public static final String ROOT =
            CacheDirectoryProvider
                    .getCacheDirectory(AppContext.INSTANCE.getContext())
                    .getParentFile()
                    .getAbsolutePath();
    /**
     * Must stay declared before the constants built with generateDirInCache. Static fields
     * initialize in textual order, and that method reads CACHE.
     */
    @NonNull
    public static final String CACHE =
            CacheDirectoryProvider
                    .getCacheDirectory(AppContext.INSTANCE.getContext())
                    .getAbsolutePath();
    @NonNull
    public static final String TMP = generateDirInCache("tmp").getAbsolutePath();
    @NonNull
    public static final String IMAGE = generateDirInCache("img").getAbsolutePath();
    @NonNull
    public static final String CRASH = generateDirInCache("crash").getAbsolutePath();
    @NonNull
    public static final String LOG = generateDirInCache("log").getAbsolutePath();
    @NonNull
    public static final String EX = generateDirInCache("ex").getAbsolutePath();
    @NonNull
    public static final String ANIM = generateDirInCache("anim").getAbsolutePath();
    /**
     * Nested under TMP rather than the cache root, and RECORD nests again under MEDIA, so mkdirs
     * on RECORD also creates both parents.
     */
    @NonNull
    public static final String MEDIA = new File(TMP, "media").getAbsolutePath();
    @NonNull
    public static final String RECORD = new File(MEDIA, "record").getAbsolutePath();
    @NonNull
    public static final String OK_HTTP_CACHE = generateDirInCache("ok_http").getAbsolutePath();
    @NonNull
    public static final String VESDK_CACHE = generateDirInCache("vesdk").getAbsolutePath();
    @NonNull
    public static final String GECKO = generateDirInCache("gecko").getAbsolutePath();
    /**
     * 1024 * 1024 * 500 = 524,288,000 bytes (500 MiB), well inside int range.
     */
    @NonNull
    public static final int MEDIA_CACHE_MAX_SIZE = 1024 * 1024 * 500;

    /**
     * init() creates only the directories listed here; EX, ANIM and GECKO are not in the list.
     */
    private static List<String> pathList = new ArrayList<>();

    static {
        pathList.add(TMP);
        pathList.add(IMAGE);
        pathList.add(CRASH);
        pathList.add(LOG);
        pathList.add(MEDIA);
        pathList.add(RECORD);
        pathList.add(OK_HTTP_CACHE);
        pathList.add(VESDK_CACHE);
    }

    public static File generateDirInCache(String dirName) {
        // When a hotfix patch takes this call, its result is returned in place of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dirName}, null, changeQuickRedirect, true, 9135);
        if (result.isSupported) {
            return (File) result.result;
        }
        // Only builds a File object and does not touch the disk; a null or empty name gives null.
        if (dirName != null && dirName.length() > 0) {
            return new File(CACHE, dirName);
        } else {
            return null;
        }
    }

    /**
     * Same rule as generateDirInCache, but resolved against ROOT instead of CACHE.
     */
    public static File generateDirInRoot(String dirName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dirName}, null, changeQuickRedirect, true, 9136);
        if (result.isSupported) {
            return (File) result.result;
        }
        if (dirName != null && dirName.length() > 0) {
            return new File(ROOT, dirName);
        } else {
            return null;
        }
    }

    public static void init() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9137).isSupported) {
            return;
        }
        for (String path : pathList) {
            File file = new File(path);
            // Existing directories are skipped, so calling init() again only creates what is still
            // missing; mkdirs also creates missing parents.
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    @Override
    public String getCrash() {
        return CRASH;
    }

    @Override
    public String getCustomSecretPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9138);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Resolved from the application's own cache directory rather than through
        // CacheDirectoryProvider, so it is computed separately from CACHE.
        return AppContext.INSTANCE.getApplication().getCacheDir().getAbsolutePath()
                + File.separator
                + "validation.prop";
    }

    @Override
    public String getLog() {
        return LOG;
    }

    @Override
    public String getMedia() {
        return MEDIA;
    }

    @Override
    public String getRecord() {
        return RECORD;
    }

    @Override
    public int getMediaCacheMaxSize() {
        return MEDIA_CACHE_MAX_SIZE;
    }
}
