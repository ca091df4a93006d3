/* Stand-in for the effect platform SDK (not served): the directory where algorithm models are stored, one file per model. */
package com.ss.android.ugc.effectmanager.downloadable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ModelFileStore {
    /** Where models go under the workspace, and how much they may take. */
    public static class StorageConfig {
        public String directoryName = "models";
        public long maxBytes = 200L * 1024 * 1024;
    }

    private final File dir;
    private final StorageConfig config;

    public ModelFileStore(String workspace, StorageConfig config) {
        this.config = config != null ? config : new StorageConfig();
        this.dir = new File(workspace != null ? workspace : ".", this.config.directoryName);
    }

    public File getDir() {
        return dir;
    }

    public File fileOf(String modelName) {
        return new File(dir, modelName);
    }

    public boolean contains(String modelName) {
        File f = fileOf(modelName);
        return f.isFile() && f.length() > 0;
    }

    /** Writes a model from the stream; the old file stays until the new one is complete. */
    public File save(String modelName, InputStream in) throws IOException {
        dir.mkdirs();
        File tmp = new File(dir, modelName + ".part");
        long total = 0;
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) > 0) {
                total += n;
                if (total > config.maxBytes) {
                    throw new IOException("model too large: " + modelName);
                }
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        File target = fileOf(modelName);
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!tmp.renameTo(target)) {
            throw new IOException("cannot store " + target);
        }
        return target;
    }
}
