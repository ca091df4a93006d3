/*
 * Holds one popup reply: an int error code, an optional tip text, an optional BuyFreeV1PopUpData
 * payload and a long timestamp, filled by Gson. The typed equals compares data, errNo, errTips and
 * ts in that order and returns false at the first difference. A null reference field is treated as
 * absent and matches only another null. hashCode follows the same order with a presence marker
 * before each reference field, so it agrees with equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class BuyFreeV1PopupResponse implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Taken from the JSON key "err_no"; it stays 0 if the key is missing.
     */
    @SerializedName("err_no")
    public int errNo;

    @SerializedName("err_tips")
    public String errTips;

    /**
     * Without SerializedName, Gson uses the keys "data" and, for the timestamp, "ts".
     */
    public BuyFreeV1PopUpData data;

    public long ts;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1PopupResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1PopupResponse) {
            return this.equals((BuyFreeV1PopupResponse) other);
        }
        return false;
    }

    /**
     * Two replies that both lack data and errTips are equal when errNo and ts match.
     */
    public boolean equals(BuyFreeV1PopupResponse that) {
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
            // Delegates to BuyFreeV1PopUpData.equals, which in turn compares the wrapped
            // PopupInfo.
            if (!this.data.equals(that.data))
                return false;
        }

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
        // Example: a reply without data starts at 1*8191+524287 = 532478. With data present the
        // start is 139262, then multiplied by 8191 with the payload hash added.
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData())
            hashCode = hashCode * 8191 + data.hashCode();

        hashCode = hashCode * 8191 + errNo;

        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips())
            hashCode = hashCode * 8191 + errTips.hashCode();

        // TBaseHelper.hashCode folds the long timestamp to an int so it can be mixed like the
        // other fields.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Not all fields are deep copied
        return super.clone();
    }

    public boolean isSetData() {
        return this.data != null;
    }

    /**
     * This null check decides presence for equals and hashCode; an empty string is non-null and
     * therefore counts as a set tip.
     */
    public boolean isSetErrTips() {
        return this.errTips != null;
    }

}
