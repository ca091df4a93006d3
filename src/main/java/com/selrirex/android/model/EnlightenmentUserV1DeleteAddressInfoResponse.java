/*
 * Result envelope with an int error number, an optional error text and a long ts, and no payload
 * field. equals compares errNo, then errTips by the null-aware rule, then ts. hashCode mixes the
 * same three values in the same order, using presence markers for errTips and TBaseHelper for the
 * long.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentUserV1DeleteAddressInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;

    public EnlightenmentUserV1DeleteAddressInfoResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof EnlightenmentUserV1DeleteAddressInfoResponse ? this.equals((EnlightenmentUserV1DeleteAddressInfoResponse) other) : false;
        }
    }

    public boolean equals(EnlightenmentUserV1DeleteAddressInfoResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (this.errNo != other.errNo) {
            return false;
        } else {
            boolean thisHasErrTips = this.isSetErrTips();
            boolean otherHasErrTips = other.isSetErrTips();
            // Both null, or both equal, passes; only then is ts compared. An empty errTips is set
            // and so differs from a null one.
            if (!thisHasErrTips && !otherHasErrTips || thisHasErrTips && otherHasErrTips && this.errTips.equals(other.errTips)) {
                return this.ts == other.ts;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int seed = 1;
        // errNo enters raw. For example, errNo 0 leaves 8191 here, and a negative errNo simply
        // lowers the sum.
        int result = seed * 8191 + this.errNo;
        result = result * 8191 + (this.isSetErrTips() ? 131071 : 524287);
        if (this.isSetErrTips()) {
            result = result * 8191 + this.errTips.hashCode();
        }

        // Folds the 64-bit ts into an int so it can join the running hash.
        result = result * 8191 + TBaseHelper.hashCode(this.ts);
        return result;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
