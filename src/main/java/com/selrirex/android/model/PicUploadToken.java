/*
 * Wraps a single token string, with equals and hashCode that treat a null token as unset and
 * compare or hash it only when present.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class PicUploadToken implements Serializable {
    private static final long serialVersionUID = 0L;
    public String token;

    private static Class fieldTypeClassRef = FieldType.class;

    public PicUploadToken() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PicUploadToken) {
            return this.equals((PicUploadToken) that);
        }
        return false;
    }

    /**
     * Two instances match when both tokens are null or both are equal by String.equals; a null
     * token and an empty token do not match.
     */
    public boolean equals(PicUploadToken that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        boolean this_present_token = this.isSetToken();
        boolean that_present_token = that.isSetToken();
        if (this_present_token || that_present_token) {
            if (!this_present_token || !that_present_token) {
                return false;
            }
            if (!this.token.equals(that.token)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With a null token the hash is 1*8191+524287 = 532478; with token "a" it is
        // (1*8191+131071)*8191+97 = 1140695139.
        int result = 1;

        result = result * 8191 + ((isSetToken()) ? 131071 : 524287);
        if (isSetToken()) {
            result = result * 8191 + token.hashCode();
        }

        return result;
    }

    /**
     * Returns true if field token is set (has been assigned a value) and false otherwise
     */
    public boolean isSetToken() {
        // Any non-null token counts as set, including an empty string.
        return this.token != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
