/*
 * Wraps one page of order rows with a total count, for Gson mapping from total_count and
 * order_list. equals and hashCode cover both fields, with the list allowed to be null.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class OrderList
implements Serializable, Cloneable
{
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    /**
     * Stored as received; nothing here checks it against the size of orderList.
     */
    @SerializedName(value="total_count")
    public int totalCount;
    @SerializedName(value="order_list")
    public List<OrderListItem> orderList;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof OrderList) {
            return this.equals((OrderList)that);
        }
        return false;
    }

    public boolean equals(OrderList that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        if (this.totalCount != that.totalCount) {
            return false;
        }
        boolean this_present_orderList = this.isSetOrderList();
        boolean that_present_orderList = that.isSetOrderList();
        if (this_present_orderList || that_present_orderList) {
            if (!(this_present_orderList && that_present_orderList)) {
                return false;
            }
            // List.equals makes the match order-sensitive and relies on OrderListItem.equals for
            // each element.
            if (!this.orderList.equals(that.orderList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: totalCount 0 and a null list give 1 * 8191 + 0 = 8191, then 8191 * 8191 +
        // 524287 = 67616768.
        int hashCode = 1;
        hashCode = hashCode * 8191 + this.totalCount;
        hashCode = hashCode * 8191 + (this.isSetOrderList() ? 131071 : 524287);
        if (this.isSetOrderList()) {
            hashCode = hashCode * 8191 + this.orderList.hashCode();
        }
        return hashCode;
    }

    public boolean isSetOrderList() {
        return this.orderList != null;
    }

    /**
     * Shallow copy: the clone and the original share the same orderList.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
