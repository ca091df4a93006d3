package com.tt.xs.miniapphost.util;

import java.io.File;

/** Stand-in for the mini-app SDK (tt.xs, not served): file helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** Deletes a file or a directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] kids = file.listFiles();
        if (kids != null) {
            for (File k : kids) {
                delete(k);
            }
        }
        return file.delete();
    }
}
