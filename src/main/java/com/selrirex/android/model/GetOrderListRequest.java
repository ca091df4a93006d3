/*
 * Carries the query for a list of orders: a list of status codes, an int flag for orders without
 * an address, a Pagination object and the business and gateway common parameters. Gson maps the
 * snake_case keys given in @SerializedName. The nullable fields have isSet methods;
 * orderWithoutAddressOnly is a primitive and has none. equals and hashCode visit the five fields
 * in declaration order, and each nullable field matches only null with null, or a set value with
 * an equal one.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetOrderListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    // 订单状态码
    @SerializedName("status_list")
    public List<Integer> statusList;

    // 是否只查询无地址的订单
    @SerializedName("order_without_address_only")
    public int orderWithoutAddressOnly;

    public Pagination pagination;

    // 业务侧通用参数
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    // Agw侧通用参数
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public GetOrderListRequest() {
    }

    public boolean isSetStatusList() {
        return this.statusList != null;
    }

    public boolean isSetPagination() {
        return this.pagination != null;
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
            return that instanceof GetOrderListRequest ? this.equals((GetOrderListRequest)that) : false;
        }
    }

    public boolean equals(GetOrderListRequest that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_statusList = this.isSetStatusList();
            boolean that_present_statusList = that.isSetStatusList();
            if (this_present_statusList || that_present_statusList) {
                if (!this_present_statusList || !that_present_statusList) {
                    return false;
                }

                // List.equals compares element by element in order, so [1, 2] and [2, 1] are
                // different status filters, and an empty list still differs from a null one.
                if (!this.statusList.equals(that.statusList)) {
                    return false;
                }
            }

            // The int flag always counts as present; its default 0 equals any other 0.
            boolean this_present_orderWithoutAddressOnly = true;
            boolean that_present_orderWithoutAddressOnly = true;
            if (this_present_orderWithoutAddressOnly || that_present_orderWithoutAddressOnly) {
                if (!this_present_orderWithoutAddressOnly || !that_present_orderWithoutAddressOnly) {
                    return false;
                }

                if (this.orderWithoutAddressOnly != that.orderWithoutAddressOnly) {
                    return false;
                }
            }

            boolean this_present_pagination = this.isSetPagination();
            boolean that_present_pagination = that.isSetPagination();
            if (this_present_pagination || that_present_pagination) {
                if (!this_present_pagination || !that_present_pagination) {
                    return false;
                }

                // Pagination is compared with its own equals.
                if (!this.pagination.equals(that.pagination)) {
                    return false;
                }
            }

            boolean this_present_bizCommonParam = this.isSetBizCommonParam();
            boolean that_present_bizCommonParam = that.isSetBizCommonParam();
            if (this_present_bizCommonParam || that_present_bizCommonParam) {
                if (!this_present_bizCommonParam || !that_present_bizCommonParam) {
                    return false;
                }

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
        // statusList contributes 131071 plus the list hash when set and 524287 when null; the list
        // hash depends on element order, which matches the ordered comparison in equals.
        hashCode = hashCode * 8191 + (this.isSetStatusList() ? 131071 : 524287);
        if (this.isSetStatusList()) {
            hashCode = hashCode * 8191 + this.statusList.hashCode();
        }

        // The flag's int value is added without a presence marker; for example, 1 shifts the hash
        // by one relative to 0 at this step.
        hashCode = hashCode * 8191 + this.orderWithoutAddressOnly;
        hashCode = hashCode * 8191 + (this.isSetPagination() ? 131071 : 524287);
        if (this.isSetPagination()) {
            hashCode = hashCode * 8191 + this.pagination.hashCode();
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
