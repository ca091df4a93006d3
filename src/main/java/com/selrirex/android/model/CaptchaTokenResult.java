/*
 * Carries a single token string, with equality and hashing based on that token and a null token
 * treated as absent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CaptchaTokenResult implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String token;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CaptchaTokenResult)
            return this.equals((CaptchaTokenResult) obj);
        return false;
    }

    /**
     * Two null tokens are equal, and a null token never equals a set one. Two set tokens match by
     * String.equals, which is case-sensitive and exact.
     */
    public boolean equals(CaptchaTokenResult captchaTokenResult) {
        if (captchaTokenResult == null) {
            return false;
        }
        if (this == captchaTokenResult) {
            return true;
        }

        boolean this_present_token = true && this.isSetToken();
        boolean that_present_token = true && captchaTokenResult.isSetToken();
        if (this_present_token || that_present_token) {
            if (!(this_present_token && that_present_token)) {
                return false;
            }
            if (!this.token.equals(captchaTokenResult.token)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetToken()) ? 131071 : 524287);
        if (isSetToken())
            hashCode = hashCode * 8191 + token.hashCode();

        return hashCode;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
