/*
 * Holds one application record linked to a product, with names, several package strings, member
 * ids, URLs, flags and timestamps, all read and written as JSON by Gson through the annotated
 * keys. equals compares all 23 fields in declaration order and stops at the first mismatch.
 * hashCode mixes the same fields in the same order, so equal records hash alike. The 13 String
 * fields go through isSet helpers that define presence as non-null. That presence drives both the
 * equality rule and the hash markers.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unlike the sibling model classes, it declares Cloneable, so the inherited Object.clone copy
 * succeeds.
 */
@RpcKeep
public class ProductApp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("app_id")
    public int appId;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_cn_name")
    public String appCnName;
    /**
     * Uses the same JSON key as Product.productId. Here it is a plain int and is compared by value
     * in equals.
     */
    @SerializedName("product_id")
    public int productId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("client_id")
    public int clientId;
    /**
     * Each of the four package strings takes part in equality on its own. A null package differs
     * from an empty one, and both sides must match for all four.
     */
    @SerializedName("android_package")
    public String androidPackage;
    @SerializedName("iphone_package")
    public String iphonePackage;
    @SerializedName("ipad_package")
    public String ipadPackage;
    @SerializedName("winphone_package")
    public String winphonePackage;
    @SerializedName("android_member_id")
    public int androidMemberId;
    @SerializedName("iphone_member_id")
    public int iphoneMemberId;
    @SerializedName("ipad_member_id")
    public int ipadMemberId;
    /**
     * Has no annotation, so Gson reads and writes the key "extra" by default. The same applies to
     * status and description below.
     */
    public String extra;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("modify_time")
    public long modifyTime;
    public int status;
    @SerializedName("app_store_url")
    public String appStoreUrl;
    @SerializedName("weixin_url")
    public String weixinUrl;
    @SerializedName("tt_app_key")
    public String ttAppKey;
    @SerializedName("app_type")
    public String appType;
    /**
     * Stored as an int rather than a boolean, so equals compares the exact number: 1 and 2 are
     * unequal even if both are read as true elsewhere.
     */
    @SerializedName("is_external")
    public int isExternal;
    public String description;

    public ProductApp() {
    }

    /**
     * Sends ProductApp arguments to the typed overload. Null and any other type give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ProductApp) {
            return this.equals((ProductApp)o);
        } else {
            return false;
        }
    }

    /**
     * Walks the fields as a chain: the int and long checks use else-if branches that nest the
     * rest, while the String checks are flat blocks that fall through when they match. The result
     * is true only when every field matched; the first mismatch returns false.
     */
    public boolean equals(ProductApp other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            if (this.appId != other.appId) {
                return false;
            } else {
                // This pair of locals, named after appName, is reused for the presence check of
                // every later String field.
                boolean this_present_appName = this.isSetAppName();
                boolean other_present_appName = other.isSetAppName();
                // Presence rule: both null passes, exactly one null fails, and both set falls
                // through to String.equals. For example, appName null against "x" returns false
                // here without calling equals.
                if (this_present_appName || other_present_appName) {
                    if (!this_present_appName || !other_present_appName) {
                        return false;
                    }

                    if (!this.appName.equals(other.appName)) {
                        return false;
                    }
                }

                this_present_appName = this.isSetAppCnName();
                other_present_appName = other.isSetAppCnName();
                if (this_present_appName || other_present_appName) {
                    if (!this_present_appName || !other_present_appName) {
                        return false;
                    }

                    if (!this.appCnName.equals(other.appCnName)) {
                        return false;
                    }
                }

                // productId is compared only after both app names have matched, so the order of
                // checks follows field declaration order.
                if (this.productId != other.productId) {
                    return false;
                } else {
                    this_present_appName = this.isSetProductName();
                    other_present_appName = other.isSetProductName();
                    if (this_present_appName || other_present_appName) {
                        if (!this_present_appName || !other_present_appName) {
                            return false;
                        }

                        if (!this.productName.equals(other.productName)) {
                            return false;
                        }
                    }

                    if (this.clientId != other.clientId) {
                        return false;
                    } else {
                        this_present_appName = this.isSetAndroidPackage();
                        other_present_appName = other.isSetAndroidPackage();
                        if (this_present_appName || other_present_appName) {
                            if (!this_present_appName || !other_present_appName) {
                                return false;
                            }

                            if (!this.androidPackage.equals(other.androidPackage)) {
                                return false;
                            }
                        }

                        this_present_appName = this.isSetIphonePackage();
                        other_present_appName = other.isSetIphonePackage();
                        if (this_present_appName || other_present_appName) {
                            if (!this_present_appName || !other_present_appName) {
                                return false;
                            }

                            if (!this.iphonePackage.equals(other.iphonePackage)) {
                                return false;
                            }
                        }

                        this_present_appName = this.isSetIpadPackage();
                        other_present_appName = other.isSetIpadPackage();
                        if (this_present_appName || other_present_appName) {
                            if (!this_present_appName || !other_present_appName) {
                                return false;
                            }

                            if (!this.ipadPackage.equals(other.ipadPackage)) {
                                return false;
                            }
                        }

                        this_present_appName = this.isSetWinphonePackage();
                        other_present_appName = other.isSetWinphonePackage();
                        if (this_present_appName || other_present_appName) {
                            if (!this_present_appName || !other_present_appName) {
                                return false;
                            }

                            if (!this.winphonePackage.equals(other.winphonePackage)) {
                                return false;
                            }
                        }

                        // The three member ids are compared in one chain. Two records that differ
                        // only in ipadMemberId, say 3 against 4, are unequal.
                        if (this.androidMemberId != other.androidMemberId) {
                            return false;
                        } else if (this.iphoneMemberId != other.iphoneMemberId) {
                            return false;
                        } else if (this.ipadMemberId != other.ipadMemberId) {
                            return false;
                        } else {
                            this_present_appName = this.isSetExtra();
                            other_present_appName = other.isSetExtra();
                            if (this_present_appName || other_present_appName) {
                                if (!this_present_appName || !other_present_appName) {
                                    return false;
                                }

                                if (!this.extra.equals(other.extra)) {
                                    return false;
                                }
                            }

                            // Timestamps and status are compared exactly. A record that was
                            // refetched with a newer modifyTime is therefore not equal to its
                            // older copy, even if every other field matches.
                            if (this.createTime != other.createTime) {
                                return false;
                            } else if (this.modifyTime != other.modifyTime) {
                                return false;
                            } else if (this.status != other.status) {
                                return false;
                            } else {
                                this_present_appName = this.isSetAppStoreUrl();
                                other_present_appName = other.isSetAppStoreUrl();
                                if (this_present_appName || other_present_appName) {
                                    if (!this_present_appName || !other_present_appName) {
                                        return false;
                                    }

                                    if (!this.appStoreUrl.equals(other.appStoreUrl)) {
                                        return false;
                                    }
                                }

                                this_present_appName = this.isSetWeixinUrl();
                                other_present_appName = other.isSetWeixinUrl();
                                if (this_present_appName || other_present_appName) {
                                    if (!this_present_appName || !other_present_appName) {
                                        return false;
                                    }

                                    if (!this.weixinUrl.equals(other.weixinUrl)) {
                                        return false;
                                    }
                                }

                                this_present_appName = this.isSetTtAppKey();
                                other_present_appName = other.isSetTtAppKey();
                                if (this_present_appName || other_present_appName) {
                                    if (!this_present_appName || !other_present_appName) {
                                        return false;
                                    }

                                    if (!this.ttAppKey.equals(other.ttAppKey)) {
                                        return false;
                                    }
                                }

                                this_present_appName = this.isSetAppType();
                                other_present_appName = other.isSetAppType();
                                if (this_present_appName || other_present_appName) {
                                    if (!this_present_appName || !other_present_appName) {
                                        return false;
                                    }

                                    if (!this.appType.equals(other.appType)) {
                                        return false;
                                    }
                                }

                                // isExternal is checked as an int before description, the last
                                // field.
                                if (this.isExternal != other.isExternal) {
                                    return false;
                                } else {
                                    this_present_appName = this.isSetDescription();
                                    other_present_appName = other.isSetDescription();
                                    if (this_present_appName || other_present_appName) {
                                        if (!this_present_appName || !other_present_appName) {
                                            return false;
                                        }

                                        if (!this.description.equals(other.description)) {
                                            return false;
                                        }
                                    }

                                    // Reached only when all 23 fields matched.
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals in the same field order. Each int is added directly after the multiply by
        // 8191. Each String contributes a marker of 131071 when set or 524287 when null, then its
        // own hash when set.
        int hash = 1;
        hash = hash * 8191 + this.appId;
        // Worked example: with appId 0, hash after appId is 1*8191+0 = 8191. With appName null it
        // becomes 8191*8191+524287 = 67,092,481+524,287 = 67,616,768, and later steps overflow and
        // wrap.
        hash = hash * 8191 + (this.isSetAppName() ? 131071 : 524287);
        if (this.isSetAppName()) {
            hash = hash * 8191 + this.appName.hashCode();
        }

        hash = hash * 8191 + (this.isSetAppCnName() ? 131071 : 524287);
        if (this.isSetAppCnName()) {
            hash = hash * 8191 + this.appCnName.hashCode();
        }

        hash = hash * 8191 + this.productId;
        hash = hash * 8191 + (this.isSetProductName() ? 131071 : 524287);
        if (this.isSetProductName()) {
            hash = hash * 8191 + this.productName.hashCode();
        }

        hash = hash * 8191 + this.clientId;
        hash = hash * 8191 + (this.isSetAndroidPackage() ? 131071 : 524287);
        if (this.isSetAndroidPackage()) {
            hash = hash * 8191 + this.androidPackage.hashCode();
        }

        hash = hash * 8191 + (this.isSetIphonePackage() ? 131071 : 524287);
        if (this.isSetIphonePackage()) {
            hash = hash * 8191 + this.iphonePackage.hashCode();
        }

        hash = hash * 8191 + (this.isSetIpadPackage() ? 131071 : 524287);
        if (this.isSetIpadPackage()) {
            hash = hash * 8191 + this.ipadPackage.hashCode();
        }

        hash = hash * 8191 + (this.isSetWinphonePackage() ? 131071 : 524287);
        if (this.isSetWinphonePackage()) {
            hash = hash * 8191 + this.winphonePackage.hashCode();
        }

        hash = hash * 8191 + this.androidMemberId;
        hash = hash * 8191 + this.iphoneMemberId;
        hash = hash * 8191 + this.ipadMemberId;
        hash = hash * 8191 + (this.isSetExtra() ? 131071 : 524287);
        if (this.isSetExtra()) {
            hash = hash * 8191 + this.extra.hashCode();
        }

        // Both long timestamps go through the Thrift helper to become ints before mixing.
        hash = hash * 8191 + org.apache.thrift.TBaseHelper.hashCode(this.createTime);
        hash = hash * 8191 + org.apache.thrift.TBaseHelper.hashCode(this.modifyTime);
        hash = hash * 8191 + this.status;
        hash = hash * 8191 + (this.isSetAppStoreUrl() ? 131071 : 524287);
        if (this.isSetAppStoreUrl()) {
            hash = hash * 8191 + this.appStoreUrl.hashCode();
        }

        hash = hash * 8191 + (this.isSetWeixinUrl() ? 131071 : 524287);
        if (this.isSetWeixinUrl()) {
            hash = hash * 8191 + this.weixinUrl.hashCode();
        }

        hash = hash * 8191 + (this.isSetTtAppKey() ? 131071 : 524287);
        if (this.isSetTtAppKey()) {
            hash = hash * 8191 + this.ttAppKey.hashCode();
        }

        hash = hash * 8191 + (this.isSetAppType() ? 131071 : 524287);
        if (this.isSetAppType()) {
            hash = hash * 8191 + this.appType.hashCode();
        }

        hash = hash * 8191 + this.isExternal;
        hash = hash * 8191 + (this.isSetDescription() ? 131071 : 524287);
        if (this.isSetDescription()) {
            hash = hash * 8191 + this.description.hashCode();
        }

        return hash;
    }

    /**
     * Each isSet helper tests only for null. These helpers are the single definition of presence
     * that both equals and hashCode rely on.
     */
    public boolean isSetAppName() {
        return this.appName != null;
    }

    public boolean isSetAppCnName() {
        return this.appCnName != null;
    }

    public boolean isSetProductName() {
        return this.productName != null;
    }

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

    public boolean isSetExtra() {
        return this.extra != null;
    }

    public boolean isSetAppStoreUrl() {
        return this.appStoreUrl != null;
    }

    public boolean isSetWeixinUrl() {
        return this.weixinUrl != null;
    }

    public boolean isSetTtAppKey() {
        return this.ttAppKey != null;
    }

    public boolean isSetAppType() {
        return this.appType != null;
    }

    public boolean isSetDescription() {
        return this.description != null;
    }

    /**
     * Object.clone gives a shallow field copy. The copy shares the String references, which, being
     * immutable, act as independent values.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
