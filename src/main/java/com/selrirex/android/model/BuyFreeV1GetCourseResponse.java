/*
 * Holds one get-course reply: an int error code, an optional tip text, an optional
 * BuyFreeV1CourseData payload and a long timestamp. Gson fills these fields directly from the
 * reply JSON. equals and hashCode share one presence rule, where a null reference field is absent.
 * Under that rule, a reply with no payload equals another with no payload when the code, tip and
 * timestamp agree. The primitives have no absent state and are always compared and hashed.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class BuyFreeV1GetCourseResponse implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Read from the JSON key "err_no"; it stays 0 if that key is missing.
     */
    @SerializedName("err_no")
    public int errNo;

    @SerializedName("err_tips")
    public String errTips;

    /**
     * With no SerializedName, Gson uses the key "data", and the key "ts" for the timestamp below.
     */
    public BuyFreeV1CourseData data;

    public long ts;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1GetCourseResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1GetCourseResponse) {
            return this.equals((BuyFreeV1GetCourseResponse) other);
        }
        return false;
    }

    /**
     * Fields are compared in the order data, errNo, errTips, ts, and the first mismatch returns
     * false. A payload present on only one side fails before its contents are looked at.
     */
    public boolean equals(BuyFreeV1GetCourseResponse that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean this_present_data = true && this.isSetData();
        boolean that_present_data = true && that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data))
                return false;
            if (!this.data.equals(that.data))
                return false;
        }

        // These flags are always true, so the block only compares the two errNo values.
        boolean this_present_errNo = true;
        boolean that_present_errNo = true;
        if (this_present_errNo || that_present_errNo) {
            if (!(this_present_errNo && that_present_errNo))
                return false;
            if (this.errNo != that.errNo)
                return false;
        }

        boolean this_present_errTips = true && this.isSetErrTips();
        boolean that_present_errTips = true && that.isSetErrTips();
        if (this_present_errTips || that_present_errTips) {
            if (!(this_present_errTips && that_present_errTips))
                return false;
            // String.equals compares the text, so two distinct String objects holding the same tip
            // match.
            if (!this.errTips.equals(that.errTips))
                return false;
        }

        boolean this_present_ts = true;
        boolean that_present_ts = true;
        if (this_present_ts || that_present_ts) {
            if (!(this_present_ts && that_present_ts))
                return false;
            if (this.ts != that.ts)
                return false;
        }

        return true;
    }

    public int hashCode() {

        int hashCode = 1;
        // A null payload adds 524287 where a set one adds 131071 followed by its own hash.
        // Example: with no payload this step yields 532478, which is 1*8191+524287.
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData())
            hashCode = hashCode * 8191 + data.hashCode();

        hashCode = hashCode * 8191 + errNo;

        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips())
            hashCode = hashCode * 8191 + errTips.hashCode();

        // TBaseHelper.hashCode reduces the long timestamp to an int before it is mixed in.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Not all fields are deep copied
        return super.clone();
    }

    /**
     * Presence is only a null check, so a payload object with all-default fields still counts as
     * set.
     */
    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

}
