// Stand-in for TTNet retrofit's file part (TypedFile; TTNet is not served): a file's bytes as one multipart part.
package com.bytedance.retrofit2.e;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class TypedFile implements TypedOutput {
    private final String mimeType;
    private final File file;

    public TypedFile(String mimeType, File file) {
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
        this.file = file;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public byte[] getBytes() {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}
