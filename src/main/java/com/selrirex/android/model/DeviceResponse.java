/*
 * Pairs a Device with an optional hitRule string taken from the JSON key "hit_rule". equals and
 * hashCode first check whether each field is present and then compare or hash its value, in the
 * order device then hitRule.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public Device device;
    @SerializedName("hit_rule")
    public String hitRule;

    public DeviceResponse() {
    }


    public boolean isSetDevice() {
        return this.device != null;
    }
    /**
     * Null is the only unset value; an empty hitRule counts as set.
     */
    public boolean isSetHitRule() {
        return this.hitRule != null;
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof DeviceResponse)
            return this.equals((DeviceResponse)_that);
        return false;
    }

    public boolean equals(DeviceResponse _that) {
        if (_that == null)
            return false;
        if (this == _that)
            return true;

        boolean this_present_device = true && this.isSetDevice();
        boolean that_present_device = true && _that.isSetDevice();
        if (this_present_device || that_present_device) {
            if (!(this_present_device && that_present_device))
                return false;
            // Delegates to Device.equals, so the result depends on how that class defines
            // equality, and device.hashCode below must agree with it.
            if (!this.device.equals(_that.device))
                return false;
        }

        boolean this_present_hitRule = true && this.isSetHitRule();
        boolean that_present_hitRule = true && _that.isSetHitRule();
        if (this_present_hitRule || that_present_hitRule) {
            if (!(this_present_hitRule && that_present_hitRule))
                return false;
            if (!this.hitRule.equals(_that.hitRule))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // When both fields are null the result is fixed: 532478 after device, then
        // 532478*8191+524287 wraps to 67084289.
        hashCode = hashCode * 8191 + ((isSetDevice()) ? 131071 : 524287);
        if (isSetDevice())
            hashCode = hashCode * 8191 + device.hashCode();

        hashCode = hashCode * 8191 + ((isSetHitRule()) ? 131071 : 524287);
        if (isSetHitRule())
            hashCode = hashCode * 8191 + hitRule.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
