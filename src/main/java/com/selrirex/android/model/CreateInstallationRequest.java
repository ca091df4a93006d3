/*
 * Request body for creating an installation record: a nested Installation, an IP string, a user
 * agent and a boxed flag, with the last two renamed to snake_case JSON keys. Every field is
 * nullable and is tested through its isSet method. The typed equals walks the four fields in
 * declaration order and returns false at the first mismatch. hashCode folds the same four in the
 * same order, adding a present or absent marker before each value, so the two methods must be
 * edited together when a field is added or reordered.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateInstallationRequest
implements Serializable {

    public Installation installation;
    public String ip;
    @SerializedName("user_agent")
    public String userAgent;
    /**
     * Boxed, so the flag has three states; null is unequal to both true and false in equals and
     * hashes differently.
     */
    @SerializedName("is_replaced_register")
    public Boolean isReplacedRegister;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CreateInstallationRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CreateInstallationRequest ? this.equals((CreateInstallationRequest)other) : false;
        }
    }

    public boolean equals(CreateInstallationRequest that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        }
        boolean thisPresent = this.isSetInstallation();
        boolean thatPresent = that.isSetInstallation();
        // Skipped only when both sides are null; if just one is null, or both are set but differ,
        // the objects are unequal.
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.installation.equals(that.installation)) {
                return false;
            }
        }
        thisPresent = this.isSetIp();
        thatPresent = that.isSetIp();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.ip.equals(that.ip)) {
                return false;
            }
        }
        thisPresent = this.isSetUserAgent();
        thatPresent = that.isSetUserAgent();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.userAgent.equals(that.userAgent)) {
                return false;
            }
        }
        thisPresent = this.isSetIsReplacedRegister();
        thatPresent = that.isSetIsReplacedRegister();
        if (thisPresent || thatPresent) {
            // Boolean.equals compares values, so two distinct Boolean objects that both hold true
            // still match.
            if (!thisPresent || !thatPresent || !this.isReplacedRegister.equals(that.isReplacedRegister)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The marker is added even for an absent field. So an object with only ip set and one with
        // only userAgent set to the same string mix that string in at different positions and
        // usually hash apart.
        int result = 8191 + (this.isSetInstallation() ? 131071 : 524287);
        if (this.isSetInstallation()) {
            result = result * '\u1fff' + this.installation.hashCode();
        }

        result = result * '\u1fff' + (this.isSetIp() ? 131071 : 524287);
        if (this.isSetIp()) {
            result = result * '\u1fff' + this.ip.hashCode();
        }

        result = result * '\u1fff' + (this.isSetUserAgent() ? 131071 : 524287);
        if (this.isSetUserAgent()) {
            result = result * '\u1fff' + this.userAgent.hashCode();
        }

        result = result * '\u1fff' + (this.isSetIsReplacedRegister() ? 131071 : 524287);
        if (this.isSetIsReplacedRegister()) {
            result = result * '\u1fff' + this.isReplacedRegister.hashCode();
        }

        return result;
    }

    public boolean isSetInstallation() {
        return this.installation != null;
    }

    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }

    public boolean isSetIsReplacedRegister() {
        return this.isReplacedRegister != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
