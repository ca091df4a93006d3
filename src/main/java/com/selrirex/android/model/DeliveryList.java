/*
 * One page of delivery summaries: a list of DeliveryListItem under delivery_list and a separate
 * total_count. equals checks the int count first and then the list, using List.equals, which is
 * order-sensitive. hashCode mixes the same two fields in the same order. Nothing here ties
 * totalCount to deliveryList.size().
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeliveryList implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("delivery_list")
    public List<DeliveryListItem> deliveryList;
    /**
     * This count is read independently of the list, so a page can report a total larger than the
     * items it carries.
     */
    @SerializedName("total_count")
    public int totalCount;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeliveryList)
            return this.equals((DeliveryList)that);
        return false;
    }

    public boolean equals(DeliveryList other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // The cheap int comparison runs before the list walk and returns early when counts differ.
        if (this.totalCount != other.totalCount)
            return false;

        // An empty list counts as set, so it is not equal to a list left null.
        boolean this_present_deliveryList = true && this.isSetDeliveryList();
        boolean other_present_deliveryList = true && other.isSetDeliveryList();
        if (this_present_deliveryList || other_present_deliveryList) {
            if (!(this_present_deliveryList && other_present_deliveryList))
                return false;
            if (!this.deliveryList.equals(other.deliveryList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // The count enters first. For example, totalCount 3 gives 1*8191+3 = 8194 before the
        // list's presence marker is mixed in.
        hashCode = hashCode * 8191 + totalCount;

        hashCode = hashCode * 8191 + ((isSetDeliveryList()) ? 131071 : 524287);
        // List.hashCode mixes each DeliveryListItem's hashCode in order, so the result depends on
        // every item's fields.
        if (isSetDeliveryList())
            hashCode = hashCode * 8191 + deliveryList.hashCode();

        return hashCode;
    }

    public boolean isSetDeliveryList() {
        return this.deliveryList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
