// Stand-in for the ALog SDK (not served): ALog's configuration (log directory and size limits), built by ALogConfig.Builder.
package com.ss.android.agilelogger;

import android.content.Context;

import java.io.File;

public class ALogConfig {
    private final Context context;
    private final String logDirPath;
    private final int maxDirSize;
    private final int perSize;

    ALogConfig(Context context, String logDirPath, int maxDirSize, int perSize) {
        this.context = context;
        this.logDirPath = logDirPath;
        this.maxDirSize = maxDirSize;
        this.perSize = perSize;
    }

    /** The directory the log files are written to. */
    public String getLogDirPath() {
        return logDirPath;
    }

    int maxDirSize() {
        return maxDirSize;
    }

    int perSize() {
        return perSize;
    }

    public static class Builder {
        private final Context context;
        private String logDirPath;
        private int maxDirSize = 20 * 1024 * 1024;
        private int perSize = 2 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLogDirPath(String path) {
            logDirPath = path;
            return this;
        }

        public Builder setMaxDirSize(int maxDirSize) {
            this.maxDirSize = maxDirSize;
            return this;
        }

        public Builder setPerSize(int perSize) {
            this.perSize = perSize;
            return this;
        }

        public ALogConfig build() {
            String dir = logDirPath;
            if (dir == null || dir.isEmpty()) {
                dir = new File(context.getFilesDir(), "alog").getAbsolutePath();
            }
            return new ALogConfig(context, dir, maxDirSize, perSize);
        }
    }
}
