/* Stand-in for TTNet retrofit's byte body (TypedByteArray; TTNet is not served): a MIME type and bytes. */
package com.bytedance.retrofit2.e;

public final class TypedByteArray implements TypedOutput, TypedInput {
    private final String mimeType;
    private final byte[] bytes;

    public TypedByteArray(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    private String fileName;

    /** A file part's bytes with the file name the multipart body gives it. */
    public TypedByteArray(String mimeType, byte[] bytes, String fileName) {
        this(mimeType, bytes);
        this.fileName = fileName;
    }

    public String fileName() {
        return fileName;
    }

    public String mimeType() {
        return mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
