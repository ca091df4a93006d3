/*
 * Response envelope holding an "err_no" code, "err_tips" text, a GroupList payload and a long ts.
 * equals compares data first, then errNo, errTips and ts, and hashCode mixes them in the same
 * order. The two object fields use null-aware presence checks, so a missing payload or message is
 * a distinct state rather than an error.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep public class GetGroupListResponse implements Serializable {
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public GroupList data;
    public long ts;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetGroupListResponse)
            return this.equals((GetGroupListResponse)that);
        return false;
    }

    public boolean equals(GetGroupListResponse that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // A response without a payload never equals one with a payload, even when errNo and the
        // other fields match.
        boolean this_present_data = this.isSetData();
        boolean that_present_data = that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data))
                return false;
            if (!this.data.equals(that.data))
                return false;
        }

        if (this.errNo != that.errNo)
            return false;

        boolean this_present_errTips = this.isSetErrTips();
        boolean that_present_errTips = that.isSetErrTips();
        if (this_present_errTips || that_present_errTips) {
            if (!(this_present_errTips && that_present_errTips))
                return false;
            if (!this.errTips.equals(that.errTips))
                return false;
        }

        if (this.ts != that.ts)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData()) 
            hashCode = hashCode * 8191 + data.hashCode();

        // The int code is added as is; a negative code just lowers the running value before the
        // next multiply.
        hashCode = hashCode * 8191 + errNo;

        // Reordering these steps changes every hash value, though that is harmless as long as
        // equals still agrees.
        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips()) 
            hashCode = hashCode * 8191 + errTips.hashCode();

        // TBaseHelper folds the 64-bit ts into an int before it is mixed in.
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
