/*
 * Holds one coupon's identifier, name, amount, status code, validity window and failure text, with
 * snake_case JSON keys given by SerializedName. equals and hashCode use a presence rule: a String
 * field counts only when non-null and must be absent on both sides or present and equal, while the
 * int and long fields compare and hash by value. Both methods visit the fields in the same order
 * (couponId, amount, name, then the rest), so they stay consistent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class Coupon implements Serializable {

    /**
     * 优惠ID
     */
    @SerializedName("coupon_id")
    public String couponId;

    /**
     * 名称
     */
    public String name;

    /**
     * 金额
     */
    public int amount;

    /**
     * 状态
     */
    @SerializedName("coupon_status")
    public int couponStatus;

    @SerializedName("valid_begin_time")
    public long validBeginTime;

    @SerializedName("valid_end_time")
    public long validEndTime;

    /**
     * 领券失败原因
     */
    @SerializedName("fail_reason")
    public String failReason;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;


    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof Coupon)
            return this.equals((Coupon)that);
        return false;
    }

    /**
     * Checks run in a different order from the field declarations but cover every field once, so
     * the result depends only on the values; the first mismatch returns false.
     */
    public boolean equals(Coupon that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_couponId = true && this.isSetCouponId();
        boolean that_present_couponId = true && that.isSetCouponId();
        if (this_present_couponId || that_present_couponId) {
            if (!(this_present_couponId && that_present_couponId))
                return false;
            if (!this.couponId.equals(that.couponId))
                return false;
        }

        if (this.amount != that.amount)
            return false;

        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }

        if (this.couponStatus != that.couponStatus)
            return false;

        // Both times are primitive longs, so an unassigned bound (0) equals an explicit 0.
        if (this.validBeginTime != that.validBeginTime)
            return false;

        if (this.validEndTime != that.validEndTime)
            return false;

        boolean this_present_failReason = true && this.isSetFailReason();
        boolean that_present_failReason = true && that.isSetFailReason();
        if (this_present_failReason || that_present_failReason) {
            if (!(this_present_failReason && that_present_failReason))
                return false;
            if (!this.failReason.equals(that.failReason))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetCouponId()) ? 131071 : 524287);
        if (isSetCouponId())
            hashCode = hashCode * 8191 + couponId.hashCode();

        hashCode = hashCode * 8191 + amount;

        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + name.hashCode();

        hashCode = hashCode * 8191 + couponStatus;

        // TBaseHelper reduces each long bound to an int before it is mixed in with the 8191
        // multiplier.
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(validBeginTime);

        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(validEndTime);

        // The ternary is written negated but yields the same mapping as the String checks above:
        // 131071 when set and 524287 when unset, so presence is encoded the same way throughout.
        hashCode = hashCode * 8191 + ((!isSetFailReason()) ? 524287 : 131071);
        if (isSetFailReason())
            hashCode = hashCode * 8191 + failReason.hashCode();

        return hashCode;
    }

    /**
     * Returns true if field couponId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCouponId() {
        // Only the three String fields have presence tests; amount, couponStatus and the two times
        // have no unset state.
        return this.couponId != null;
    }

    /**
     * Returns true if field name is set (has been assigned a value) and false otherwise
     */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Returns true if field failReason is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFailReason() {
        return this.failReason != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
