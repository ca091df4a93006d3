/*
 * Bundles the common parameters attached to gateway calls: a Session, UnifyArgs, CommonArgs and
 * DeviceInfo, each serialized under a capitalized JSON key. Each part is optional and counts as
 * unset when null. equals and hashCode use the same field order and null rule, delegating to each
 * part's own equals and hashCode, so equality is only as deep as those types define it.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AgwCommonParam implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * The JSON keys here are capitalized (Session, UnifyArgs, CommonArgs, Device), unlike the
     * snake_case keys of the other models; renaming them changes the wire format.
     */
    @SerializedName("Session")
    public Session session;
    @SerializedName("UnifyArgs")
    public UnifyArgs unifyArgs;
    @SerializedName("CommonArgs")
    public CommonArgs commonArgs;
    /**
     * The Java name is device, but its type is DeviceInfo and its JSON key is Device.
     */
    @SerializedName("Device")
    public DeviceInfo device;

    public AgwCommonParam() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns false for null or any other type; an AgwCommonParam goes to the typed comparison
     * below.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof AgwCommonParam) {
            return this.equals((AgwCommonParam) o);
        }
        return false;
    }

    /**
     * Compares session, unifyArgs, commonArgs and device in that order, returning false at the
     * first difference; both null matches, one null does not, and two set parts are compared with
     * their own equals.
     */
    public boolean equals(AgwCommonParam o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        boolean this_present_session = this.isSetSession();
        boolean that_present_session = o.isSetSession();
        if (this_present_session || that_present_session) {
            if (this_present_session && that_present_session) {
                if (!this.session.equals(o.session)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_unifyArgs = this.isSetUnifyArgs();
        boolean that_present_unifyArgs = o.isSetUnifyArgs();
        if (this_present_unifyArgs || that_present_unifyArgs) {
            if (this_present_unifyArgs && that_present_unifyArgs) {
                if (!this.unifyArgs.equals(o.unifyArgs)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_commonArgs = this.isSetCommonArgs();
        boolean that_present_commonArgs = o.isSetCommonArgs();
        if (this_present_commonArgs || that_present_commonArgs) {
            if (this_present_commonArgs && that_present_commonArgs) {
                if (!this.commonArgs.equals(o.commonArgs)) {
                    return false;
                }
            } else {
                return false;
            }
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
        return true;
    }

    public int hashCode() {
        int hashCode = 1;
        // Each part adds a presence marker, 131071 if set or 524287 if null, after multiplying by
        // 8191, and a set part then adds its own hash; e.g. no session gives 1*8191+524287 =
        // 532478 here.
        hashCode = hashCode * 8191 + (this.isSetSession() ? 131071 : 524287);
        if (this.isSetSession()) {
            hashCode = hashCode * 8191 + this.session.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetUnifyArgs() ? 131071 : 524287);
        if (this.isSetUnifyArgs()) {
            hashCode = hashCode * 8191 + this.unifyArgs.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCommonArgs() ? 131071 : 524287);
        if (this.isSetCommonArgs()) {
            hashCode = hashCode * 8191 + this.commonArgs.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetDevice() ? 131071 : 524287);
        if (this.isSetDevice()) {
            hashCode = hashCode * 8191 + this.device.hashCode();
        }
        return hashCode;
    }

    /**
     * Only null counts as unset; a present but empty Session object is still set and takes part in
     * equality and hashing.
     */
    public boolean isSetSession() {
        return this.session != null;
    }

    public boolean isSetUnifyArgs() {
        return this.unifyArgs != null;
    }

    public boolean isSetCommonArgs() {
        return this.commonArgs != null;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }
}
