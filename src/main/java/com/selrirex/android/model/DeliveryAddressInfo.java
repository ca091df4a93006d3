/*
 * Shipping address made of six independent strings, each mapped to a snake_case JSON key by Gson.
 * equals walks the fields in declaration order and returns false at the first mismatch. A null on
 * both sides counts as a match, and a null on one side counts as a mismatch. No normalization is
 * done, so differences in case or whitespace make two addresses unequal. hashCode mixes the same
 * six fields in the same order, keeping equal addresses on equal hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeliveryAddressInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * 收货人手机号
     *
     */
    @SerializedName("receiver_phone")
    public String receiverPhone;
    /**
     * 收货人姓名
     *
     */
    @SerializedName("receiver_name")
    public String receiverName;
    /**
     * 省名
     *
     */
    @SerializedName("province_name")
    public String provinceName;
    /**
     * 城市名
     *
     */
    @SerializedName("city_name")
    public String cityName;
    /**
     * 区/县名
     *
     */
    @SerializedName("county_name")
    public String countyName;
    /**
     * 详细地址
     *
     */
    @SerializedName("address_detail")
    public String addressDetail;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeliveryAddressInfo)
            return this.equals((DeliveryAddressInfo)that);
        return false;
    }

    public boolean equals(DeliveryAddressInfo other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // Each field's block has the same shape: both absent passes, one absent fails, and both
        // present defers to String.equals. Because of this, a null field cannot throw here.
        boolean this_present_receiverPhone = true && this.isSetReceiverPhone();
        boolean other_present_receiverPhone = true && other.isSetReceiverPhone();
        if (this_present_receiverPhone || other_present_receiverPhone) {
            if (!(this_present_receiverPhone && other_present_receiverPhone))
                return false;
            // Phone numbers compare as raw text, so the same number written with different spacing
            // or prefixes is not equal.
            if (!this.receiverPhone.equals(other.receiverPhone))
                return false;
        }

        // Name comparison is exact and case-sensitive.
        boolean this_present_receiverName = true && this.isSetReceiverName();
        boolean other_present_receiverName = true && other.isSetReceiverName();
        if (this_present_receiverName || other_present_receiverName) {
            if (!(this_present_receiverName && other_present_receiverName))
                return false;
            if (!this.receiverName.equals(other.receiverName))
                return false;
        }

        // The three region names are compared separately, so a match on the detail line alone does
        // not make two addresses equal.
        boolean this_present_provinceName = true && this.isSetProvinceName();
        boolean other_present_provinceName = true && other.isSetProvinceName();
        if (this_present_provinceName || other_present_provinceName) {
            if (!(this_present_provinceName && other_present_provinceName))
                return false;
            if (!this.provinceName.equals(other.provinceName))
                return false;
        }

        boolean this_present_cityName = true && this.isSetCityName();
        boolean other_present_cityName = true && other.isSetCityName();
        if (this_present_cityName || other_present_cityName) {
            if (!(this_present_cityName && other_present_cityName))
                return false;
            if (!this.cityName.equals(other.cityName))
                return false;
        }

        boolean this_present_countyName = true && this.isSetCountyName();
        boolean other_present_countyName = true && other.isSetCountyName();
        if (this_present_countyName || other_present_countyName) {
            if (!(this_present_countyName && other_present_countyName))
                return false;
            if (!this.countyName.equals(other.countyName))
                return false;
        }

        boolean this_present_addressDetail = true && this.isSetAddressDetail();
        boolean other_present_addressDetail = true && other.isSetAddressDetail();
        if (this_present_addressDetail || other_present_addressDetail) {
            if (!(this_present_addressDetail && other_present_addressDetail))
                return false;
            if (!this.addressDetail.equals(other.addressDetail))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // Each field adds a presence marker (131071 set, 524287 null) before its string hash. This
        // means an address with only the phone set hashes differently from one with only the name
        // set, even when the strings are identical. Every field mixed in here must also be
        // compared in equals, or equal objects could hash differently.
        hashCode = hashCode * 8191 + ((isSetReceiverPhone()) ? 131071 : 524287);
        if (isSetReceiverPhone())
            hashCode = hashCode * 8191 + receiverPhone.hashCode();

        hashCode = hashCode * 8191 + ((isSetReceiverName()) ? 131071 : 524287);
        if (isSetReceiverName())
            hashCode = hashCode * 8191 + receiverName.hashCode();

        hashCode = hashCode * 8191 + ((isSetProvinceName()) ? 131071 : 524287);
        if (isSetProvinceName())
            hashCode = hashCode * 8191 + provinceName.hashCode();

        hashCode = hashCode * 8191 + ((isSetCityName()) ? 131071 : 524287);
        if (isSetCityName())
            hashCode = hashCode * 8191 + cityName.hashCode();

        hashCode = hashCode * 8191 + ((isSetCountyName()) ? 131071 : 524287);
        if (isSetCountyName())
            hashCode = hashCode * 8191 + countyName.hashCode();

        hashCode = hashCode * 8191 + ((isSetAddressDetail()) ? 131071 : 524287);
        if (isSetAddressDetail())
            hashCode = hashCode * 8191 + addressDetail.hashCode();

        return hashCode;
    }

    /**
     * Presence is just a null check. An empty string counts as set.
     */
    public boolean isSetReceiverPhone() {
        return this.receiverPhone != null;
    }

    public boolean isSetReceiverName() {
        return this.receiverName != null;
    }

    public boolean isSetProvinceName() {
        return this.provinceName != null;
    }

    public boolean isSetCityName() {
        return this.cityName != null;
    }

    public boolean isSetCountyName() {
        return this.countyName != null;
    }

    public boolean isSetAddressDetail() {
        return this.addressDetail != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
