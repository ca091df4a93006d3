/*
 * Holds the reply to the pay call: err_no, err_tips, a ts timestamp and an
 * EnlightenmentTradeBuyV1PayData payload, the last two using their field names as JSON keys.
 * equals compares errNo, errTips, ts and data in that order and stops at the first difference.
 * hashCode mixes the same four fields in the same order, so both methods agree on which fields
 * count.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentTradeBuyV1PayResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
    public EnlightenmentTradeBuyV1PayData data;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;
    @SerializedName("err_no")
    public int errNo;

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentTradeBuyV1PayResponse) {
            return equals((EnlightenmentTradeBuyV1PayResponse) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1PayResponse enlightenmentTradeBuyV1PayResponse) {
        if (enlightenmentTradeBuyV1PayResponse == null) {
            return false;
        }
        if (this == enlightenmentTradeBuyV1PayResponse) {
            return true;
        }
        // The error number is compared first, before any string or payload work.
        int thisErrNo = this.errNo;
        int otherErrNo = enlightenmentTradeBuyV1PayResponse.errNo;
        boolean sameErrNo = thisErrNo == otherErrNo;
        if (!sameErrNo) {
            return false;
        }
        boolean setErrTips = isSetErrTips();
        boolean otherSetErrTips = enlightenmentTradeBuyV1PayResponse.isSetErrTips();
        if ((setErrTips || otherSetErrTips) && !(setErrTips && otherSetErrTips && this.errTips.equals(enlightenmentTradeBuyV1PayResponse.errTips))) {
            return false;
        }
        // ts is compared on all 64 bits, while hashCode folds it to an int. Different timestamps
        // can therefore hash alike, but they never compare equal.
        long thisTs = this.ts;
        long otherTs = enlightenmentTradeBuyV1PayResponse.ts;
        boolean sameTs = thisTs == otherTs;
        if (!sameTs) {
            return false;
        }
        boolean setData = isSetData();
        boolean otherSetData = enlightenmentTradeBuyV1PayResponse.isSetData();
        // True when neither side has a payload, or when both have one and
        // EnlightenmentTradeBuyV1PayData.equals accepts it, which in turn compares payParam and
        // eventTracing.
        return (!(setData || otherSetData) || (setData && otherSetData && this.data.equals(enlightenmentTradeBuyV1PayResponse.data)));
    }

    public int hashCode() {
        // Same arithmetic as the other responses, with the addition written in the other order.
        // Example with errNo 3 and null tips: (3 + 8191) * 8191 + 524287 = 67641341.
        int stringHashCode = (isSetErrTips() ? 131071 : 524287) + ((this.errNo + 8191) * 8191);
        if (isSetErrTips()) {
            stringHashCode = (stringHashCode * 8191) + this.errTips.hashCode();
        }
        // ts goes through TBaseHelper to become an int, then data adds its marker, written
        // inverted here but giving 131071 when set and 524287 when not.
        int hashCode = (((stringHashCode * 8191) + TBaseHelper.hashCode(this.ts)) * 8191) + (!isSetData() ? 524287 : 131071);
        return isSetData() ? (hashCode * 8191) + this.data.hashCode() : hashCode;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
