/*
 * Holds the summary of one order as one row of a list, with the JSON keys Gson maps through
 * @SerializedName. equals and hashCode follow the same pattern as in OrderInfo: nullable fields
 * are matched through isSet null checks, primitive fields by value, and both methods cover the
 * same ten fields. clone gives a shallow copy.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class OrderListItem
implements Serializable, Cloneable
{
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    /**
     * Null when "order_id" is absent; isSetOrderId reports that.
     */
    @SerializedName(value="order_id")
    public String orderId;
    @SerializedName(value="order_status")
    public int orderStatus;
    @SerializedName(value="goods_id")
    public String goodsId;
    @SerializedName(value="goods_name")
    public String goodsName;
    public int price;
    public int discount;
    @SerializedName(value="pay_amount")
    public int payAmount;
    @SerializedName(value="create_time")
    public long createTime;
    /**
     * Boxed so a missing deadline or pay time can stay null instead of reading as 0.
     */
    @SerializedName(value="pay_deadline")
    public Long payDeadline;
    @SerializedName(value="pay_time")
    public Long payTime;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof OrderListItem) {
            return this.equals((OrderListItem)that);
        }
        return false;
    }

    /**
     * Returns false at the first differing field; for a nullable field, a null on one side only
     * gives false, and nulls on both sides count as a match.
     */
    public boolean equals(OrderListItem that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // When both sides are set, String.equals compares the text; when only one is set the
        // method returns false before that call, so it never runs on a null.
        boolean this_present_orderId = this.isSetOrderId();
        boolean that_present_orderId = that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            if (!(this_present_orderId && that_present_orderId)) {
                return false;
            }
            if (!this.orderId.equals(that.orderId)) {
                return false;
            }
        }
        if (this.orderStatus != that.orderStatus) {
            return false;
        }
        boolean this_present_goodsId = this.isSetGoodsId();
        boolean that_present_goodsId = that.isSetGoodsId();
        if (this_present_goodsId || that_present_goodsId) {
            if (!(this_present_goodsId && that_present_goodsId)) {
                return false;
            }
            if (!this.goodsId.equals(that.goodsId)) {
                return false;
            }
        }
        boolean this_present_goodsName = this.isSetGoodsName();
        boolean that_present_goodsName = that.isSetGoodsName();
        if (this_present_goodsName || that_present_goodsName) {
            if (!(this_present_goodsName && that_present_goodsName)) {
                return false;
            }
            if (!this.goodsName.equals(that.goodsName)) {
                return false;
            }
        }
        if (this.price != that.price) {
            return false;
        }
        if (this.discount != that.discount) {
            return false;
        }
        if (this.payAmount != that.payAmount) {
            return false;
        }
        // createTime is a primitive long, so it is compared with != and needs no presence check.
        if (this.createTime != that.createTime) {
            return false;
        }
        boolean this_present_payDeadline = this.isSetPayDeadline();
        boolean that_present_payDeadline = that.isSetPayDeadline();
        if (this_present_payDeadline || that_present_payDeadline) {
            if (!(this_present_payDeadline && that_present_payDeadline)) {
                return false;
            }
            if (!this.payDeadline.equals(that.payDeadline)) {
                return false;
            }
        }
        boolean this_present_payTime = this.isSetPayTime();
        boolean that_present_payTime = that.isSetPayTime();
        if (this_present_payTime || that_present_payTime) {
            if (!(this_present_payTime && that_present_payTime)) {
                return false;
            }
            if (!this.payTime.equals(that.payTime)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same scheme as OrderInfo.hashCode: multiply by 8191, add 131071 or 524287 for set or
        // null, then the value's hash only when set. Example: orderId null gives 1 * 8191 + 524287
        // = 532478 as the first step.
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetOrderId() ? 131071 : 524287);
        if (this.isSetOrderId()) {
            hashCode = hashCode * 8191 + this.orderId.hashCode();
        }
        hashCode = hashCode * 8191 + this.orderStatus;
        hashCode = hashCode * 8191 + (this.isSetGoodsId() ? 131071 : 524287);
        if (this.isSetGoodsId()) {
            hashCode = hashCode * 8191 + this.goodsId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetGoodsName() ? 131071 : 524287);
        if (this.isSetGoodsName()) {
            hashCode = hashCode * 8191 + this.goodsName.hashCode();
        }
        hashCode = hashCode * 8191 + this.price;
        hashCode = hashCode * 8191 + this.discount;
        hashCode = hashCode * 8191 + this.payAmount;
        // The long is reduced to an int by TBaseHelper.hashCode before mixing.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.createTime);
        hashCode = hashCode * 8191 + (this.isSetPayDeadline() ? 131071 : 524287);
        if (this.isSetPayDeadline()) {
            hashCode = hashCode * 8191 + this.payDeadline.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetPayTime() ? 131071 : 524287);
        if (this.isSetPayTime()) {
            hashCode = hashCode * 8191 + this.payTime.hashCode();
        }
        return hashCode;
    }

    /**
     * A null check only; an empty orderId counts as set.
     */
    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    public boolean isSetGoodsId() {
        return this.goodsId != null;
    }

    public boolean isSetGoodsName() {
        return this.goodsName != null;
    }

    public boolean isSetPayDeadline() {
        return this.payDeadline != null;
    }

    public boolean isSetPayTime() {
        return this.payTime != null;
    }

    /**
     * Object.clone makes a field copy; every field here is a primitive or an immutable String or
     * Long, so the copy shares no mutable state.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
