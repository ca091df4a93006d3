/*
 * Carries a list of order ids together with the two common parameter blocks for a get-order call.
 * Gson maps the ids from "order_ids" and the blocks from their capitalised keys. The typed equals
 * treats a null field as absent and compares the fields in declaration order, so a missing list
 * only matches another missing list. hashCode follows the same order with a presence marker before
 * each value, so equal requests produce equal hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BuyFreeV1GetOrderRequest implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * An empty list is non-null and therefore set. A request with an empty list is never equal to
     * one whose list is null, and the two hash differently.
     */
    @SerializedName("order_ids")
    public List<String> orderIds;

    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1GetOrderRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1GetOrderRequest) {
            return this.equals((BuyFreeV1GetOrderRequest) other);
        }
        return false;
    }

    /**
     * Two requests with every field null are equal, since each field is absent on both sides.
     */
    public boolean equals(BuyFreeV1GetOrderRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean this_present_orderIds = true && this.isSetOrderIds();
        boolean that_present_orderIds = true && that.isSetOrderIds();
        if (this_present_orderIds || that_present_orderIds) {
            if (!(this_present_orderIds && that_present_orderIds))
                return false;
            // List.equals compares element by element in order, so the same ids in a different
            // order make two requests unequal.
            if (!this.orderIds.equals(that.orderIds))
                return false;
        }

        boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = true && that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(that.bizCommonParam))
                return false;
        }

        boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = true && that.isSetAgwCommonParam();
        if (this_present_agwCommonParam || that_present_agwCommonParam) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam))
                return false;
            if (!this.agwCommonParam.equals(that.agwCommonParam))
                return false;
        }

        return true;
    }

    public int hashCode() {

        int hashCode = 1;
        // List.hashCode also depends on element order, which keeps this hash consistent with the
        // order-sensitive comparison above. Example: a null list contributes 1*8191+524287 =
        // 532478 at this step.
        hashCode = hashCode * 8191 + ((isSetOrderIds()) ? 131071 : 524287);
        if (isSetOrderIds())
            hashCode = hashCode * 8191 + orderIds.hashCode();

        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Not all fields are deep copied
        return super.clone();
    }

    /**
     * equals and hashCode rely on this non-null check before touching the list.
     */
    public boolean isSetOrderIds() {
        return this.orderIds != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

}
