/*
 * Models a reply with an int errNo, an errTips string, a long ts and an
 * EnlightenmentUserV1SilentLoginInfo payload. errNo and errTips take their JSON keys from
 * annotations; ts and data use their field names under Gson's default naming. Reference fields
 * compare by presence, then by value. The two primitives always compare directly, so 0 is an
 * ordinary value and cannot be told apart from an unset one.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentUserV1GetSilentLoginInfoResponse implements Serializable {

    @SerializedName("err_no")
    public int errNo;

    @SerializedName("err_tips")
    public String errTips;

    public long ts;

    public EnlightenmentUserV1SilentLoginInfo data;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public EnlightenmentUserV1GetSilentLoginInfoResponse() {
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof EnlightenmentUserV1GetSilentLoginInfoResponse)
            return equals((EnlightenmentUserV1GetSilentLoginInfoResponse) _that);
        return false;
    }

    /**
     * Checks data, errNo, errTips and ts in that order and returns at the first mismatch; the
     * order does not change the result, only how early it stops.
     */
    public boolean equals(EnlightenmentUserV1GetSilentLoginInfoResponse _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        boolean this_present_data = isSetData();
        boolean that_present_data = _that.isSetData();
        if ((this_present_data || that_present_data)) {
            if (!(this_present_data && that_present_data))
                return false;
            if (!this.data.equals(_that.data))
                return false;
        }

        if (this.errNo != _that.errNo) {
            return false;
        }
        boolean this_present_errTips = isSetErrTips();
        boolean that_present_errTips = _that.isSetErrTips();
        if ((this_present_errTips || that_present_errTips)) {
            if (!(this_present_errTips && that_present_errTips))
                return false;
            if (!this.errTips.equals(_that.errTips))
                return false;
        }

        if (this.ts != _that.ts) {
            return false;
        }

        return true;
    }

    /**
     * Mixes fields in the order data, errNo, errTips, ts; reordering the steps changes every hash
     * value, though not equality. errNo is added as is, while ts goes through Thrift's TBaseHelper
     * so the 64-bit value folds into an int. Equal responses hash alike provided the payload's
     * equals and hashCode agree.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData())
            hashCode = hashCode * 8191 + data.hashCode();

        hashCode = hashCode * 8191 + errNo;

        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips())
            hashCode = hashCode * 8191 + errTips.hashCode();

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

        return hashCode;
    }


    public boolean isSetData() {
        return this.data != null;
    }


    public boolean isSetErrTips() {
        return this.errTips != null;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
