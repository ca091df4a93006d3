/*
 * Response to a device-token create-or-update call, holding the stored DeviceToken and a primitive
 * created flag. The typed equals checks whether the token is present, then its value, then the
 * flag. hashCode folds the token and the flag in the same order, so equal responses hash the same.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CreateOrUpdateDeviceTokenResponse
implements Serializable {

    public DeviceToken token;
    public boolean created;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CreateOrUpdateDeviceTokenResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CreateOrUpdateDeviceTokenResponse ? this.equals((CreateOrUpdateDeviceTokenResponse)other) : false;
        }
    }

    public boolean equals(CreateOrUpdateDeviceTokenResponse that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean thisPresent = this.isSetToken();
            boolean thatPresent = that.isSetToken();
            if (!thisPresent && !thatPresent) {
                // With both tokens null only the flag decides; one null token and one set token
                // are never equal, whatever created holds.
                return this.created == that.created;
            } else if (thisPresent && thatPresent) {
                return !this.token.equals(that.token) ? false : this.created == that.created;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 8191 + (this.isSetToken() ? 131071 : 524287);
        if (this.isSetToken()) {
            result = result * '\u1fff' + this.token.hashCode();
        }

        // Example: a null token with created true gives 532478 * 8191, which wraps to 66560002 in
        // int, plus 131071 = 66691073.
        result = result * '\u1fff' + (!this.created ? 524287 : 131071);
        return result;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
