/*
 * Holds the reply to the submit-order-address call: err_no, err_tips, a ts timestamp and an
 * EnlightenmentTradeBuyV1SubmitOrderAddressData payload whose only content is event tracing.
 * equals checks errNo, errTips, ts and data in that order. hashCode walks the same four fields in
 * the same order, one 8191 step per value and per presence marker.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentTradeBuyV1SubmitOrderAddressResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
    public EnlightenmentTradeBuyV1SubmitOrderAddressData data;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;
    @SerializedName("err_no")
    public int errNo;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EnlightenmentTradeBuyV1SubmitOrderAddressResponse) {
            return equals((EnlightenmentTradeBuyV1SubmitOrderAddressResponse) that);
        }
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1SubmitOrderAddressResponse other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }

        boolean islErrNo = this.errNo == other.errNo;
        if (!islErrNo) {
            return false;
        }

        boolean this_present_ErrTips = isSetErrTips();
        boolean other_present_ErrTips = other.isSetErrTips();
        // Fails when only one side has tips, or when both do and the text differs; two null tips
        // pass.
        if ((this_present_ErrTips || other_present_ErrTips)
                && !(this_present_ErrTips && other_present_ErrTips && this.errTips
                .equals(other.errTips))) {
            return false;
        }

        boolean islTs = this.ts == other.ts;
        if (!islTs) {
            return false;
        }

        boolean this_present_Data = isSetData();
        boolean other_present_Data = other.isSetData();
        // Payload equality reduces to both sides carrying equal EventTracing objects or both
        // carrying none.
        return (!(this_present_Data || other_present_Data) || (this_present_Data
                && other_present_Data && this.data.equals(other.data)));
    }

    public int hashCode() {
        // With errNo 0 and no tips this starts at 67616768; setting tips adds one more 8191 step
        // plus the string hash.
        int hashCode = (errNo + 8191) * 8191
                + (isSetErrTips() ? 131071 : 524287);
        if (isSetErrTips()) {
            hashCode = hashCode * 8191 + errTips.hashCode();
        }

        // ts is folded to an int by Thrift's TBaseHelper, so two replies with different timestamps
        // can share a hash while equals still tells them apart.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);
        hashCode = hashCode * 8191 + (isSetData() ? 131071 : 524287);
        if (isSetData()) {
            hashCode = hashCode * 8191 + data.hashCode();
        }

        return hashCode;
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
