/*
 * Response envelope holding an "err_no" code, "err_tips" text, a "Data" payload and a long ts.
 * equals compares data first, then errNo, errTips and ts, and hashCode mixes them in that same
 * order. The two object fields get null-aware presence checks, so a missing payload or message is
 * its own state.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep public class GetListIntegrationResponse implements Serializable {
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    /**
     * The JSON key is capitalized "Data", so a lowercase "data" key would not fill this field.
     */
    @SerializedName("Data")
    public CourseListIntegrationData data;
    /**
     * With no annotation, Gson uses the field name "ts".
     */
    public long ts;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetListIntegrationResponse)
            return this.equals((GetListIntegrationResponse)that);
        return false;
    }

    public boolean equals(GetListIntegrationResponse that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // A response without a payload never equals one with a payload, even if the error fields
        // match.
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
            // errTips is compared with String.equals only after both sides are known to be
            // non-null.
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
        
        // A missing payload adds 524287 here, and a present one adds 131071 followed by the
        // payload's own hash.
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData()) 
            hashCode = hashCode * 8191 + data.hashCode();

        hashCode = hashCode * 8191 + errNo;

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
