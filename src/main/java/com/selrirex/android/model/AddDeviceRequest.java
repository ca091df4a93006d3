/*
 * Models a device registration request for the RPC layer: a Device plus the caller's ip and user
 * agent. Equality and hashing treat a null field as unset, and hashCode follows the same rule as
 * equals, so equal requests hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AddDeviceRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
    public Device device;
    public String ip;
    /**
     * Gson reads and writes this field under the JSON key user_agent rather than the Java field
     * name.
     */
    @SerializedName("user_agent")
    public String userAgent;

    public AddDeviceRequest() {
    }

    /**
     * Object.clone makes a shallow copy, and it succeeds because the class implements Cloneable;
     * the copy shares the same Device instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Any argument that is not an AddDeviceRequest is unequal; matching instances go to the typed
     * overload.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof AddDeviceRequest) {
            return this.equals((AddDeviceRequest) o);
        }
        return false;
    }

    /**
     * Compares device, ip and userAgent in that order and stops at the first mismatch; null on
     * both sides matches, null on one side only does not.
     */
    public boolean equals(AddDeviceRequest o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        boolean this_present_device = this.isSetDevice();
        boolean that_present_device = o.isSetDevice();
        if (this_present_device || that_present_device) {
            if (this_present_device && that_present_device) {
                if (!this.device.equals(o.device)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_ip = this.isSetIp();
        boolean that_present_ip = o.isSetIp();
        if (this_present_ip || that_present_ip) {
            if (this_present_ip && that_present_ip) {
                if (!this.ip.equals(o.ip)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_user_agent = this.isSetUserAgent();
        boolean that_present_user_agent = o.isSetUserAgent();
        if (this_present_user_agent || that_present_user_agent) {
            if (this_present_user_agent && that_present_user_agent) {
                if (!this.userAgent.equals(o.userAgent)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hashCode = 1;
        // Each field mixes in a presence marker, 131071 when set or 524287 when null, and then its
        // own hash if set; e.g. a null device gives 1*8191+524287 = 532478 at this step. Later
        // products overflow int and wrap.
        hashCode = hashCode * 8191 + (this.isSetDevice() ? 131071 : 524287);
        if (this.isSetDevice()) {
            hashCode = hashCode * 8191 + this.device.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetIp() ? 131071 : 524287);
        if (this.isSetIp()) {
            hashCode = hashCode * 8191 + this.ip.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetUserAgent() ? 131071 : 524287);
        if (this.isSetUserAgent()) {
            hashCode = hashCode * 8191 + this.userAgent.hashCode();
        }
        return hashCode;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }
}
