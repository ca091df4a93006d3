// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): file helper.
package com.bytedance.common.utility.io;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes everything inside the directory, keeping the directory. */
    public static void clearDir(String path) {
        if (path == null) {
            return;
        }
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clearDir(f.getAbsolutePath());
            }
            f.delete();
        }
    }
}
