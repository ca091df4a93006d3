/*
 * Stand-in for TTNet retrofit's text part (TypedString; TTNet is not served): a UTF-8 string sent as
 * text/plain. Smallest form the mine part's feedback call names; the network part owns this package
 * (to be joined at merge).
 */
package com.bytedance.retrofit2.e;

import java.nio.charset.StandardCharsets;

public final class TypedString implements TypedOutput {
    private final String string;

    public TypedString(String string) {
        this.string = string == null ? "" : string;
    }

    @Override
    public String mimeType() {
        return "text/plain; charset=UTF-8";
    }

    @Override
    public byte[] getBytes() {
        return string.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return string;
    }
}
