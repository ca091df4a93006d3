/*
 * Holds one delivery address exchanged over RPC: an id, receiver phone and name, province, city
 * and county ids with their names, a detail line and an integer type, with Gson mapping each field
 * to a snake_case JSON key. The ten String fields are optional and count as unset when null, while
 * addressType is a plain int that always has a value. equals and hashCode walk the fields in the
 * same declared order and apply the same null rule, so a field added to one must be added to the
 * other in matching form to keep equal objects hashing alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Address implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
    /** 地址id */
    @SerializedName("address_id")
    public String addressId;
    /** 收件人电话 */
    @SerializedName("receiver_phone")
    public String receiverPhone;
    /** 收件人姓名 */
    @SerializedName("receiver_name")
    public String receiverName;
    /** 省id */
    @SerializedName("province_id")
    public String provinceId;
    /** 省名称 */
    @SerializedName("province_name")
    public String provinceName;
    /** 市id */
    @SerializedName("city_id")
    public String cityId;
    /** 市名称 */
    @SerializedName("city_name")
    public String cityName;
    /** 区id */
    @SerializedName("county_id")
    public String countyId;
    /** 区名称 */
    @SerializedName("county_name")
    public String countyName;
    /** 详细地址 */
    @SerializedName("address_detail")
    public String addressDetail;
    /** 地址类型 */
    @SerializedName("address_type")
    public int addressType;
    
    public Address() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns false for null or for any object that is not an Address; otherwise the typed
     * overload decides.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Address) {
            return this.equals((Address) o);
        }
        return false;
    }

    /**
     * Walks the ten String fields in declaration order and then addressType, returning false at
     * the first difference. For each String field, both null is a match, exactly one null is a
     * mismatch, and both set falls through to String.equals, so comparison is case-sensitive and
     * exact. The identity check above short-circuits comparing an object with itself.
     */
    public boolean equals(Address o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Each block reads presence from both sides first, so equals is never called on a null
        // field.
        boolean this_present_address_id = this.isSetAddressId();
        boolean that_present_address_id = o.isSetAddressId();
        if (this_present_address_id || that_present_address_id) {
            if (this_present_address_id && that_present_address_id) {
                if (!this.addressId.equals(o.addressId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_receiver_phone = this.isSetReceiverPhone();
        boolean that_present_receiver_phone = o.isSetReceiverPhone();
        if (this_present_receiver_phone || that_present_receiver_phone) {
            if (this_present_receiver_phone && that_present_receiver_phone) {
                if (!this.receiverPhone.equals(o.receiverPhone)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_receiver_name = this.isSetReceiverName();
        boolean that_present_receiver_name = o.isSetReceiverName();
        if (this_present_receiver_name || that_present_receiver_name) {
            if (this_present_receiver_name && that_present_receiver_name) {
                if (!this.receiverName.equals(o.receiverName)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_province_id = this.isSetProvinceId();
        boolean that_present_province_id = o.isSetProvinceId();
        if (this_present_province_id || that_present_province_id) {
            if (this_present_province_id && that_present_province_id) {
                if (!this.provinceId.equals(o.provinceId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_province_name = this.isSetProvinceName();
        boolean that_present_province_name = o.isSetProvinceName();
        if (this_present_province_name || that_present_province_name) {
            if (this_present_province_name && that_present_province_name) {
                if (!this.provinceName.equals(o.provinceName)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_city_id = this.isSetCityId();
        boolean that_present_city_id = o.isSetCityId();
        if (this_present_city_id || that_present_city_id) {
            if (this_present_city_id && that_present_city_id) {
                if (!this.cityId.equals(o.cityId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_city_name = this.isSetCityName();
        boolean that_present_city_name = o.isSetCityName();
        if (this_present_city_name || that_present_city_name) {
            if (this_present_city_name && that_present_city_name) {
                if (!this.cityName.equals(o.cityName)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_county_id = this.isSetCountyId();
        boolean that_present_county_id = o.isSetCountyId();
        if (this_present_county_id || that_present_county_id) {
            if (this_present_county_id && that_present_county_id) {
                if (!this.countyId.equals(o.countyId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_county_name = this.isSetCountyName();
        boolean that_present_county_name = o.isSetCountyName();
        if (this_present_county_name || that_present_county_name) {
            if (this_present_county_name && that_present_county_name) {
                if (!this.countyName.equals(o.countyName)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_address_detail = this.isSetAddressDetail();
        boolean that_present_address_detail = o.isSetAddressDetail();
        if (this_present_address_detail || that_present_address_detail) {
            if (this_present_address_detail && that_present_address_detail) {
                if (!this.addressDetail.equals(o.addressDetail)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // addressType is an int, so it is compared directly with no presence check; when Gson
        // reads JSON without address_type, the field keeps its default value of 0 and matches
        // another address whose type is 0.
        if (this.addressType != o.addressType) {
            return false;
        }
        return true;
    }

    /**
     * Builds the hash as a running value: start at 1, and for each field multiply by 8191 and add
     * a presence marker, then multiply and add the field's hash when set. Products overflow int
     * and wrap, which keeps the result deterministic.
     */
    public int hashCode() {
        int hashCode = 1;
        // With addressId null this step gives 1*8191+524287 = 532478; with it set, 1*8191+131071 =
        // 139262, followed by a second step that adds the string's hash.
        hashCode = hashCode * 8191 + (this.isSetAddressId() ? 131071 : 524287);
        if (this.isSetAddressId()) {
            hashCode = hashCode * 8191 + this.addressId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetReceiverPhone() ? 131071 : 524287);
        if (this.isSetReceiverPhone()) {
            hashCode = hashCode * 8191 + this.receiverPhone.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetReceiverName() ? 131071 : 524287);
        if (this.isSetReceiverName()) {
            hashCode = hashCode * 8191 + this.receiverName.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetProvinceId() ? 131071 : 524287);
        if (this.isSetProvinceId()) {
            hashCode = hashCode * 8191 + this.provinceId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetProvinceName() ? 131071 : 524287);
        if (this.isSetProvinceName()) {
            hashCode = hashCode * 8191 + this.provinceName.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCityId() ? 131071 : 524287);
        if (this.isSetCityId()) {
            hashCode = hashCode * 8191 + this.cityId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCityName() ? 131071 : 524287);
        if (this.isSetCityName()) {
            hashCode = hashCode * 8191 + this.cityName.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCountyId() ? 131071 : 524287);
        if (this.isSetCountyId()) {
            hashCode = hashCode * 8191 + this.countyId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCountyName() ? 131071 : 524287);
        if (this.isSetCountyName()) {
            hashCode = hashCode * 8191 + this.countyName.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetAddressDetail() ? 131071 : 524287);
        if (this.isSetAddressDetail()) {
            hashCode = hashCode * 8191 + this.addressDetail.hashCode();
        }
        // No presence marker here because an int cannot be null; e.g. a running value h and
        // addressType 2 give h*8191+2.
        hashCode = hashCode * 8191 + this.addressType;
        return hashCode;
    }

    /**
     * Each isSet method reports only whether the field is non-null; equals and hashCode rely on
     * these for the null rule.
     */
    public boolean isSetAddressId() {
        return this.addressId != null;
    }

    public boolean isSetReceiverPhone() {
        return this.receiverPhone != null;
    }

    public boolean isSetReceiverName() {
        return this.receiverName != null;
    }

    public boolean isSetProvinceId() {
        return this.provinceId != null;
    }

    public boolean isSetProvinceName() {
        return this.provinceName != null;
    }

    public boolean isSetCityId() {
        return this.cityId != null;
    }

    public boolean isSetCityName() {
        return this.cityName != null;
    }

    public boolean isSetCountyId() {
        return this.countyId != null;
    }

    public boolean isSetCountyName() {
        return this.countyName != null;
    }

    public boolean isSetAddressDetail() {
        return this.addressDetail != null;
    }
}
