/*
 * Holds the delivery address of an order: receiver phone and name, province, city, county and a
 * free-text detail line, all optional strings mapped from snake_case JSON keys by Gson. The typed
 * equals walks the six fields in declaration order, hashCode folds them in that same order, and
 * both rely on the isSet null checks, so the two stay consistent. Serializable and Cloneable let
 * the record travel through Java serialization or be copied shallowly.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OrderAddressInfo implements Serializable, Cloneable {
    /**
     * Java serialization checks this id against the reading class. Changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("receiver_phone")
    public String receiverPhone;
    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("province_name")
    public String provinceName;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("county_name")
    public String countyName;
    @SerializedName("address_detail")
    public String addressDetail;

    public OrderAddressInfo() {
    }

    /**
     * Only OrderAddressInfo arguments reach the field-by-field overload; null and other types
     * return false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof OrderAddressInfo)
            return this.equals((OrderAddressInfo)o);
        return false;
    }

    public boolean equals(OrderAddressInfo otherValue) {
        if (otherValue == null)
            return false;
        if (this == otherValue)
            return true;
        // Presence is computed first so that String.equals runs only when both sides hold a value.
        // A phone set on one side and null on the other is unequal, and two nulls match.
        boolean this_present_receiverPhone = true && this.isSetReceiverPhone();
        boolean other_present_receiverPhone = true && otherValue.isSetReceiverPhone();
        if (this_present_receiverPhone || other_present_receiverPhone){
            if (!(this_present_receiverPhone && other_present_receiverPhone))
                return false;
            if (!this.receiverPhone.equals(otherValue.receiverPhone))
                return false;
        }
        boolean this_present_receiverName = true && this.isSetReceiverName();
        boolean other_present_receiverName = true && otherValue.isSetReceiverName();
        if (this_present_receiverName || other_present_receiverName){
            if (!(this_present_receiverName && other_present_receiverName))
                return false;
            if (!this.receiverName.equals(otherValue.receiverName))
                return false;
        }
        boolean this_present_provinceName = true && this.isSetProvinceName();
        boolean other_present_provinceName = true && otherValue.isSetProvinceName();
        if (this_present_provinceName || other_present_provinceName){
            if (!(this_present_provinceName && other_present_provinceName))
                return false;
            if (!this.provinceName.equals(otherValue.provinceName))
                return false;
        }
        boolean this_present_cityName = true && this.isSetCityName();
        boolean other_present_cityName = true && otherValue.isSetCityName();
        if (this_present_cityName || other_present_cityName){
            if (!(this_present_cityName && other_present_cityName))
                return false;
            if (!this.cityName.equals(otherValue.cityName))
                return false;
        }
        boolean this_present_countyName = true && this.isSetCountyName();
        boolean other_present_countyName = true && otherValue.isSetCountyName();
        if (this_present_countyName || other_present_countyName){
            if (!(this_present_countyName && other_present_countyName))
                return false;
            if (!this.countyName.equals(otherValue.countyName))
                return false;
        }
        // The address detail is the last field checked, so reaching the final return means all six
        // fields matched.
        boolean this_present_addressDetail = true && this.isSetAddressDetail();
        boolean other_present_addressDetail = true && otherValue.isSetAddressDetail();
        if (this_present_addressDetail || other_present_addressDetail){
            if (!(this_present_addressDetail && other_present_addressDetail))
                return false;
            if (!this.addressDetail.equals(otherValue.addressDetail))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Each field adds a presence marker, 131071 if set and 524287 if null, then its string
        // hash when set. For an all-null address the first step is 1*8191+524287 = 532478, and the
        // value keeps multiplying by 8191 with int wraparound.
        hashCode = hashCode * 8191 + ((isSetReceiverPhone()) ? 131071 : 524287);
        if(isSetReceiverPhone())
            hashCode = hashCode * 8191 + receiverPhone.hashCode();
        hashCode = hashCode * 8191 + ((isSetReceiverName()) ? 131071 : 524287);
        if(isSetReceiverName())
            hashCode = hashCode * 8191 + receiverName.hashCode();
        hashCode = hashCode * 8191 + ((isSetProvinceName()) ? 131071 : 524287);
        if(isSetProvinceName())
            hashCode = hashCode * 8191 + provinceName.hashCode();
        hashCode = hashCode * 8191 + ((isSetCityName()) ? 131071 : 524287);
        if(isSetCityName())
            hashCode = hashCode * 8191 + cityName.hashCode();
        hashCode = hashCode * 8191 + ((isSetCountyName()) ? 131071 : 524287);
        if(isSetCountyName())
            hashCode = hashCode * 8191 + countyName.hashCode();
        hashCode = hashCode * 8191 + ((isSetAddressDetail()) ? 131071 : 524287);
        if(isSetAddressDetail())
            hashCode = hashCode * 8191 + addressDetail.hashCode();
        return hashCode;
    }

    /**
     * These checks treat any non-null string as present, and equals and hashCode both depend on
     * them.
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

    /**
     * The copy produced by Object.clone shares every string reference with this object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        OrderAddressInfo obj = (OrderAddressInfo)super.clone();
        return obj;
    }
}
