/*
 * Wraps a single DeviceToken for a create-or-update call. Equality and hashing depend only on that
 * token. Two requests are equal when both tokens are null, or both are set and equal. hashCode
 * adds a presence marker and then the token's own hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CreateOrUpdateDeviceTokenRequest
implements Serializable {

    public DeviceToken token;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CreateOrUpdateDeviceTokenRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CreateOrUpdateDeviceTokenRequest ? this.equals((CreateOrUpdateDeviceTokenRequest)other) : false;
        }
    }

    public boolean equals(CreateOrUpdateDeviceTokenRequest that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean thisPresent = this.isSetToken();
            boolean thatPresent = that.isSetToken();
            if (!thisPresent && !thatPresent) {
                return true;
            } else if (thisPresent && thatPresent) {
                // Same as returning token.equals directly, so DeviceToken's own equals decides the
                // result.
                return !this.token.equals(that.token) ? false : true;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Example: a null token always hashes to 8191 + 524287 = 532478, so every request with no
        // token lands in the same bucket.
        int result = 8191 + (this.isSetToken() ? 131071 : 524287);
        if (this.isSetToken()) {
            result = result * '\u1fff' + this.token.hashCode();
        }

        return result;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
