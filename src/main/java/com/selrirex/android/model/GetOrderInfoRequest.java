/*
 * Carries the request for fetching one order's info: the order id plus the business-side and
 * gateway common parameter objects. Each is a nullable public field that Gson reads and writes
 * under the JSON key in @SerializedName. The isSet methods report non-null. equals and hashCode
 * walk orderId, bizCommonParam and agwCommonParam in the same order, so requests that are equal
 * also hash equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetOrderInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    // 订单id
    @SerializedName("order_id")
    public String orderId;

    // 业务侧通用参数
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    // Agw侧通用参数
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public GetOrderInfoRequest() {
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GetOrderInfoRequest ? this.equals((GetOrderInfoRequest)that) : false;
        }
    }

    public boolean equals(GetOrderInfoRequest that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_orderId = this.isSetOrderId();
            boolean that_present_orderId = that.isSetOrderId();
            // orderId is compared with String.equals, so case and whitespace count; a null id
            // matches only another null id.
            if (this_present_orderId || that_present_orderId) {
                if (!this_present_orderId || !that_present_orderId) {
                    return false;
                }

                if (!this.orderId.equals(that.orderId)) {
                    return false;
                }
            }

            boolean this_present_bizCommonParam = this.isSetBizCommonParam();
            boolean that_present_bizCommonParam = that.isSetBizCommonParam();
            if (this_present_bizCommonParam || that_present_bizCommonParam) {
                if (!this_present_bizCommonParam || !that_present_bizCommonParam) {
                    return false;
                }

                // The common parameter objects are compared through their own equals, so how deep
                // the comparison goes depends on BizCommonParam and AgwCommonParam.
                if (!this.bizCommonParam.equals(that.bizCommonParam)) {
                    return false;
                }
            }

            boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
            boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
            if (this_present_agwCommonParam || that_present_agwCommonParam) {
                if (!this_present_agwCommonParam || !that_present_agwCommonParam) {
                    return false;
                }

                if (!this.agwCommonParam.equals(that.agwCommonParam)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int hashCode = 1;
        // A presence marker (131071 when set, 524287 when null) goes in before each field's hash.
        // With all three fields null the result is a fixed value, so all empty requests share one
        // hash.
        hashCode = hashCode * 8191 + (this.isSetOrderId() ? 131071 : 524287);
        if (this.isSetOrderId()) {
            hashCode = hashCode * 8191 + this.orderId.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetBizCommonParam() ? 131071 : 524287);
        if (this.isSetBizCommonParam()) {
            hashCode = hashCode * 8191 + this.bizCommonParam.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetAgwCommonParam() ? 131071 : 524287);
        if (this.isSetAgwCommonParam()) {
            hashCode = hashCode * 8191 + this.agwCommonParam.hashCode();
        }

        return hashCode;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
