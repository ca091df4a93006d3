/*
 * Holds one device uninstall record as a plain data object: three 64-bit ids, app id and version,
 * status, create time and accuracy as primitives, plus four strings where null means unset. Gson
 * reads and writes the fields using the snake_case keys from the SerializedName annotations.
 * equals and hashCode visit the same fields in the same order, and both treat a null string as
 * absent, so any two records that equals accepts produce the same hash. The fields are public and
 * mutable, so changing one after a record has been put in a hash-based collection changes its
 * hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * Fields are assigned directly with no checks, so any value is accepted as is, including negative
 * ids. Gson builds instances through the no-arg constructor, so keys missing from the JSON leave
 * the primitives at 0 and the strings null.
 */
@RpcKeep
public class DeviceUninstall implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * int64 id
     */
    public long id = 0L;


    /**
     * int64 user_id
     */
    @SerializedName("user_id")
    public long userId = 0L;


    /**
     * int64 device_id
     */
    @SerializedName("device_id")
    public long deviceId = 0L;


    /**
     * int32 app_id
     */
    @SerializedName("app_id")
    public int appId = 0;


    /**
     * int32 app_version
     */
    @SerializedName("app_version")
    public int appVersion = 0;


    /**
     * optional string app_platform
     */
    @SerializedName("app_platform")
    public String appPlatform;


    /**
     * optional string token
     */
    public String token;


    /**
     * optional string language
     */
    public String language;


    /**
     * optional string region
     */
    public String region;


    /**
     * int32 status
     */
    public int status = 0;


    /**
     * int32 create_time
     */
    @SerializedName("create_time")
    public int createTime = 0;


    /**
     * int32 accuracy
     */
    public int accuracy = 0;


    //~ constructors

    public DeviceUninstall() {
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        // Returns false for null and for anything that is not a DeviceUninstall. A subclass
        // instance passes instanceof and goes on to the typed overload.
        if (o == null) {
            return false;
        } else if (o instanceof DeviceUninstall) {
            return equals((DeviceUninstall) o);
        } else {
            return false;
        }
    }

    /**
     * Returns true at once on identity. Otherwise it compares fields in declaration order and
     * returns false at the first difference, so records with id 5 and id 6 are rejected before any
     * string is examined.
     */
    public boolean equals(DeviceUninstall o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        if (this.id != o.id) {
            return false;
        }
        if (this.userId != o.userId) {
            return false;
        }
        if (this.deviceId != o.deviceId) {
            return false;
        }
        if (this.appId != o.appId) {
            return false;
        }
        if (this.appVersion != o.appVersion) {
            return false;
        }
        boolean this_present_appPlatform = isSetAppPlatform();
        boolean o_present_appPlatform = o.isSetAppPlatform();
        // A string field only matters if at least one side has it. Both null counts as equal and
        // exactly one null as unequal. When both are set, the check falls to String.equals, which
        // is case-sensitive, so language "en" and "EN" differ.
        if ((this_present_appPlatform || o_present_appPlatform)) {
            if (!(this_present_appPlatform && o_present_appPlatform)) {
                return false;
            }
            if (!this.appPlatform.equals(o.appPlatform)) {
                return false;
            }
        }

        boolean this_present_token = isSetToken();
        boolean o_present_token = o.isSetToken();
        if ((this_present_token || o_present_token)) {
            if (!(this_present_token && o_present_token)) {
                return false;
            }
            if (!this.token.equals(o.token)) {
                return false;
            }
        }

        boolean this_present_language = isSetLanguage();
        boolean o_present_language = o.isSetLanguage();
        if ((this_present_language || o_present_language)) {
            if (!(this_present_language && o_present_language)) {
                return false;
            }
            if (!this.language.equals(o.language)) {
                return false;
            }
        }

        boolean this_present_region = isSetRegion();
        boolean o_present_region = o.isSetRegion();
        if ((this_present_region || o_present_region)) {
            if (!(this_present_region && o_present_region)) {
                return false;
            }
            if (!this.region.equals(o.region)) {
                return false;
            }
        }

        // status, createTime and accuracy have no presence flag, so a value of 0 cannot be told
        // apart from one that was never sent.
        if (this.status != o.status) {
            return false;
        }
        if (this.createTime != o.createTime) {
            return false;
        }
        if (this.accuracy != o.accuracy) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies the running value by 8191 and adds that
        // field's contribution. Int arithmetic wraps silently on overflow, so the result can be
        // any int, negative included.
        int hashCode = 1;
        // The long ids pass through Thrift's TBaseHelper.hashCode to reduce them to an int; the
        // int fields below are added as they are.
        hashCode = hashCode * 8191 + (TBaseHelper.hashCode(this.id));
        hashCode = hashCode * 8191 + (TBaseHelper.hashCode(this.userId));
        hashCode = hashCode * 8191 + (TBaseHelper.hashCode(this.deviceId));
        hashCode = hashCode * 8191 + this.appId;
        hashCode = hashCode * 8191 + this.appVersion;
        // An unset string adds only 524287. A set one adds 131071 and then, after another
        // multiply, its String.hashCode. For appPlatform "a" that is 131071 followed by 97, which
        // keeps null distinct from any set value.
        hashCode = hashCode * 8191 + ((isSetAppPlatform()) ? 131071 : 524287);
        if (isSetAppPlatform()) {
            hashCode = hashCode * 8191 + this.appPlatform.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetToken()) ? 131071 : 524287);
        if (isSetToken()) {
            hashCode = hashCode * 8191 + this.token.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetLanguage()) ? 131071 : 524287);
        if (isSetLanguage()) {
            hashCode = hashCode * 8191 + this.language.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetRegion()) ? 131071 : 524287);
        if (isSetRegion()) {
            hashCode = hashCode * 8191 + this.region.hashCode();
        }

        hashCode = hashCode * 8191 + this.status;
        hashCode = hashCode * 8191 + this.createTime;
        hashCode = hashCode * 8191 + this.accuracy;

        return hashCode;
    }

    /**
     * Presence is purely a null check with no separate flag, so assigning null makes the field
     * count as absent again. Only the reference-typed fields have such a method.
     */
    public boolean isSetAppPlatform() {
        return this.appPlatform != null;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    public boolean isSetRegion() {
        return this.region != null;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        DeviceUninstall obj = (DeviceUninstall) super.clone();

        return obj;
    }

}
