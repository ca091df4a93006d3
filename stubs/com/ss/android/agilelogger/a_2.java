// Stand-in for the ALog SDK (not served): ALog's configuration (log directory and size limits), built by a_2.a.
package com.ss.android.agilelogger;

import android.content.Context;

import java.io.File;

public class a_2 {
    private final Context context;
    private final String logDirPath;
    private final int maxDirSize;
    private final int perSize;

    a_2(Context context, String logDirPath, int maxDirSize, int perSize) {
        this.context = context;
        this.logDirPath = logDirPath;
        this.maxDirSize = maxDirSize;
        this.perSize = perSize;
    }

    /** The directory the log files are written to. */
    public String aVD() {
        return logDirPath;
    }

    int maxDirSize() {
        return maxDirSize;
    }

    int perSize() {
        return perSize;
    }

    public static class a {
        private final Context context;
        private String logDirPath;
        private int maxDirSize = 20 * 1024 * 1024;
        private int perSize = 2 * 1024 * 1024;

        public a(Context context) {
            this.context = context;
        }

        public a rf(String path) {
            logDirPath = path;
            return this;
        }

        public a mY(int maxDirSize) {
            this.maxDirSize = maxDirSize;
            return this;
        }

        public a mZ(int perSize) {
            this.perSize = perSize;
            return this;
        }

        public a_2 aVE() {
            String dir = logDirPath;
            if (dir == null || dir.isEmpty()) {
                dir = new File(context.getFilesDir(), "alog").getAbsolutePath();
            }
            return new a_2(context, dir, maxDirSize, perSize);
        }
    }
}
