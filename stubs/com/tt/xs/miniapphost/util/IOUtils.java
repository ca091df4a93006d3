package com.tt.xs.miniapphost.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Stand-in for the mini-app SDK's (tt.xs) I/O helpers: a small text file written and read as a number. */
public final class IOUtils {
    private IOUtils() {
    }

    public static void writeStringToFile(String path, String content, String charset) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        Files.write(file.toPath(), content.getBytes(Charset.forName(charset)));
    }

    public static int readInt(String path, String charset, int defaultValue) {
        try {
            File file = new File(path);
            if (!file.isFile()) {
                return defaultValue;
            }
            return Integer.parseInt(new String(Files.readAllBytes(file.toPath()), Charset.forName(charset)).trim());
        } catch (IOException | RuntimeException e) {
            return defaultValue;
        }
    }
}
