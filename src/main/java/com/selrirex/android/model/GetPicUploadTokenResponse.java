/*
 * Response envelope carrying a timestamp ts, an error number errNo, optional error text errTips
 * and an optional PicUploadToken in data. Gson binds errNo and errTips to err_no and err_tips,
 * while ts and data keep their field names. The typed equals checks data, errNo, errTips and ts in
 * that order and returns false at the first difference. hashCode folds the same four fields in the
 * same order. Null data or errTips count as unset, whereas the primitive errNo and ts are always
 * compared by value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetPicUploadTokenResponse
        implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public long ts;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    /**
     * Optional payload; null means unset for both equals and hashCode.
     */
    public PicUploadToken data;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetPicUploadTokenResponse) {
            return this.equals((GetPicUploadTokenResponse) that);
        }
        return false;
    }

    public boolean equals(GetPicUploadTokenResponse that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        boolean this_present_data = this.isSetData();
        boolean that_present_data = that.isSetData();
        // Both null is a match and one null is a mismatch; PicUploadToken.equals runs only when
        // both sides are set.
        if ((this_present_data || that_present_data) &&
                 ((!this_present_data || !that_present_data) ||
                 !this.data.equals(that.data))) {
            return false;
        }
        // Primitives have no unset state, so both flags are fixed true and the test reduces to
        // comparing the two errNo values.
        boolean this_present_errNo = true;
        boolean that_present_errNo = true;
        if ((this_present_errNo || that_present_errNo) &&
                 ((!this_present_errNo || !that_present_errNo) ||
                 this.errNo != that.errNo)) {
            return false;
        }
        boolean this_present_errTips = this.isSetErrTips();
        boolean that_present_errTips = that.isSetErrTips();
        // Compared with String.equals, so differences in case or whitespace make two responses
        // unequal.
        if ((this_present_errTips || that_present_errTips) &&
                 ((!this_present_errTips || !that_present_errTips) ||
                 !this.errTips.equals(that.errTips))) {
            return false;
        }
        boolean this_present_ts = true;
        boolean that_present_ts = true;
        if ((this_present_ts || that_present_ts) &&
                 ((!this_present_ts || !that_present_ts) ||
                 this.ts != that.ts)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash;
        // Each step multiplies the running value by 8191 and adds, wrapping on int overflow.
        // Changing the order changes every hash, but equal objects still agree.
        hash = 8191 +
                (isSetData() ? 131071 : 524287);
        if (isSetData()) {
            hash = hash * 8191 + this.data.hashCode();
        }
        hash = hash * 8191 +
                this.errNo;
        hash = hash * 8191 +
                (isSetErrTips() ? 131071 : 524287);
        if (isSetErrTips()) {
            hash = hash * 8191 + this.errTips.hashCode();
        }
        // Thrift's TBaseHelper reduces the 64-bit ts to an int before it is mixed in, so two
        // timestamps that differ in any bit still feed different inputs into this step.
        hash = hash * 8191 + TBaseHelper.
                hashCode(this.ts);
        return hash;
    }

    /**
     * True for any non-null token; its contents are not examined.
     */
    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
