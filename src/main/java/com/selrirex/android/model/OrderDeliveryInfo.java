/*
 * Describes one delivery of an order: goods name, picture URI, delivery id and an int delivery
 * status, with Gson mapping the snake_case JSON keys. equals and hashCode compare the three
 * strings with a null-aware presence check and compare the status by plain value. clone returns a
 * shallow copy.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OrderDeliveryInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("pic_uri")
    public String picUri;
    @SerializedName("delivery_id")
    public String deliveryId;
    /**
     * This is a primitive int, so it is never absent. When the JSON omits delivery_status, Gson
     * leaves the field at its default of 0, and it always takes part in equals and hashCode.
     */
    @SerializedName("delivery_status")
    public int deliveryStatus;

    public OrderDeliveryInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof OrderDeliveryInfo)
            return this.equals((OrderDeliveryInfo)o);
        return false;
    }

    public boolean equals(OrderDeliveryInfo otherValue) {
        if (otherValue == null)
            return false;
        if (this == otherValue)
            return true;
        // Strings are compared only after both sides are known to be present, which avoids a call
        // on null. A value set on one side alone makes the records unequal.
        boolean this_present_goodsName = true && this.isSetGoodsName();
        boolean other_present_goodsName = true && otherValue.isSetGoodsName();
        if (this_present_goodsName || other_present_goodsName){
            if (!(this_present_goodsName && other_present_goodsName))
                return false;
            if (!this.goodsName.equals(otherValue.goodsName))
                return false;
        }
        boolean this_present_picUri = true && this.isSetPicUri();
        boolean other_present_picUri = true && otherValue.isSetPicUri();
        if (this_present_picUri || other_present_picUri){
            if (!(this_present_picUri && other_present_picUri))
                return false;
            if (!this.picUri.equals(otherValue.picUri))
                return false;
        }
        boolean this_present_deliveryId = true && this.isSetDeliveryId();
        boolean other_present_deliveryId = true && otherValue.isSetDeliveryId();
        if (this_present_deliveryId || other_present_deliveryId){
            if (!(this_present_deliveryId && other_present_deliveryId))
                return false;
            if (!this.deliveryId.equals(otherValue.deliveryId))
                return false;
        }
        // Status is compared by value alone; e.g. two records identical except for status 1 versus
        // 2 are unequal.
        if (deliveryStatus != otherValue.deliveryStatus)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Each of the three strings adds a set-or-null marker and then its hash. The status is
        // added directly, so a record with status 3 hashes exactly 3 higher than the same record
        // with status 0.
        hashCode = hashCode * 8191 + ((isSetGoodsName()) ? 131071 : 524287);
        if(isSetGoodsName())
            hashCode = hashCode * 8191 + goodsName.hashCode();
        hashCode = hashCode * 8191 + ((isSetPicUri()) ? 131071 : 524287);
        if(isSetPicUri())
            hashCode = hashCode * 8191 + picUri.hashCode();
        hashCode = hashCode * 8191 + ((isSetDeliveryId()) ? 131071 : 524287);
        if(isSetDeliveryId())
            hashCode = hashCode * 8191 + deliveryId.hashCode();
        hashCode = hashCode * 8191 + deliveryStatus;
        return hashCode;
    }

    public boolean isSetGoodsName() {
        return this.goodsName != null;
    }

    public boolean isSetPicUri() {
        return this.picUri != null;
    }

    public boolean isSetDeliveryId() {
        return this.deliveryId != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        OrderDeliveryInfo obj = (OrderDeliveryInfo)super.clone();
        return obj;
    }
}
