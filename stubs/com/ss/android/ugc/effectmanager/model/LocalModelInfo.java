/* Stand-in for the effect platform SDK (not served): an algorithm model stored on disk (name, version, path, size). */
package com.ss.android.ugc.effectmanager.model;

public class LocalModelInfo {
    private final String name;
    private final String version;
    private final String filePath;
    private final long size;

    public LocalModelInfo(String name, String version, String filePath, long size) {
        this.name = name;
        this.version = version;
        this.filePath = filePath;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }
}
