/*
 * Result envelope holding an optional data payload, an int error number, an optional error text
 * and a long ts. equals(Object) checks the type and defers to the typed equals. That method
 * compares data, errNo, errTips and ts in that order and returns at the first difference. hashCode
 * mixes the same four values in the same order, using 131071/524287 presence markers for the two
 * reference fields and TBaseHelper to fold the long.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentUserV1AfterLoginResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public EnlightenmentUserV1AfterLogin data;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;

    public EnlightenmentUserV1AfterLoginResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof EnlightenmentUserV1AfterLoginResponse ? this.equals((EnlightenmentUserV1AfterLoginResponse) other) : false;
        }
    }

    public boolean equals(EnlightenmentUserV1AfterLoginResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean thisHasData = this.isSetData();
            boolean otherHasData = other.isSetData();
            // A response with data never equals one without it, even when every other field
            // matches.
            if (!thisHasData && !otherHasData || thisHasData && otherHasData && this.data.equals(other.data)) {
                if (this.errNo != other.errNo) {
                    return false;
                } else {
                    boolean thisHasErrTips = this.isSetErrTips();
                    boolean otherHasErrTips = other.isSetErrTips();
                    // errTips is present exactly when non-null, so an empty string counts as set
                    // and differs from null.
                    if ((thisHasErrTips || otherHasErrTips) && (!thisHasErrTips || !otherHasErrTips || !this.errTips.equals(other.errTips))) {
                        return false;
                    } else {
                        // ts decides only after data, errNo and errTips have all matched.
                        return this.ts == other.ts;
                    }
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int seed = 1;
        int result = seed * 8191 + (this.isSetData() ? 131071 : 524287);
        if (this.isSetData()) {
            result = result * 8191 + this.data.hashCode();
        }

        result = result * 8191 + this.errNo;
        result = result * 8191 + (this.isSetErrTips() ? 131071 : 524287);
        if (this.isSetErrTips()) {
            result = result * 8191 + this.errTips.hashCode();
        }

        // TBaseHelper.hashCode folds the 64-bit ts into an int before it is mixed in.
        result = result * 8191 + TBaseHelper.hashCode(this.ts);
        return result;
    }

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
