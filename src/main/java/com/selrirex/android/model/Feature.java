/*
 * Holds one entry made of two integer codes, four optional strings and two nested objects,
 * MotMallInfo and MotMarketInfo, which Gson fills through the snake_case keys. equals walks the
 * fields in declaration order and stops at the first mismatch. It compares ints by value and
 * compares each reference field by the rule that null matches null, then by the field's own
 * equals. hashCode folds the same fields in the same order. Any change to the field list therefore
 * has to be made in equals, hashCode and the isSet methods together.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Feature implements Serializable {

    @SerializedName("feature_type")
    public int featureType;

    @SerializedName("page_type")
    public int pageType;

    public String name;

    public String desc;

    public String schema;

    @SerializedName("icon_uri")
    public String iconUri;

    /**
     * Both nested objects are compared and hashed through their own classes' equals and hashCode.
     * Feature's equality therefore goes only as deep as those classes define it.
     */
    @SerializedName("mot_mall_info")
    public MotMallInfo motMallInfo;

    @SerializedName("mot_market_info")
    public MotMarketInfo motMarketInfo;

    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof Feature) {
            return this.equals((Feature)object);
        }
        return false;
    }

    /**
     * Called directly when the static type is Feature, and by equals(Object) after its instanceof
     * check.
     */
    public boolean equals(Feature object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // featureType and pageType are ints and cannot be absent, so each presence pair is fixed
        // at true and only the values are compared.
        boolean featureTypePresent = true;
        boolean otherFeatureTypePresent = true;
        if (featureTypePresent || otherFeatureTypePresent) {
            if (!(featureTypePresent && otherFeatureTypePresent)) {
                return false;
            }
            if (featureType != object.featureType) {
                return false;
            }
        }
        boolean pageTypePresent = true;
        boolean otherPageTypePresent = true;
        if (pageTypePresent || otherPageTypePresent) {
            if (!(pageTypePresent && otherPageTypePresent)) {
                return false;
            }
            if (pageType != object.pageType) {
                return false;
            }
        }
        // This rule applies to each reference field. Both null counts as a match and exactly one
        // null is a mismatch. Only when both are set is equals called, so a null field is never
        // dereferenced here.
        boolean namePresent = isSetName();
        boolean otherNamePresent = object.isSetName();
        if (namePresent || otherNamePresent) {
            if (!(namePresent && otherNamePresent)) {
                return false;
            }
            if (!name.equals(object.name)) {
                return false;
            }
        }
        boolean descPresent = isSetDesc();
        boolean otherDescPresent = object.isSetDesc();
        if (descPresent || otherDescPresent) {
            if (!(descPresent && otherDescPresent)) {
                return false;
            }
            if (!desc.equals(object.desc)) {
                return false;
            }
        }
        boolean schemaPresent = isSetSchema();
        boolean otherSchemaPresent = object.isSetSchema();
        if (schemaPresent || otherSchemaPresent) {
            if (!(schemaPresent && otherSchemaPresent)) {
                return false;
            }
            if (!schema.equals(object.schema)) {
                return false;
            }
        }
        boolean iconUriPresent = isSetIconUri();
        boolean otherIconUriPresent = object.isSetIconUri();
        if (iconUriPresent || otherIconUriPresent) {
            if (!(iconUriPresent && otherIconUriPresent)) {
                return false;
            }
            if (!iconUri.equals(object.iconUri)) {
                return false;
            }
        }
        boolean motMallInfoPresent = isSetMotMallInfo();
        boolean otherMotMallInfoPresent = object.isSetMotMallInfo();
        if (motMallInfoPresent || otherMotMallInfoPresent) {
            if (!(motMallInfoPresent && otherMotMallInfoPresent)) {
                return false;
            }
            if (!motMallInfo.equals(object.motMallInfo)) {
                return false;
            }
        }
        boolean motMarketInfoPresent = isSetMotMarketInfo();
        boolean otherMotMarketInfoPresent = object.isSetMotMarketInfo();
        if (motMarketInfoPresent || otherMotMarketInfoPresent) {
            if (!(motMarketInfoPresent && otherMotMarketInfoPresent)) {
                return false;
            }
            if (!motMarketInfo.equals(object.motMarketInfo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For featureType 1 and pageType 0 the first steps are 1*8191+1 = 8192, then 8192*8191+0 =
        // 67,100,672. Each of the six reference fields then adds 131071 plus its own hash when
        // set, or 524287 alone when null. The arithmetic wraps on int overflow.
        int hash = 1;
        hash = hash * 8191 + featureType;
        hash = hash * 8191 + pageType;
        // Mixing in the marker as well as the hash keeps a null field apart from a set field whose
        // own hash is 0, such as an empty string.
        hash = hash * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName()) {
            hash = hash * 8191 + name.hashCode();
        }
        hash = hash * 8191 + ((isSetDesc()) ? 131071 : 524287);
        if (isSetDesc()) {
            hash = hash * 8191 + desc.hashCode();
        }
        hash = hash * 8191 + ((isSetSchema()) ? 131071 : 524287);
        if (isSetSchema()) {
            hash = hash * 8191 + schema.hashCode();
        }
        hash = hash * 8191 + ((isSetIconUri()) ? 131071 : 524287);
        if (isSetIconUri()) {
            hash = hash * 8191 + iconUri.hashCode();
        }
        hash = hash * 8191 + ((isSetMotMallInfo()) ? 131071 : 524287);
        if (isSetMotMallInfo()) {
            hash = hash * 8191 + motMallInfo.hashCode();
        }
        hash = hash * 8191 + ((isSetMotMarketInfo()) ? 131071 : 524287);
        if (isSetMotMarketInfo()) {
            hash = hash * 8191 + motMarketInfo.hashCode();
        }
        return hash;
    }

    /**
     * These checks define "set" as non-null, and both equals and hashCode rely on them. If a
     * field's idea of "set" ever changes, it must change here so that the two methods stay
     * consistent.
     */
    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetDesc() {
        return this.desc != null;
    }

    public boolean isSetSchema() {
        return this.schema != null;
    }

    public boolean isSetIconUri() {
        return this.iconUri != null;
    }

    public boolean isSetMotMallInfo() {
        return this.motMallInfo != null;
    }

    public boolean isSetMotMarketInfo() {
        return this.motMarketInfo != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
