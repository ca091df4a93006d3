/* Stand-in for TTNet retrofit's byte body (TypedByteArray; TTNet is not served): a MIME type and bytes. */
package com.bytedance.retrofit2.e;

public final class e {
    private final String mimeType;
    private final byte[] bytes;

    public e(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public String mimeType() {
        return mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public long length() {
        return bytes.length;
    }
}
