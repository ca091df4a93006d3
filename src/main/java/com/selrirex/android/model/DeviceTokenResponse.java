/*
 * Wraps one optional DeviceToken. equals and hashCode treat a null token as unset and otherwise
 * defer to DeviceToken's equals and hashCode, so two responses match when their tokens match field
 * by field.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class DeviceTokenResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public DeviceToken token;

    public DeviceTokenResponse() {
    }


    public boolean isSetToken() {
        return this.token != null;
    }


    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof DeviceTokenResponse)
            return this.equals((DeviceTokenResponse)_that);
        return false;
    }

    public boolean equals(DeviceTokenResponse _that) {
        if (_that == null)
            return false;
        if (this == _that)
            return true;

        boolean this_present_token = true && this.isSetToken();
        boolean that_present_token = true && _that.isSetToken();
        if (this_present_token || that_present_token) {
            if (!(this_present_token && that_present_token))
                return false;
            if (!this.token.equals(_that.token))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // An unset token gives 1*8191+524287 = 532478. A set token gives 139262*8191 = 1140695042
        // plus the token's hash, which wraps on int overflow.
        hashCode = hashCode * 8191 + ((isSetToken()) ? 131071 : 524287);
        if (isSetToken())
            hashCode = hashCode * 8191 + token.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
