/*
 * Holds a ping reply: a timestamp, an optional PingData payload, an error number and an optional
 * error text, the last two under the Gson keys err_no and err_tips. equals and hashCode cover all
 * four fields, with the payload compared and hashed through PingData's own methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@SuppressWarnings("all")
@RpcKeep
public class PingResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    public long ts;
    public PingData data;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;

    private static Class fieldTypeClassRef = FieldType.class;

    public PingResponse() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PingResponse) {
            return this.equals((PingResponse) that);
        }
        return false;
    }

    /**
     * The check order is data, errNo, errTips and finally ts, not the declaration order; the first
     * mismatch returns false. A null payload matches only another null payload.
     */
    public boolean equals(PingResponse that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        boolean this_present_data = this.isSetData();
        boolean that_present_data = that.isSetData();
        if (this_present_data || that_present_data) {
            if (!this_present_data || !that_present_data) {
                return false;
            }
            if (!this.data.equals(that.data)) {
                return false;
            }
        }

        if (this.errNo != that.errNo) {
            return false;
        }

        boolean this_present_errTips = this.isSetErrTips();
        boolean that_present_errTips = that.isSetErrTips();
        if (this_present_errTips || that_present_errTips) {
            if (!this_present_errTips || !that_present_errTips) {
                return false;
            }
            if (!this.errTips.equals(that.errTips)) {
                return false;
            }
        }

        if (this.ts != that.ts) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes data, errNo, errTips and ts in the same order equals compares them; errNo is
        // added as is, and the long ts goes through TBaseHelper to become an int.
        int result = 1;

        // When data is set its hash comes from PingData.hashCode, which itself starts at 1 and
        // marks whether uid is set.
        result = result * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData()) {
            result = result * 8191 + data.hashCode();
        }

        result = result * 8191 + errNo;

        result = result * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips()) {
            result = result * 8191 + errTips.hashCode();
        }

        result = result * 8191 + TBaseHelper.hashCode(ts);

        return result;
    }

    /**
     * Returns true if field data is set (has been assigned a value) and false otherwise
     */
    public boolean isSetData() {
        // Set means non-null; a PingData whose uid is null still counts as set.
        return this.data != null;
    }

    /**
     * Returns true if field errTips is set (has been assigned a value) and false otherwise
     */
    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
