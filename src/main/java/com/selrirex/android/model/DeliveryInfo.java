/*
 * Full record of one delivery: string identifiers and vendor fields, an int status, a nested
 * DeliveryAddressInfo and an ordered list of DeliveryTrackEvent entries. equals compares fields in
 * a different order from their declaration: id, address and status first, then the number, vendor
 * fields and the event list. The order only decides which mismatch stops the check first, not the
 * result. hashCode follows that same order, and it relies on the nested address's and the list's
 * own hashCode to stay consistent with their equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeliveryInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * 快递单ID
     *
     */
    @SerializedName("delivery_id")
    public String deliveryId;
    /**
     * 快递单号
     *
     */
    @SerializedName("delivery_no")
    public String deliveryNo;
    /**
     * 快递公司名
     *
     */
    @SerializedName("vendor_name")
    public String vendorName;
    /**
     * 快递公司Icon
     *
     */
    @SerializedName("vendor_icon")
    public String vendorIcon;
    /**
     * 快递单状态
     *
     */
    public int status;
    /**
     * 收货地址
     *
     */
    public DeliveryAddressInfo address;
    /**
     * The event list is compared element by element through List.equals, so the same events in a
     * different order make two records unequal. An empty list counts as set and differs from null.
     */
    @SerializedName("track_event_list")
    public List<DeliveryTrackEvent> trackEventList;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeliveryInfo)
            return this.equals((DeliveryInfo)that);
        return false;
    }

    public boolean equals(DeliveryInfo other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // Same null pairing as the other string fields: both null passes, one null fails, and
        // otherwise String.equals decides.
        boolean this_present_deliveryId = true && this.isSetDeliveryId();
        boolean other_present_deliveryId = true && other.isSetDeliveryId();
        if (this_present_deliveryId || other_present_deliveryId) {
            if (!(this_present_deliveryId && other_present_deliveryId))
                return false;
            if (!this.deliveryId.equals(other.deliveryId))
                return false;
        }

        boolean this_present_address = true && this.isSetAddress();
        boolean other_present_address = true && other.isSetAddress();
        if (this_present_address || other_present_address) {
            if (!(this_present_address && other_present_address))
                return false;
            // This calls DeliveryAddressInfo.equals(Object), which forwards to its typed overload
            // and compares all six address strings.
            if (!this.address.equals(other.address))
                return false;
        }

        // status is compared by value with no presence flag, so a status missing from the JSON
        // equals an explicit 0.
        if (this.status != other.status)
            return false;

        boolean this_present_deliveryNo = true && this.isSetDeliveryNo();
        boolean other_present_deliveryNo = true && other.isSetDeliveryNo();
        if (this_present_deliveryNo || other_present_deliveryNo) {
            if (!(this_present_deliveryNo && other_present_deliveryNo))
                return false;
            if (!this.deliveryNo.equals(other.deliveryNo))
                return false;
        }

        boolean this_present_vendorName = true && this.isSetVendorName();
        boolean other_present_vendorName = true && other.isSetVendorName();
        if (this_present_vendorName || other_present_vendorName) {
            if (!(this_present_vendorName && other_present_vendorName))
                return false;
            if (!this.vendorName.equals(other.vendorName))
                return false;
        }

        boolean this_present_vendorIcon = true && this.isSetVendorIcon();
        boolean other_present_vendorIcon = true && other.isSetVendorIcon();
        if (this_present_vendorIcon || other_present_vendorIcon) {
            if (!(this_present_vendorIcon && other_present_vendorIcon))
                return false;
            if (!this.vendorIcon.equals(other.vendorIcon))
                return false;
        }

        // The presence check is on the list reference only. Elements are not inspected until
        // List.equals walks them.
        boolean this_present_trackEventList = true && this.isSetTrackEventList();
        boolean other_present_trackEventList = true && other.isSetTrackEventList();
        if (this_present_trackEventList || other_present_trackEventList) {
            if (!(this_present_trackEventList && other_present_trackEventList))
                return false;
            if (!this.trackEventList.equals(other.trackEventList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // The hash steps follow the equals order rather than the declaration order. Each nullable
        // field adds 131071 or 524287 before its own hash. For example, with deliveryId null the
        // first step gives 532478.
        hashCode = hashCode * 8191 + ((isSetDeliveryId()) ? 131071 : 524287);
        if (isSetDeliveryId())
            hashCode = hashCode * 8191 + deliveryId.hashCode();

        hashCode = hashCode * 8191 + ((isSetAddress()) ? 131071 : 524287);
        // Nested hashing delegates to DeliveryAddressInfo.hashCode, which mixes its six strings
        // with the same marker scheme.
        if (isSetAddress())
            hashCode = hashCode * 8191 + address.hashCode();

        // The raw int status is added directly, so negative values are allowed and simply shift
        // the sum.
        hashCode = hashCode * 8191 + status;

        hashCode = hashCode * 8191 + ((isSetDeliveryNo()) ? 131071 : 524287);
        if (isSetDeliveryNo())
            hashCode = hashCode * 8191 + deliveryNo.hashCode();

        hashCode = hashCode * 8191 + ((isSetVendorName()) ? 131071 : 524287);
        if (isSetVendorName())
            hashCode = hashCode * 8191 + vendorName.hashCode();

        hashCode = hashCode * 8191 + ((isSetVendorIcon()) ? 131071 : 524287);
        if (isSetVendorIcon())
            hashCode = hashCode * 8191 + vendorIcon.hashCode();

        hashCode = hashCode * 8191 + ((isSetTrackEventList()) ? 131071 : 524287);
        // List.hashCode combines element hashes in order, so reordering the events changes this
        // value just as it changes the result of equals.
        if (isSetTrackEventList())
            hashCode = hashCode * 8191 + trackEventList.hashCode();

        return hashCode;
    }

    public boolean isSetDeliveryId() {
        return this.deliveryId != null;
    }

    public boolean isSetAddress() {
        return this.address != null;
    }

    public boolean isSetDeliveryNo() {
        return this.deliveryNo != null;
    }

    public boolean isSetVendorName() {
        return this.vendorName != null;
    }

    public boolean isSetVendorIcon() {
        return this.vendorIcon != null;
    }

    public boolean isSetTrackEventList() {
        return this.trackEventList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
