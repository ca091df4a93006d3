/*
 * Carries the reply of the payment-result query: an error number, optional error tips, a long ts
 * and an optional EnlightenmentTradeBuyV1GetPayResultData payload. equals compares the four fields
 * in declaration order, with null references meaning absent, and hashCode mixes them in that
 * order. The payload's own equals and hashCode, shown above, extend the comparison down to status,
 * the welfares list and the other result fields.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentTradeBuyV1GetPayResultResponse implements Serializable {

    private final static long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * A missing err_no key leaves errNo at 0, and that value takes part in equals and hashCode
     * like any other.
     */
    @SerializedName(value = "err_no")
    public int errNo;
    @SerializedName(value = "err_tips")
    public String errTips;
    public long ts;
    /**
     * data is the seven-field payment result type, so two replies are equal only if all of those
     * fields also match.
     */
    public EnlightenmentTradeBuyV1GetPayResultData data;

    public EnlightenmentTradeBuyV1GetPayResultResponse() {
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof EnlightenmentTradeBuyV1GetPayResultResponse) {
            return this.equals((EnlightenmentTradeBuyV1GetPayResultResponse) _that);
        }
        return false;
    }

    /**
     * Returns false as soon as one field differs, checking errNo first and data last.
     */
    public boolean equals(EnlightenmentTradeBuyV1GetPayResultResponse _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // errNo can never be absent, so the presence test is constant and only the value
        // comparison decides.
        boolean this_present_errNo = true;

        boolean that_present_errNo = true;
        if (this_present_errNo || that_present_errNo) {
            if (!(this_present_errNo && that_present_errNo)) {
                return false;
            }
            if (this.errNo != _that.errNo) {
                return false;
            }
        }
        // errTips that is null on both sides matches, while null on one side against text on the
        // other does not.
        boolean this_present_errTips = true && this.isSetErrTips();
        boolean that_present_errTips = true && _that.isSetErrTips();
        if (this_present_errTips || that_present_errTips) {
            if (!(this_present_errTips && that_present_errTips)) {
                return false;
            }
            if (!this.errTips.equals(_that.errTips)) {
                return false;
            }
        }
        // ts is compared with !=, so any difference in the long value makes the replies unequal.
        boolean this_present_ts = true;

        boolean that_present_ts = true;
        if (this_present_ts || that_present_ts) {
            if (!(this_present_ts && that_present_ts)) {
                return false;
            }
            if (this.ts != _that.ts) {
                return false;
            }
        }
        // The payload's equals returns false on the first mismatch among its own seven fields.
        boolean this_present_data = true && this.isSetData();
        boolean that_present_data = true && _that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data)) {
                return false;
            }
            if (!this.data.equals(_that.data)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Seeded with 1, each field multiplies the running value by 8191 before adding its part,
     * wrapping on overflow.
     */
    public int hashCode() {
        int hashCode = 1;

        // With errNo 3, the first step gives 1*8191+3 = 8194.
        hashCode = hashCode * 8191 + errNo;

        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips())
            hashCode = hashCode * 8191 + errTips.hashCode();

        // The long is reduced to an int by Thrift's TBaseHelper before it is added.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData())
            hashCode = hashCode * 8191 + data.hashCode();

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
