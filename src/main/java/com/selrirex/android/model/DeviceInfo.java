/*
 * Carries device and channel identification strings, whose JSON keys come from the @SerializedName
 * values, with null marking an unset field. The isSet methods feed both equals and hashCode, which
 * walk the fields in the same order, so objects that compare equal also hash equal. equals(Object)
 * checks the type and delegates to the typed overload, which stops at the first mismatch. clone
 * relies on the class implementing Cloneable.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeviceInfo implements Serializable, Cloneable {
    /**
     * Fixed serial version: Java deserialization rejects data written with a different value, so
     * changing it stops previously serialized instances from being read.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Gson reads and writes this field under the key "Source" and ignores the Java field name.
     * Renaming the field leaves the JSON key unchanged, while editing the annotation value changes
     * it.
     */
    @SerializedName("Source")
    public String source;
    @SerializedName("ChannelId")
    public String channelId;
    @SerializedName("DeviceId")
    public String deviceId;
    /**
     * The JSON key "OS" differs from the field name oS; Gson matches the key exactly as written in
     * the annotation.
     */
    @SerializedName("OS")
    public String oS;
    @SerializedName("IDFA")
    public String iDFA;
    @SerializedName("IMEI")
    public String iMEI;
    @SerializedName("OAID")
    public String oAID;
    /**
     * The field name drops the underscore in its key "ANDROID_ID", so a JSON key spelled
     * "ANDROIDID" would not fill this field.
     */
    @SerializedName("ANDROID_ID")
    public String aNDROIDID;
    @SerializedName("IP")
    public String iP;
    @SerializedName("UA")
    public String uA;
    @SerializedName("DeviceBrand")
    public String deviceBrand;
    @SerializedName("DeviceModel")
    public String deviceModel;
    @SerializedName("OSVersion")
    public String oSVersion;
    @SerializedName("AdCallbackLink")
    public String adCallbackLink;
    @SerializedName("ScreenResolution")
    public String screenResolution;
    /**
     * The key "DeviceModel_NUA" keeps an underscore that the field name deviceModelNUA drops, as
     * does the key of deviceBrandNUA below.
     */
    @SerializedName("DeviceModel_NUA")
    public String deviceModelNUA;
    @SerializedName("DeviceBrand_NUA")
    public String deviceBrandNUA;
    @SerializedName("UgChannelId")
    public String ugChannelId;

    /**
     * Leaves every field null, so a fresh instance reports false from every isSet method and
     * equals any other fresh instance.
     */
    public DeviceInfo() {
    }


    /**
     * Like every isSet method in this class, this tests only for null, so an empty string counts
     * as set and is compared and hashed.
     */
    public boolean isSetSource() {
        return this.source != null;
    }
    public boolean isSetChannelId() {
        return this.channelId != null;
    }
    public boolean isSetDeviceId() {
        return this.deviceId != null;
    }
    public boolean isSetOS() {
        return this.oS != null;
    }
    public boolean isSetIDFA() {
        return this.iDFA != null;
    }
    public boolean isSetIMEI() {
        return this.iMEI != null;
    }
    public boolean isSetOAID() {
        return this.oAID != null;
    }
    public boolean isSetANDROIDID() {
        return this.aNDROIDID != null;
    }
    public boolean isSetIP() {
        return this.iP != null;
    }
    public boolean isSetUA() {
        return this.uA != null;
    }
    public boolean isSetDeviceBrand() {
        return this.deviceBrand != null;
    }
    public boolean isSetDeviceModel() {
        return this.deviceModel != null;
    }
    public boolean isSetOSVersion() {
        return this.oSVersion != null;
    }
    public boolean isSetAdCallbackLink() {
        return this.adCallbackLink != null;
    }
    public boolean isSetScreenResolution() {
        return this.screenResolution != null;
    }
    public boolean isSetDeviceModelNUA() {
        return this.deviceModelNUA != null;
    }
    public boolean isSetDeviceBrandNUA() {
        return this.deviceBrandNUA != null;
    }
    public boolean isSetUgChannelId() {
        return this.ugChannelId != null;
    }

    /**
     * Checks the type with instanceof and casts, so the field comparison lives in one overload;
     * any argument that is not a DeviceInfo returns false.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof DeviceInfo)
            return this.equals((DeviceInfo)_that);
        return false;
    }

    /**
     * Java picks this overload at compile time when the argument's static type is DeviceInfo. It
     * compares fields in declaration order and returns at the first difference. Two nulls for a
     * field count as equal, one null against a set value counts as unequal, and two set values are
     * compared with String.equals, which is case-sensitive, so "Android" and "android" differ.
     */
    public boolean equals(DeviceInfo _that) {
        if (_that == null)
            return false;
        if (this == _that)
            return true;

        // If neither side is set, the block is skipped; if only one side is set, the objects
        // differ; otherwise the values decide. For example, source null against source "" returns
        // false here.
        boolean this_present_source = true && this.isSetSource();
        boolean that_present_source = true && _that.isSetSource();
        if (this_present_source || that_present_source) {
            if (!(this_present_source && that_present_source))
                return false;
            // Both flags are true at this point, so this.source is not null when dereferenced.
            if (!this.source.equals(_that.source))
                return false;
        }

        boolean this_present_channelId = true && this.isSetChannelId();
        boolean that_present_channelId = true && _that.isSetChannelId();
        if (this_present_channelId || that_present_channelId) {
            if (!(this_present_channelId && that_present_channelId))
                return false;
            if (!this.channelId.equals(_that.channelId))
                return false;
        }

        boolean this_present_deviceId = true && this.isSetDeviceId();
        boolean that_present_deviceId = true && _that.isSetDeviceId();
        if (this_present_deviceId || that_present_deviceId) {
            if (!(this_present_deviceId && that_present_deviceId))
                return false;
            if (!this.deviceId.equals(_that.deviceId))
                return false;
        }

        boolean this_present_oS = true && this.isSetOS();
        boolean that_present_oS = true && _that.isSetOS();
        if (this_present_oS || that_present_oS) {
            if (!(this_present_oS && that_present_oS))
                return false;
            if (!this.oS.equals(_that.oS))
                return false;
        }

        // The same presence rule applies here, and this check runs only after source, channelId,
        // deviceId and oS have all matched.
        boolean this_present_iDFA = true && this.isSetIDFA();
        boolean that_present_iDFA = true && _that.isSetIDFA();
        if (this_present_iDFA || that_present_iDFA) {
            if (!(this_present_iDFA && that_present_iDFA))
                return false;
            if (!this.iDFA.equals(_that.iDFA))
                return false;
        }

        boolean this_present_iMEI = true && this.isSetIMEI();
        boolean that_present_iMEI = true && _that.isSetIMEI();
        if (this_present_iMEI || that_present_iMEI) {
            if (!(this_present_iMEI && that_present_iMEI))
                return false;
            if (!this.iMEI.equals(_that.iMEI))
                return false;
        }

        boolean this_present_oAID = true && this.isSetOAID();
        boolean that_present_oAID = true && _that.isSetOAID();
        if (this_present_oAID || that_present_oAID) {
            if (!(this_present_oAID && that_present_oAID))
                return false;
            if (!this.oAID.equals(_that.oAID))
                return false;
        }

        boolean this_present_aNDROIDID = true && this.isSetANDROIDID();
        boolean that_present_aNDROIDID = true && _that.isSetANDROIDID();
        if (this_present_aNDROIDID || that_present_aNDROIDID) {
            if (!(this_present_aNDROIDID && that_present_aNDROIDID))
                return false;
            if (!this.aNDROIDID.equals(_that.aNDROIDID))
                return false;
        }

        boolean this_present_iP = true && this.isSetIP();
        boolean that_present_iP = true && _that.isSetIP();
        if (this_present_iP || that_present_iP) {
            if (!(this_present_iP && that_present_iP))
                return false;
            if (!this.iP.equals(_that.iP))
                return false;
        }

        boolean this_present_uA = true && this.isSetUA();
        boolean that_present_uA = true && _that.isSetUA();
        if (this_present_uA || that_present_uA) {
            if (!(this_present_uA && that_present_uA))
                return false;
            if (!this.uA.equals(_that.uA))
                return false;
        }

        boolean this_present_deviceBrand = true && this.isSetDeviceBrand();
        boolean that_present_deviceBrand = true && _that.isSetDeviceBrand();
        if (this_present_deviceBrand || that_present_deviceBrand) {
            if (!(this_present_deviceBrand && that_present_deviceBrand))
                return false;
            if (!this.deviceBrand.equals(_that.deviceBrand))
                return false;
        }

        boolean this_present_deviceModel = true && this.isSetDeviceModel();
        boolean that_present_deviceModel = true && _that.isSetDeviceModel();
        if (this_present_deviceModel || that_present_deviceModel) {
            if (!(this_present_deviceModel && that_present_deviceModel))
                return false;
            if (!this.deviceModel.equals(_that.deviceModel))
                return false;
        }

        boolean this_present_oSVersion = true && this.isSetOSVersion();
        boolean that_present_oSVersion = true && _that.isSetOSVersion();
        if (this_present_oSVersion || that_present_oSVersion) {
            if (!(this_present_oSVersion && that_present_oSVersion))
                return false;
            if (!this.oSVersion.equals(_that.oSVersion))
                return false;
        }

        boolean this_present_adCallbackLink = true && this.isSetAdCallbackLink();
        boolean that_present_adCallbackLink = true && _that.isSetAdCallbackLink();
        if (this_present_adCallbackLink || that_present_adCallbackLink) {
            if (!(this_present_adCallbackLink && that_present_adCallbackLink))
                return false;
            if (!this.adCallbackLink.equals(_that.adCallbackLink))
                return false;
        }

        boolean this_present_screenResolution = true && this.isSetScreenResolution();
        boolean that_present_screenResolution = true && _that.isSetScreenResolution();
        if (this_present_screenResolution || that_present_screenResolution) {
            if (!(this_present_screenResolution && that_present_screenResolution))
                return false;
            if (!this.screenResolution.equals(_that.screenResolution))
                return false;
        }

        boolean this_present_deviceModelNUA = true && this.isSetDeviceModelNUA();
        boolean that_present_deviceModelNUA = true && _that.isSetDeviceModelNUA();
        if (this_present_deviceModelNUA || that_present_deviceModelNUA) {
            if (!(this_present_deviceModelNUA && that_present_deviceModelNUA))
                return false;
            if (!this.deviceModelNUA.equals(_that.deviceModelNUA))
                return false;
        }

        boolean this_present_deviceBrandNUA = true && this.isSetDeviceBrandNUA();
        boolean that_present_deviceBrandNUA = true && _that.isSetDeviceBrandNUA();
        if (this_present_deviceBrandNUA || that_present_deviceBrandNUA) {
            if (!(this_present_deviceBrandNUA && that_present_deviceBrandNUA))
                return false;
            if (!this.deviceBrandNUA.equals(_that.deviceBrandNUA))
                return false;
        }

        // This is the last field, so reaching the return below means all 18 fields matched under
        // the presence rule.
        boolean this_present_ugChannelId = true && this.isSetUgChannelId();
        boolean that_present_ugChannelId = true && _that.isSetUgChannelId();
        if (this_present_ugChannelId || that_present_ugChannelId) {
            if (!(this_present_ugChannelId && that_present_ugChannelId))
                return false;
            if (!this.ugChannelId.equals(_that.ugChannelId))
                return false;
        }

        return true;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 8191 and adds
     * 131071 when the field is set or 524287 when it is null. For a set field it then multiplies
     * by 8191 again and adds the string's hash. Java int arithmetic wraps on overflow, so the
     * result stays deterministic.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        // With source and channelId both null, the first step gives 1*8191+524287 = 532478. The
        // second gives 532478*8191+524287 = 4362051585, which wraps by 2^32 to 67084289.
        hashCode = hashCode * 8191 + ((isSetSource()) ? 131071 : 524287);
        // With source set to "", the first step gives 1*8191+131071 = 139262, then 139262*8191+0 =
        // 1140695042. That differs from the 532478 for null, so empty and null differ in the hash
        // as they do in equals.
        if (isSetSource())
            hashCode = hashCode * 8191 + source.hashCode();

        // Fields are mixed by position, so swapping the values of channelId and deviceId generally
        // changes the hash even though the same strings are present.
        hashCode = hashCode * 8191 + ((isSetChannelId()) ? 131071 : 524287);
        if (isSetChannelId())
            hashCode = hashCode * 8191 + channelId.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceId()) ? 131071 : 524287);
        if (isSetDeviceId())
            hashCode = hashCode * 8191 + deviceId.hashCode();

        hashCode = hashCode * 8191 + ((isSetOS()) ? 131071 : 524287);
        if (isSetOS())
            hashCode = hashCode * 8191 + oS.hashCode();

        hashCode = hashCode * 8191 + ((isSetIDFA()) ? 131071 : 524287);
        if (isSetIDFA())
            hashCode = hashCode * 8191 + iDFA.hashCode();

        hashCode = hashCode * 8191 + ((isSetIMEI()) ? 131071 : 524287);
        if (isSetIMEI())
            hashCode = hashCode * 8191 + iMEI.hashCode();

        hashCode = hashCode * 8191 + ((isSetOAID()) ? 131071 : 524287);
        if (isSetOAID())
            hashCode = hashCode * 8191 + oAID.hashCode();

        hashCode = hashCode * 8191 + ((isSetANDROIDID()) ? 131071 : 524287);
        if (isSetANDROIDID())
            hashCode = hashCode * 8191 + aNDROIDID.hashCode();

        hashCode = hashCode * 8191 + ((isSetIP()) ? 131071 : 524287);
        if (isSetIP())
            hashCode = hashCode * 8191 + iP.hashCode();

        hashCode = hashCode * 8191 + ((isSetUA()) ? 131071 : 524287);
        if (isSetUA())
            hashCode = hashCode * 8191 + uA.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceBrand()) ? 131071 : 524287);
        if (isSetDeviceBrand())
            hashCode = hashCode * 8191 + deviceBrand.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceModel()) ? 131071 : 524287);
        if (isSetDeviceModel())
            hashCode = hashCode * 8191 + deviceModel.hashCode();

        hashCode = hashCode * 8191 + ((isSetOSVersion()) ? 131071 : 524287);
        if (isSetOSVersion())
            hashCode = hashCode * 8191 + oSVersion.hashCode();

        hashCode = hashCode * 8191 + ((isSetAdCallbackLink()) ? 131071 : 524287);
        if (isSetAdCallbackLink())
            hashCode = hashCode * 8191 + adCallbackLink.hashCode();

        hashCode = hashCode * 8191 + ((isSetScreenResolution()) ? 131071 : 524287);
        if (isSetScreenResolution())
            hashCode = hashCode * 8191 + screenResolution.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceModelNUA()) ? 131071 : 524287);
        if (isSetDeviceModelNUA())
            hashCode = hashCode * 8191 + deviceModelNUA.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceBrandNUA()) ? 131071 : 524287);
        if (isSetDeviceBrandNUA())
            hashCode = hashCode * 8191 + deviceBrandNUA.hashCode();

        // Any field mixed in here must also be compared in equals; otherwise objects that equals
        // treats as the same could hash differently.
        hashCode = hashCode * 8191 + ((isSetUgChannelId()) ? 131071 : 524287);
        if (isSetUgChannelId())
            hashCode = hashCode * 8191 + ugChannelId.hashCode();

        return hashCode;
    }

    /**
     * Object.clone works here because the class implements Cloneable. It copies each field
     * reference, and since String is immutable, reassigning a field on the copy leaves the
     * original unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
