/*
 * Holds the reply to the coupon-list call: an error number, an error tip, a timestamp and an
 * EnlightenmentTradeBuyV1OrderCouponListData payload. err_no and err_tips are mapped by
 * annotation, while data and ts use their field names as JSON keys under Gson's default naming.
 * Value equality and hashing walk the same four fields in the same order (errNo, errTips, ts,
 * data), so a field added to one method must go into the other at the matching position.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentTradeBuyV1OrderCouponListResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    public EnlightenmentTradeBuyV1OrderCouponListData data;
    @SerializedName("err_tips")
    public String errTips;
    /**
     * ts and errNo are primitives with no unset state: an instance where they were never assigned
     * holds 0, and that compares equal to an explicit 0.
     */
    public long ts;
    @SerializedName("err_no")
    public int errNo;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EnlightenmentTradeBuyV1OrderCouponListResponse) {
            return equals((EnlightenmentTradeBuyV1OrderCouponListResponse) that);
        }
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1OrderCouponListResponse other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // The cheap primitive check runs first, so mismatched error numbers return before any
        // string comparison.
        boolean islErrNo = this.errNo == other.errNo;
        if (!islErrNo) {
            return false;
        }

        boolean this_present_ErrTips = isSetErrTips();
        boolean other_present_ErrTips = other.isSetErrTips();
        if ((this_present_ErrTips || other_present_ErrTips) && !(this_present_ErrTips && other_present_ErrTips && this.errTips.equals(other.errTips))) {
            return false;
        }

        boolean islTs = this.ts == other.ts;
        if (!islTs) {
            return false;
        }

        boolean this_present_Data = isSetData();
        boolean other_present_Data = other.isSetData();
        if ((this_present_Data || other_present_Data) && !(this_present_Data && other_present_Data && this.data.equals(other.data))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // errNo seeds the hash directly. With errNo 0 and no tips: 8191 * 8191 + 524287 =
        // 67616768.
        int hashCode = (this.errNo + 8191) * 8191 + (isSetErrTips() ? 131071 : 524287);
        if (isSetErrTips()) {
            hashCode = (hashCode * 8191) + this.errTips.hashCode();
        }

        // ts is folded to an int through Thrift's TBaseHelper before it is mixed in. data then
        // contributes its presence marker and, if set, its own hashCode.
        int hashCode2 = (((hashCode * 8191) + TBaseHelper.hashCode(this.ts)) * 8191) + (isSetData() ? 131071 : 524287);
        if (isSetData()) {
            hashCode2 = (hashCode2 * 8191) + this.data.hashCode();
        }

        return hashCode2;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
