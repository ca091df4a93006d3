/*
 * Wraps a list of Coupon objects with a total count. equals compares totalCount first and then the
 * list, treating a null list as unset. hashCode mixes the same two values in the same order, so
 * list equality and hashing fall through to each Coupon's own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CouponList implements Serializable {

    @SerializedName("coupon_list")
    public List<Coupon> couponList;

    @SerializedName("total_count")
    public int totalCount;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;


    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof CouponList)
            return this.equals((CouponList)that);
        return false;
    }

    public boolean equals(CouponList that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        if (this.totalCount != that.totalCount)
            return false;

        boolean this_present_couponList = true && this.isSetCouponList();
        boolean that_present_couponList = true && that.isSetCouponList();
        if (this_present_couponList || that_present_couponList) {
            if (!(this_present_couponList && that_present_couponList))
                return false;
            // List.equals requires the same size and pairwise-equal elements in order, calling
            // Coupon.equals on each, so the same coupons in a different order make the lists
            // unequal.
            if (!this.couponList.equals(that.couponList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + totalCount;

        hashCode = hashCode * 8191 + ((isSetCouponList()) ? 131071 : 524287);
        // List.hashCode combines each Coupon's hashCode in order, so it agrees with the list
        // comparison in equals.
        if (isSetCouponList())
            hashCode = hashCode * 8191 + couponList.hashCode();

        return hashCode;
    }

    /**
     * Returns true if field couponList is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCouponList() {
        return this.couponList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
