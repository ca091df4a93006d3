/*
 * Carries a nested Device plus ip, user agent, channel and version values as a mutable
 * serializable bean. Gson maps each field to a JSON key, using @SerializedName where the key
 * differs from the field name. Equality and hashing are value-based over all seven fields. Both
 * treat a null field as absent through the isSet helpers, so equal objects agree on which fields
 * are null and on every set value, which keeps equals and hashCode consistent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CASDeviceRequest implements Serializable {
    /**
     * Pins the serialization version to a fixed constant, so Java serialization checks
     * compatibility against this value instead of against a default computed from the class shape.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Compared and hashed through Device's own equals and hashCode, so equality here goes only as
     * deep as Device defines it.
     */
    public Device device;
    public String ip;
    /**
     * Gson reads and writes this field under the JSON key user_agent. Unannotated fields such as
     * ip and channel use their own field names as keys.
     */
    @SerializedName("user_agent")
    public String userAgent;
    public String channel;
    @SerializedName("sdk_target_version")
    public Integer sdkTargetVersion;
    @SerializedName("sdk_version")
    public String sdkVersion;
    @SerializedName("rule_version")
    public String ruleVersion;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CASDeviceRequest)
            return this.equals((CASDeviceRequest) obj);
        return false;
    }

    /**
     * This is an overload, not an override, so it runs directly only when the argument's static
     * type is CASDeviceRequest. Every field goes through the same presence rule: if both sides are
     * null the field is skipped, if only one side is null the objects differ, and if both are set
     * the values are compared with equals. For example, one side with a null ip and the other with
     * a set ip returns false before the later fields are read.
     */
    public boolean equals(CASDeviceRequest casDeviceRequest) {
        if (casDeviceRequest == null) {
            return false;
        }
        if (this == casDeviceRequest) {
            return true;
        }

        boolean this_present_device = true && this.isSetDevice();
        boolean that_present_device = true && casDeviceRequest.isSetDevice();
        if (this_present_device || that_present_device) {
            if (!(this_present_device && that_present_device)) {
                return false;
            }
            if (!this.device.equals(casDeviceRequest.device)) {
                return false;
            }
        }

        boolean this_present_ip = true && this.isSetIp();
        boolean that_present_ip = true && casDeviceRequest.isSetIp();
        if (this_present_ip || that_present_ip) {
            if (!(this_present_ip && that_present_ip)) {
                return false;
            }
            if (!this.ip.equals(casDeviceRequest.ip)) {
                return false;
            }
        }

        boolean this_present_userAgent = true && this.isSetUserAgent();
        boolean that_present_userAgent = true && casDeviceRequest.isSetUserAgent();
        if (this_present_userAgent || that_present_userAgent) {
            if (!(this_present_userAgent && that_present_userAgent)) {
                return false;
            }
            if (!this.userAgent.equals(casDeviceRequest.userAgent)) {
                return false;
            }
        }

        boolean this_present_channel = true && this.isSetChannel();
        boolean that_present_channel = true && casDeviceRequest.isSetChannel();
        if (this_present_channel || that_present_channel) {
            if (!(this_present_channel && that_present_channel)) {
                return false;
            }
            if (!this.channel.equals(casDeviceRequest.channel)) {
                return false;
            }
        }

        boolean this_present_sdkTargetVersion = true && this.isSetSdkTargetVersion();
        boolean that_present_sdkTargetVersion = true && casDeviceRequest.isSetSdkTargetVersion();
        if (this_present_sdkTargetVersion || that_present_sdkTargetVersion) {
            if (!(this_present_sdkTargetVersion && that_present_sdkTargetVersion)) {
                return false;
            }
            // Compared with Integer.equals rather than ==, so two separately boxed Integers
            // holding the same number still match.
            if (!this.sdkTargetVersion.equals(casDeviceRequest.sdkTargetVersion)) {
                return false;
            }
        }

        boolean this_present_sdkVersion = true && this.isSetSdkVersion();
        boolean that_present_sdkVersion = true && casDeviceRequest.isSetSdkVersion();
        if (this_present_sdkVersion || that_present_sdkVersion) {
            if (!(this_present_sdkVersion && that_present_sdkVersion)) {
                return false;
            }
            if (!this.sdkVersion.equals(casDeviceRequest.sdkVersion)) {
                return false;
            }
        }

        boolean this_present_ruleVersion = true && this.isSetRuleVersion();
        boolean that_present_ruleVersion = true && casDeviceRequest.isSetRuleVersion();
        if (this_present_ruleVersion || that_present_ruleVersion) {
            if (!(this_present_ruleVersion && that_present_ruleVersion)) {
                return false;
            }
            if (!this.ruleVersion.equals(casDeviceRequest.ruleVersion)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetDevice()) ? 131071 : 524287);
        if (isSetDevice())
            hashCode = hashCode * 8191 + device.hashCode();

        hashCode = hashCode * 8191 + ((isSetIp()) ? 131071 : 524287);
        if (isSetIp())
            hashCode = hashCode * 8191 + ip.hashCode();

        hashCode = hashCode * 8191 + ((isSetUserAgent()) ? 131071 : 524287);
        if (isSetUserAgent())
            hashCode = hashCode * 8191 + userAgent.hashCode();

        hashCode = hashCode * 8191 + ((isSetChannel()) ? 131071 : 524287);
        if (isSetChannel())
            hashCode = hashCode * 8191 + channel.hashCode();

        hashCode = hashCode * 8191 + ((isSetSdkTargetVersion()) ? 131071 : 524287);
        if (isSetSdkTargetVersion())
            hashCode = hashCode * 8191 + sdkTargetVersion.hashCode();

        hashCode = hashCode * 8191 + ((isSetSdkVersion()) ? 131071 : 524287);
        if (isSetSdkVersion())
            hashCode = hashCode * 8191 + sdkVersion.hashCode();

        hashCode = hashCode * 8191 + ((isSetRuleVersion()) ? 131071 : 524287);
        if (isSetRuleVersion())
            hashCode = hashCode * 8191 + ruleVersion.hashCode();

        return hashCode;
    }

    /**
     * Presence means non-null. All seven isSet methods feed both equals and hashCode, so changing
     * a presence rule changes both.
     */
    public boolean isSetDevice() {
        return this.device != null;
    }

    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }

    public boolean isSetChannel() {
        return this.channel != null;
    }

    public boolean isSetSdkTargetVersion() {
        return this.sdkTargetVersion != null;
    }

    public boolean isSetSdkVersion() {
        return this.sdkVersion != null;
    }

    public boolean isSetRuleVersion() {
        return this.ruleVersion != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
