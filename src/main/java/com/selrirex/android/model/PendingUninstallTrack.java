/*
 * Holds one record of ids, app and device details, a token, locale, status, partition and two int
 * times as public fields that Gson maps to mostly snake_case JSON keys. Equality compares every
 * field one by one and treats a null string as unset. hashCode folds the same fields with the same
 * null rule, so records equal under equals get the same hash. The isSet methods are the single
 * null test both paths use.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@SuppressWarnings("all")
@RpcKeep
public class PendingUninstallTrack implements Serializable {
    /**
     * Pins the serialization version at zero instead of letting the JVM derive one from the class
     * shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Gson reads and writes this under the key user_id; fields without SerializedName, such as id
     * and token, use the Java field name as the key.
     */
    @SerializedName("user_id")
    public long userId;
    @SerializedName("device_id")
    public long deviceId;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("app_version")
    public int appVersion;
    public long id;
    @SerializedName("app_platform")
    public String appPlatform;
    public String token;
    @SerializedName("token_enabled")
    public boolean tokenEnabled;
    public String language;
    public String region;
    public int status;
    public int partition;
    @SerializedName("create_time")
    public int createTime;
    @SerializedName("modify_time")
    public int modifyTime;

    private static Class fieldTypeClassRef = FieldType.class;

    public PendingUninstallTrack() {
    }

    /**
     * Returns false for null or any other type; otherwise hands off to the typed overload, so both
     * paths share one comparison.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PendingUninstallTrack) {
            return this.equals((PendingUninstallTrack) that);
        }
        return false;
    }

    /**
     * Walks id, user and device ids, app fields, strings, the flag, status, partition and times,
     * returning false at the first mismatch; the identity check lets a record match itself without
     * the walk.
     */
    public boolean equals(PendingUninstallTrack that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        if (this.id != that.id) {
            return false;
        }

        if (this.userId != that.userId) {
            return false;
        }

        if (this.deviceId != that.deviceId) {
            return false;
        }

        if (this.appId != that.appId) {
            return false;
        }

        if (this.appVersion != that.appVersion) {
            return false;
        }

        // A string field matches when both sides are null, or both are non-null and equal by
        // String.equals; a null and an empty string do not match, since an empty string counts as
        // set.
        boolean this_present_appPlatform = this.isSetAppPlatform();
        boolean that_present_appPlatform = that.isSetAppPlatform();
        if (this_present_appPlatform || that_present_appPlatform) {
            if (!this_present_appPlatform || !that_present_appPlatform) {
                return false;
            }
            if (!this.appPlatform.equals(that.appPlatform)) {
                return false;
            }
        }

        boolean this_present_token = this.isSetToken();
        boolean that_present_token = that.isSetToken();
        if (this_present_token || that_present_token) {
            if (!this_present_token || !that_present_token) {
                return false;
            }
            if (!this.token.equals(that.token)) {
                return false;
            }
        }

        if (this.tokenEnabled != that.tokenEnabled) {
            return false;
        }

        boolean this_present_language = this.isSetLanguage();
        boolean that_present_language = that.isSetLanguage();
        if (this_present_language || that_present_language) {
            if (!this_present_language || !that_present_language) {
                return false;
            }
            if (!this.language.equals(that.language)) {
                return false;
            }
        }

        boolean this_present_region = this.isSetRegion();
        boolean that_present_region = that.isSetRegion();
        if (this_present_region || that_present_region) {
            if (!this_present_region || !that_present_region) {
                return false;
            }
            if (!this.region.equals(that.region)) {
                return false;
            }
        }

        if (this.status != that.status) {
            return false;
        }

        if (this.partition != that.partition) {
            return false;
        }

        if (this.createTime != that.createTime) {
            return false;
        }

        if (this.modifyTime != that.modifyTime) {
            return false;
        }

        return true;
    }

    /**
     * Starts at 1 and for each field multiplies by 8191 and adds the field's value, with int
     * overflow wrapping silently. Reordering these steps would change every hash value without
     * breaking consistency with equals.
     */
    @Override
    public int hashCode() {
        int result = 1;

        // The long fields go through Thrift's TBaseHelper to reduce 64 bits to an int before they
        // are added.
        result = result * 8191 + TBaseHelper.hashCode(id);

        result = result * 8191 + TBaseHelper.hashCode(userId);

        result = result * 8191 + TBaseHelper.hashCode(deviceId);

        result = result * 8191 + appId;

        result = result * 8191 + appVersion;

        // Adds 131071 when the string is set and 524287 when it is null, then the string's own
        // hash only if set, so null and an empty string take different paths.
        result = result * 8191 + ((isSetAppPlatform()) ? 131071 : 524287);
        if (isSetAppPlatform()) {
            result = result * 8191 + appPlatform.hashCode();
        }

        result = result * 8191 + ((isSetToken()) ? 131071 : 524287);
        if (isSetToken()) {
            result = result * 8191 + token.hashCode();
        }

        // The boolean reuses the same two constants: 131071 for true and 524287 for false.
        result = result * 8191 + ((tokenEnabled) ? 131071 : 524287);

        result = result * 8191 + ((isSetLanguage()) ? 131071 : 524287);
        if (isSetLanguage()) {
            result = result * 8191 + language.hashCode();
        }

        result = result * 8191 + ((isSetRegion()) ? 131071 : 524287);
        if (isSetRegion()) {
            result = result * 8191 + region.hashCode();
        }

        result = result * 8191 + status;

        result = result * 8191 + partition;

        result = result * 8191 + createTime;

        result = result * 8191 + modifyTime;

        return result;
    }

    /**
     * Returns true if field appPlatform is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAppPlatform() {
        // Set means non-null; equals and hashCode both call this before touching the string, which
        // keeps them from dereferencing null.
        return this.appPlatform != null;
    }

    /**
     * Returns true if field token is set (has been assigned a value) and false otherwise
     */
    public boolean isSetToken() {
        return this.token != null;
    }

    /**
     * Returns true if field language is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLanguage() {
        return this.language != null;
    }

    /**
     * Returns true if field region is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRegion() {
        return this.region != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
