/*
 * Stand-in for TTNet retrofit's request part (TypedOutput; TTNet is not served): one part of a
 * multipart body, its MIME type and bytes. Smallest form the mine part's feedback call names; the
 * network part owns this package (to be joined at merge).
 */
package com.bytedance.retrofit2.e;

public interface TypedOutput {
    String mimeType();

    byte[] getBytes();
}
