/*
 * Summary row for one delivery in a list: an id, the goods in the parcel, an int status, a long
 * timestamp, and the latest tracking event. equals compares the fields in declaration order,
 * treating a null object field on both sides as a match and a null on one side as a mismatch.
 * Primitives compare by exact value. hashCode mixes the same five fields in the same order. The
 * long timestamp goes through Thrift's TBaseHelper to reduce it to an int contribution.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class DeliveryListItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * 快递单ID
     *
     */
    @SerializedName("delivery_id")
    public String deliveryId;
    /**
     * 包裹内礼品列表
     *
     */
    @SerializedName("goods_item_list")
    public List<DeliveryGoodsItem> goodsItemList;
    /**
     * 快递单状态
     *
     */
    public int status;
    /**
     * 揽件时间戳
     *
     */
    @SerializedName("deliver_time")
    public long deliverTime;
    /**
     * 最后的物品追踪信息
     *
     */
    @SerializedName("last_track_event")
    public DeliveryTrackEvent lastTrackEvent;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeliveryListItem)
            return this.equals((DeliveryListItem)that);
        return false;
    }

    public boolean equals(DeliveryListItem other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // A null id on both sides passes, and a null on one side fails before String.equals.
        boolean this_present_deliveryId = true && this.isSetDeliveryId();
        boolean other_present_deliveryId = true && other.isSetDeliveryId();
        if (this_present_deliveryId || other_present_deliveryId) {
            if (!(this_present_deliveryId && other_present_deliveryId))
                return false;
            if (!this.deliveryId.equals(other.deliveryId))
                return false;
        }

        boolean this_present_goodsItemList = true && this.isSetGoodsItemList();
        boolean other_present_goodsItemList = true && other.isSetGoodsItemList();
        if (this_present_goodsItemList || other_present_goodsItemList) {
            if (!(this_present_goodsItemList && other_present_goodsItemList))
                return false;
            // This delegates to List.equals, which calls DeliveryGoodsItem.equals(Object) per
            // element in order. A reordered parcel list is therefore unequal.
            if (!this.goodsItemList.equals(other.goodsItemList))
                return false;
        }

        // The int status and long timestamp have no presence flags. Missing JSON values stay 0 and
        // match an explicit 0.
        if (this.status != other.status)
            return false;

        // The long comparison is exact, so timestamps one unit apart make the rows unequal.
        if (this.deliverTime != other.deliverTime)
            return false;

        boolean this_present_lastTrackEvent = true && this.isSetLastTrackEvent();
        boolean other_present_lastTrackEvent = true && other.isSetLastTrackEvent();
        if (this_present_lastTrackEvent || other_present_lastTrackEvent) {
            if (!(this_present_lastTrackEvent && other_present_lastTrackEvent))
                return false;
            // This relies on DeliveryTrackEvent's own equals to decide when two latest events
            // match.
            if (!this.lastTrackEvent.equals(other.lastTrackEvent))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // Each nullable field adds 131071 when set or 524287 when null. With deliveryId null this
        // step gives 532478.
        hashCode = hashCode * 8191 + ((isSetDeliveryId()) ? 131071 : 524287);
        if (isSetDeliveryId())
            hashCode = hashCode * 8191 + deliveryId.hashCode();

        hashCode = hashCode * 8191 + ((isSetGoodsItemList()) ? 131071 : 524287);
        if (isSetGoodsItemList())
            hashCode = hashCode * 8191 + goodsItemList.hashCode();

        // The raw int status is added, and overflow from the earlier steps wraps silently.
        hashCode = hashCode * 8191 + status;

        // The 64-bit timestamp does not fit the int accumulator directly. TBaseHelper.hashCode
        // reduces it to an int first.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(deliverTime);

        hashCode = hashCode * 8191 + ((isSetLastTrackEvent()) ? 131071 : 524287);
        // This mixes in DeliveryTrackEvent's hashCode, which must agree with its equals for this
        // row's hash to stay consistent.
        if (isSetLastTrackEvent())
            hashCode = hashCode * 8191 + lastTrackEvent.hashCode();

        return hashCode;
    }

    public boolean isSetDeliveryId() {
        return this.deliveryId != null;
    }

    public boolean isSetGoodsItemList() {
        return this.goodsItemList != null;
    }

    public boolean isSetLastTrackEvent() {
        return this.lastTrackEvent != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
