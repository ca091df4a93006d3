/*
 * Query object with eight optional lookup fields: a boxed Integer appId and seven Strings for the
 * names, per-platform package names and ttAppKey. Gson binds each field to a snake_case JSON key.
 * Any field may be null, and an isSet helper reports non-null for each one. equals(Object)
 * forwards to the typed equals, which walks the eight fields in declaration order and stops at the
 * first mismatch. hashCode walks the same order, so two requests with every field null are equal
 * and hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetProductAppByMarksRequest
        implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Boxed rather than int so the id can be left out: null means unset, and set values are
     * compared with Integer.equals, which compares numbers, not references.
     */
    @SerializedName("app_id")
    public Integer appId;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_cn_name")
    public String appCnName;
    @SerializedName("android_package")
    public String androidPackage;
    @SerializedName("iphone_package")
    public String iphonePackage;
    @SerializedName("ipad_package")
    public String ipadPackage;
    @SerializedName("winphone_package")
    public String winphonePackage;
    @SerializedName("tt_app_key")
    public String ttAppKey;

    /**
     * A non-null argument of any other type is rejected here, before any field is read.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetProductAppByMarksRequest) {
            return this.equals((GetProductAppByMarksRequest) that);
        }
        return false;
    }

    public boolean equals(GetProductAppByMarksRequest that) {
        if (that == null) {
            return false;
        }
        // Identity short-circuit: the same reference is equal without walking the eight fields.
        if (this == that) {
            return true;
        }
        boolean this_present_appId = this.isSetAppId();
        boolean that_present_appId = that.isSetAppId();
        // This presence rule is repeated for every field below. Both null is a match, one null is
        // a mismatch, and equals is called only when both are set.
        if ((this_present_appId || that_present_appId) &&
                 ((!this_present_appId || !that_present_appId) ||
                 !this.appId.equals(that.appId))) {
            return false;
        }
        boolean this_present_appName = this.isSetAppName();
        boolean that_present_appName = that.isSetAppName();
        // String comparison is exact, so "App" and "app" are different names.
        if ((this_present_appName || that_present_appName) &&
                 ((!this_present_appName || !that_present_appName) ||
                 !this.appName.equals(that.appName))) {
            return false;
        }
        boolean this_present_appCnName = this.isSetAppCnName();
        boolean that_present_appCnName = that.isSetAppCnName();
        if ((this_present_appCnName || that_present_appCnName) &&
                 ((!this_present_appCnName || !that_present_appCnName) ||
                 !this.appCnName.equals(that.appCnName))) {
            return false;
        }
        boolean this_present_androidPackage = this.isSetAndroidPackage();
        boolean that_present_androidPackage = that.isSetAndroidPackage();
        // Each platform package is checked on its own, so a matching androidPackage does not
        // offset a different iphonePackage or ipadPackage later on.
        if ((this_present_androidPackage || that_present_androidPackage) &&
                 ((!this_present_androidPackage || !that_present_androidPackage) ||
                 !this.androidPackage.equals(that.androidPackage))) {
            return false;
        }
        boolean this_present_iphonePackage = this.isSetIphonePackage();
        boolean that_present_iphonePackage = that.isSetIphonePackage();
        if ((this_present_iphonePackage || that_present_iphonePackage) &&
                 ((!this_present_iphonePackage || !that_present_iphonePackage) ||
                 !this.iphonePackage.equals(that.iphonePackage))) {
            return false;
        }
        boolean this_present_ipadPackage = this.isSetIpadPackage();
        boolean that_present_ipadPackage = that.isSetIpadPackage();
        if ((this_present_ipadPackage || that_present_ipadPackage) &&
                 ((!this_present_ipadPackage || !that_present_ipadPackage) ||
                 !this.ipadPackage.equals(that.ipadPackage))) {
            return false;
        }
        boolean this_present_winphonePackage = this.isSetWinphonePackage();
        boolean that_present_winphonePackage = that.isSetWinphonePackage();
        if ((this_present_winphonePackage || that_present_winphonePackage) &&
                 ((!this_present_winphonePackage || !that_present_winphonePackage) ||
                 !this.winphonePackage.equals(that.winphonePackage))) {
            return false;
        }
        boolean this_present_ttAppKey = this.isSetTtAppKey();
        boolean that_present_ttAppKey = that.isSetTtAppKey();
        // This is the last check; reaching the return below means all eight fields matched under
        // the presence rule.
        if ((this_present_ttAppKey || that_present_ttAppKey) &&
                 ((!this_present_ttAppKey || !that_present_ttAppKey) ||
                 !this.ttAppKey.equals(that.ttAppKey))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash;
        // Each field adds a presence marker (131071 if set, 524287 if null), then its own hash
        // only when set. For appId 7 with the rest null, this step gives 8191+131071=139262, and
        // the next gives 139262*8191+7=1140695049.
        hash = 8191 +
                (isSetAppId() ? 131071 : 524287);
        if (isSetAppId()) {
            hash = hash * 8191 + this.appId.hashCode();
        }
        // The marker is added even when appName is null, so a null and a set appName always
        // diverge at this step.
        hash = hash * 8191 +
                (isSetAppName() ? 131071 : 524287);
        if (isSetAppName()) {
            hash = hash * 8191 + this.appName.hashCode();
        }
        hash = hash * 8191 +
                (isSetAppCnName() ? 131071 : 524287);
        if (isSetAppCnName()) {
            hash = hash * 8191 + this.appCnName.hashCode();
        }
        hash = hash * 8191 +
                (isSetAndroidPackage() ? 131071 : 524287);
        if (isSetAndroidPackage()) {
            hash = hash * 8191 + this.androidPackage.hashCode();
        }
        hash = hash * 8191 +
                (isSetIphonePackage() ? 131071 : 524287);
        if (isSetIphonePackage()) {
            hash = hash * 8191 + this.iphonePackage.hashCode();
        }
        hash = hash * 8191 +
                (isSetIpadPackage() ? 131071 : 524287);
        if (isSetIpadPackage()) {
            hash = hash * 8191 + this.ipadPackage.hashCode();
        }
        hash = hash * 8191 +
                (isSetWinphonePackage() ? 131071 : 524287);
        if (isSetWinphonePackage()) {
            hash = hash * 8191 + this.winphonePackage.hashCode();
        }
        // Earlier fields have been multiplied by 8191 more times than this one. int overflow wraps
        // silently, which does not break consistency with equals.
        hash = hash * 8191 +
                (isSetTtAppKey() ? 131071 : 524287);
        if (isSetTtAppKey()) {
            hash = hash * 8191 + this.ttAppKey.hashCode();
        }
        return hash;
    }

    /**
     * Set means non-null, so an appId of 0 counts as set and takes part in equals and hashCode.
     */
    public boolean isSetAppId() {
        return this.appId != null;
    }

    /**
     * Only a null check, so an empty String counts as set and is compared like any other value.
     */
    public boolean isSetAppName() {
        return this.appName != null;
    }

    public boolean isSetAppCnName() {
        return this.appCnName != null;
    }

    /**
     * As with the other isSet helpers, only non-null is tested; the package text itself is not
     * validated.
     */
    public boolean isSetAndroidPackage() {
        return this.androidPackage != null;
    }

    public boolean isSetIphonePackage() {
        return this.iphonePackage != null;
    }

    public boolean isSetIpadPackage() {
        return this.ipadPackage != null;
    }

    public boolean isSetWinphonePackage() {
        return this.winphonePackage != null;
    }

    public boolean isSetTtAppKey() {
        return this.ttAppKey != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
