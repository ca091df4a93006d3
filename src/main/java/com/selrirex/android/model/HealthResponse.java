/*
 * Bundles a HealthData payload, an int error code, an error text and a long ts, with value
 * equality and hashing. The object fields data and errTips count as unset when null, while errNo
 * and ts are primitives compared by value, so a default 0 behaves exactly like an explicit 0.
 * equals and hashCode walk data, errNo, errTips, ts in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class HealthResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public HealthData data;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;

    public HealthResponse() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof HealthResponse)
            return this.equals((HealthResponse)that);
        return false;
    }

    public boolean equals(HealthResponse that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_data = true && this.isSetData();
        boolean that_present_data = true && that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data))
                return false;
            // that.data has static type HealthData, so this calls the typed HealthData.equals
            // overload, which compares msg.
            if (!this.data.equals(that.data))
                return false;
        }

        // Compared by value with no presence step, since an int is never null.
        if (this.errNo != that.errNo)
            return false;

        boolean this_present_errTips = true && this.isSetErrTips();
        boolean that_present_errTips = true && that.isSetErrTips();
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
        // Each optional field contributes a presence marker, then its value when set
        int hashCode = 1;

        hashCode = hashCode * 8191 + (isSetData() ? 131071 : 524287);
        if (isSetData())
            hashCode = hashCode * 8191 + data.hashCode();

        // errNo is added raw with no presence marker; an error code of 0 and an unassigned one
        // contribute the same.
        hashCode = hashCode * 8191 + errNo;

        hashCode = hashCode * 8191 + (isSetErrTips() ? 131071 : 524287);
        if (isSetErrTips())
            hashCode = hashCode * 8191 + errTips.hashCode();

        // TBaseHelper.hashCode from Apache Thrift reduces the 64-bit ts to an int before it is
        // mixed in.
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
