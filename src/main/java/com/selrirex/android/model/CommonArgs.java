/*
 * Holds a flat set of application, OS, device, experiment and identifier values as public fields,
 * with Gson's SerializedName giving most of them snake_case JSON keys. Equality and hashing share
 * one presence rule, taken from the isSet methods: a String field is present when it is non-null.
 * equals walks the fields in declaration order and requires each String to be absent on both sides
 * or present and equal. hashCode mixes in a presence marker plus, when present, the string's hash,
 * so two objects that compare equal always hash alike. The long and int fields have no absent
 * state and are compared and hashed by value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * No constructor is declared, so a new instance starts with every String field null (unset) and
 * every numeric field zero. Callers assign fields directly, and nothing here validates or
 * normalises them.
 */
@RpcKeep
public class CommonArgs implements Serializable, Cloneable {

    /**
     * Under Gson's default naming, fields without a SerializedName annotation, such as channel,
     * language, resolution and plugin, are written under their own field names, so renaming those
     * fields changes the JSON keys.
     */
    @SerializedName("app_name")
    public String appName;

    public String channel;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("version_code")
    public String versionCode;

    @SerializedName("version_name")
    public String versionName;

    /**
     * Unlike versionCode, which is a String and may be unset, this is a primitive long, so equals
     * and hashCode cannot tell a never-assigned value from an explicit 0.
     */
    @SerializedName("update_version_code")
    public long updateVersionCode;

    /**
     * 使用的语言
     */
    public String language;

    @SerializedName("os_version")
    public String osVersion;

    /**
     * Primitive int, so it is always compared and hashed by its value. hashCode adds it directly,
     * without the presence marker used for String fields.
     */
    @SerializedName("os_api")
    public int osApi;

    @SerializedName("device_type")
    public String deviceType;

    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("device_platform")
    public String devicePlatform;

    public String resolution;

    /**
     * Primitive long with no unset state. equals compares it with != and hashCode folds it to an
     * int through TBaseHelper.
     */
    public long plugin;

    public String ac;

    @SerializedName("ab_client")
    public String abClient;

    @SerializedName("ab_version")
    public String abVersion;

    @SerializedName("ab_group")
    public String abGroup;

    @SerializedName("ab_feature")
    public String abFeature;

    @SerializedName("openudid")
    public String openUdid;

    /**
     * 广告相关
     */
    public String idfa;

    public String uuid;

    /**
     * The Java name differs from the JSON key, so this field can be renamed only while the
     * annotation keeps the key unchanged.
     */
    @SerializedName("cdid")
    public String clientDeviceId;

    /**
     * Java serialization checks this value when reading a stream, so changing it makes instances
     * written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Static reference to the FieldType class object, shared by all instances; because it is
     * static it is not part of any instance's Java-serialized state.
     */
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * Rejects null and objects of other types, then hands off to the typed overload so the
     * field-by-field rules live in one place; instanceof also accepts subclass instances.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof CommonArgs)
            return this.equals((CommonArgs)that);
        return false;
    }

    /**
     * Compares every field in declaration order and returns false at the first mismatch. The
     * identity check only skips that work, since an object always equals itself under these rules.
     */
    public boolean equals(CommonArgs that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_appName = true && this.isSetAppName();
        boolean that_present_appName = true && that.isSetAppName();
        // Each String field follows the same three-way rule: both null passes, exactly one null
        // fails, and both non-null compares with String.equals. For example, appName null against
        // appName "x" fails at the inner check, while null against null moves on to channel.
        if (this_present_appName || that_present_appName) {
            if (!(this_present_appName && that_present_appName))
                return false;
            // Dereferencing appName here cannot throw, because the check above has established
            // that both sides are non-null.
            if (!this.appName.equals(that.appName))
                return false;
        }

        boolean this_present_channel = true && this.isSetChannel();
        boolean that_present_channel = true && that.isSetChannel();
        if (this_present_channel || that_present_channel) {
            if (!(this_present_channel && that_present_channel))
                return false;
            if (!this.channel.equals(that.channel))
                return false;
        }

        // The remaining String fields repeat this check in turn. Since the method returns as soon
        // as one differs, the order affects only how much work is done, not the result.
        boolean this_present_appVersion = true && this.isSetAppVersion();
        boolean that_present_appVersion = true && that.isSetAppVersion();
        if (this_present_appVersion || that_present_appVersion) {
            if (!(this_present_appVersion && that_present_appVersion))
                return false;
            if (!this.appVersion.equals(that.appVersion))
                return false;
        }

        boolean this_present_versionCode = true && this.isSetVersionCode();
        boolean that_present_versionCode = true && that.isSetVersionCode();
        if (this_present_versionCode || that_present_versionCode) {
            if (!(this_present_versionCode && that_present_versionCode))
                return false;
            if (!this.versionCode.equals(that.versionCode))
                return false;
        }

        boolean this_present_versionName = true && this.isSetVersionName();
        boolean that_present_versionName = true && that.isSetVersionName();
        if (this_present_versionName || that_present_versionName) {
            if (!(this_present_versionName && that_present_versionName))
                return false;
            if (!this.versionName.equals(that.versionName))
                return false;
        }

        // Numeric fields skip the presence test and compare raw values, so 0 on one side and an
        // unassigned field on the other count as equal.
        if (this.updateVersionCode != that.updateVersionCode)
            return false;

        boolean this_present_language = true && this.isSetLanguage();
        boolean that_present_language = true && that.isSetLanguage();
        if (this_present_language || that_present_language) {
            if (!(this_present_language && that_present_language))
                return false;
            if (!this.language.equals(that.language))
                return false;
        }

        boolean this_present_osVersion = true && this.isSetOsVersion();
        boolean that_present_osVersion = true && that.isSetOsVersion();
        if (this_present_osVersion || that_present_osVersion) {
            if (!(this_present_osVersion && that_present_osVersion))
                return false;
            if (!this.osVersion.equals(that.osVersion))
                return false;
        }

        // osApi is compared directly like the other primitives, and a mismatch ends the comparison
        // here before any device field is read.
        if (this.osApi != that.osApi)
            return false;

        boolean this_present_deviceType = true && this.isSetDeviceType();
        boolean that_present_deviceType = true && that.isSetDeviceType();
        if (this_present_deviceType || that_present_deviceType) {
            if (!(this_present_deviceType && that_present_deviceType))
                return false;
            if (!this.deviceType.equals(that.deviceType))
                return false;
        }

        boolean this_present_deviceBrand = true && this.isSetDeviceBrand();
        boolean that_present_deviceBrand = true && that.isSetDeviceBrand();
        if (this_present_deviceBrand || that_present_deviceBrand) {
            if (!(this_present_deviceBrand && that_present_deviceBrand))
                return false;
            if (!this.deviceBrand.equals(that.deviceBrand))
                return false;
        }

        boolean this_present_deviceModel = true && this.isSetDeviceModel();
        boolean that_present_deviceModel = true && that.isSetDeviceModel();
        if (this_present_deviceModel || that_present_deviceModel) {
            if (!(this_present_deviceModel && that_present_deviceModel))
                return false;
            if (!this.deviceModel.equals(that.deviceModel))
                return false;
        }

        boolean this_present_devicePlatform = true && this.isSetDevicePlatform();
        boolean that_present_devicePlatform = true && that.isSetDevicePlatform();
        if (this_present_devicePlatform || that_present_devicePlatform) {
            if (!(this_present_devicePlatform && that_present_devicePlatform))
                return false;
            if (!this.devicePlatform.equals(that.devicePlatform))
                return false;
        }

        boolean this_present_resolution = true && this.isSetResolution();
        boolean that_present_resolution = true && that.isSetResolution();
        if (this_present_resolution || that_present_resolution) {
            if (!(this_present_resolution && that_present_resolution))
                return false;
            if (!this.resolution.equals(that.resolution))
                return false;
        }

        if (this.plugin != that.plugin)
            return false;

        boolean this_present_ac = true && this.isSetAc();
        boolean that_present_ac = true && that.isSetAc();
        if (this_present_ac || that_present_ac) {
            if (!(this_present_ac && that_present_ac))
                return false;
            if (!this.ac.equals(that.ac))
                return false;
        }

        boolean this_present_abClient = true && this.isSetAbClient();
        boolean that_present_abClient = true && that.isSetAbClient();
        if (this_present_abClient || that_present_abClient) {
            if (!(this_present_abClient && that_present_abClient))
                return false;
            if (!this.abClient.equals(that.abClient))
                return false;
        }

        boolean this_present_abVersion = true && this.isSetAbVersion();
        boolean that_present_abVersion = true && that.isSetAbVersion();
        if (this_present_abVersion || that_present_abVersion) {
            if (!(this_present_abVersion && that_present_abVersion))
                return false;
            if (!this.abVersion.equals(that.abVersion))
                return false;
        }

        boolean this_present_abGroup = true && this.isSetAbGroup();
        boolean that_present_abGroup = true && that.isSetAbGroup();
        if (this_present_abGroup || that_present_abGroup) {
            if (!(this_present_abGroup && that_present_abGroup))
                return false;
            if (!this.abGroup.equals(that.abGroup))
                return false;
        }

        boolean this_present_abFeature = true && this.isSetAbFeature();
        boolean that_present_abFeature = true && that.isSetAbFeature();
        if (this_present_abFeature || that_present_abFeature) {
            if (!(this_present_abFeature && that_present_abFeature))
                return false;
            if (!this.abFeature.equals(that.abFeature))
                return false;
        }

        boolean this_present_openUdid = true && this.isSetOpenUdid();
        boolean that_present_openUdid = true && that.isSetOpenUdid();
        if (this_present_openUdid || that_present_openUdid) {
            if (!(this_present_openUdid && that_present_openUdid))
                return false;
            if (!this.openUdid.equals(that.openUdid))
                return false;
        }

        // The identifier fields at the end use the same presence rule as the rest, so an object
        // with idfa unset never equals one where it holds any value.
        boolean this_present_idfa = true && this.isSetIdfa();
        boolean that_present_idfa = true && that.isSetIdfa();
        if (this_present_idfa || that_present_idfa) {
            if (!(this_present_idfa && that_present_idfa))
                return false;
            if (!this.idfa.equals(that.idfa))
                return false;
        }

        boolean this_present_uuid = true && this.isSetUuid();
        boolean that_present_uuid = true && that.isSetUuid();
        if (this_present_uuid || that_present_uuid) {
            if (!(this_present_uuid && that_present_uuid))
                return false;
            if (!this.uuid.equals(that.uuid))
                return false;
        }

        boolean this_present_clientDeviceId = true && this.isSetClientDeviceId();
        boolean that_present_clientDeviceId = true && that.isSetClientDeviceId();
        if (this_present_clientDeviceId || that_present_clientDeviceId) {
            if (!(this_present_clientDeviceId && that_present_clientDeviceId))
                return false;
            if (!this.clientDeviceId.equals(that.clientDeviceId))
                return false;
        }

        // Reached only when every field passed its check. Each check treats this and that the same
        // way, which keeps the relation symmetric.
        return true;
    }

    /**
     * Starts at 1 and, for each field in the same order equals uses, multiplies the running total
     * by 8191 and adds that field's contribution. int overflow wraps as Java defines, so large
     * totals are still deterministic.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        // A String field first adds a marker, 131071 when set and 524287 when not, then adds its
        // hash only when set. With appName "a" (hash 97), the steps give 1*8191+131071 = 139262,
        // then 139262*8191+97 = 1140695139. With appName unset, the single step gives
        // 1*8191+524287 = 532478.
        hashCode = hashCode * 8191 + ((isSetAppName()) ? 131071 : 524287);
        if (isSetAppName())
            hashCode = hashCode * 8191 + appName.hashCode();

        hashCode = hashCode * 8191 + ((isSetChannel()) ? 131071 : 524287);
        if (isSetChannel())
            hashCode = hashCode * 8191 + channel.hashCode();

        hashCode = hashCode * 8191 + ((isSetAppVersion()) ? 131071 : 524287);
        if (isSetAppVersion())
            hashCode = hashCode * 8191 + appVersion.hashCode();

        hashCode = hashCode * 8191 + ((isSetVersionCode()) ? 131071 : 524287);
        if (isSetVersionCode())
            hashCode = hashCode * 8191 + versionCode.hashCode();

        hashCode = hashCode * 8191 + ((isSetVersionName()) ? 131071 : 524287);
        if (isSetVersionName())
            hashCode = hashCode * 8191 + versionName.hashCode();

        // TBaseHelper.hashCode reduces the 64-bit updateVersionCode to an int before mixing. There
        // is no presence marker, because a primitive is always present.
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(updateVersionCode);

        hashCode = hashCode * 8191 + ((isSetLanguage()) ? 131071 : 524287);
        if (isSetLanguage())
            hashCode = hashCode * 8191 + language.hashCode();

        hashCode = hashCode * 8191 + ((isSetOsVersion()) ? 131071 : 524287);
        if (isSetOsVersion())
            hashCode = hashCode * 8191 + osVersion.hashCode();

        // osApi is already an int, so it is added as it stands; negative values are allowed and
        // simply lower the running total.
        hashCode = hashCode * 8191 + osApi;

        hashCode = hashCode * 8191 + ((isSetDeviceType()) ? 131071 : 524287);
        if (isSetDeviceType())
            hashCode = hashCode * 8191 + deviceType.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceBrand()) ? 131071 : 524287);
        if (isSetDeviceBrand())
            hashCode = hashCode * 8191 + deviceBrand.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceModel()) ? 131071 : 524287);
        if (isSetDeviceModel())
            hashCode = hashCode * 8191 + deviceModel.hashCode();

        hashCode = hashCode * 8191 + ((isSetDevicePlatform()) ? 131071 : 524287);
        if (isSetDevicePlatform())
            hashCode = hashCode * 8191 + devicePlatform.hashCode();

        hashCode = hashCode * 8191 + ((isSetResolution()) ? 131071 : 524287);
        if (isSetResolution())
            hashCode = hashCode * 8191 + resolution.hashCode();

        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(plugin);

        hashCode = hashCode * 8191 + ((isSetAc()) ? 131071 : 524287);
        if (isSetAc())
            hashCode = hashCode * 8191 + ac.hashCode();

        hashCode = hashCode * 8191 + ((isSetAbClient()) ? 131071 : 524287);
        if (isSetAbClient())
            hashCode = hashCode * 8191 + abClient.hashCode();

        hashCode = hashCode * 8191 + ((isSetAbVersion()) ? 131071 : 524287);
        if (isSetAbVersion())
            hashCode = hashCode * 8191 + abVersion.hashCode();

        hashCode = hashCode * 8191 + ((isSetAbGroup()) ? 131071 : 524287);
        if (isSetAbGroup())
            hashCode = hashCode * 8191 + abGroup.hashCode();

        hashCode = hashCode * 8191 + ((isSetAbFeature()) ? 131071 : 524287);
        if (isSetAbFeature())
            hashCode = hashCode * 8191 + abFeature.hashCode();

        hashCode = hashCode * 8191 + ((isSetOpenUdid()) ? 131071 : 524287);
        if (isSetOpenUdid())
            hashCode = hashCode * 8191 + openUdid.hashCode();

        // The order of these steps feeds into the result, so swapping two fields can change the
        // hash of an object, though the hash would still agree with equals.
        hashCode = hashCode * 8191 + ((isSetIdfa()) ? 131071 : 524287);
        if (isSetIdfa())
            hashCode = hashCode * 8191 + idfa.hashCode();

        hashCode = hashCode * 8191 + ((isSetUuid()) ? 131071 : 524287);
        if (isSetUuid())
            hashCode = hashCode * 8191 + uuid.hashCode();

        hashCode = hashCode * 8191 + ((isSetClientDeviceId()) ? 131071 : 524287);
        if (isSetClientDeviceId())
            hashCode = hashCode * 8191 + clientDeviceId.hashCode();

        // Both this method and equals rely on the same isSet methods and field list. Adding a
        // field to hashCode but not to equals would let equal objects hash differently.
        return hashCode;
    }

    /**
     * Returns true if field appName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAppName() {
        // Presence means non-null only: any String object, whatever its content, counts as set.
        // Each of the isSet methods below applies the same test to its own field.
        return this.appName != null;
    }

    /**
     * Returns true if field channel is set (has been assigned a value) and false otherwise
     */
    public boolean isSetChannel() {
        return this.channel != null;
    }

    /**
     * Returns true if field appVersion is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAppVersion() {
        return this.appVersion != null;
    }

    /**
     * Returns true if field versionCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetVersionCode() {
        return this.versionCode != null;
    }

    /**
     * Returns true if field versionName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetVersionName() {
        return this.versionName != null;
    }

    /**
     * Returns true if field language is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLanguage() {
        return this.language != null;
    }

    /**
     * Returns true if field osVersion is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOsVersion() {
        return this.osVersion != null;
    }

    /**
     * Returns true if field deviceType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeviceType() {
        return this.deviceType != null;
    }

    /**
     * Returns true if field deviceBrand is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeviceBrand() {
        return this.deviceBrand != null;
    }

    /**
     * Returns true if field deviceModel is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeviceModel() {
        return this.deviceModel != null;
    }

    /**
     * Returns true if field devicePlatform is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDevicePlatform() {
        return this.devicePlatform != null;
    }

    /**
     * Returns true if field resolution is set (has been assigned a value) and false otherwise
     */
    public boolean isSetResolution() {
        return this.resolution != null;
    }

    /**
     * Returns true if field ac is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAc() {
        return this.ac != null;
    }

    /**
     * Returns true if field abClient is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAbClient() {
        return this.abClient != null;
    }

    /**
     * Returns true if field abVersion is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAbVersion() {
        return this.abVersion != null;
    }

    /**
     * Returns true if field abGroup is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAbGroup() {
        return this.abGroup != null;
    }

    /**
     * Returns true if field abFeature is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAbFeature() {
        return this.abFeature != null;
    }

    /**
     * Returns true if field openUdid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOpenUdid() {
        return this.openUdid != null;
    }

    /**
     * Returns true if field idfa is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIdfa() {
        return this.idfa != null;
    }

    /**
     * Returns true if field uuid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUuid() {
        return this.uuid != null;
    }

    /**
     * Returns true if field clientDeviceId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetClientDeviceId() {
        return this.clientDeviceId != null;
    }

    /**
     * Object.clone gives a shallow copy, which works because the class implements Cloneable.
     * Primitives are copied and the copy shares the same String references; since Strings are
     * immutable, reassigning a field on one object leaves the other untouched.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
