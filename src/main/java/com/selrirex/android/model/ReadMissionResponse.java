/*
 * Holds the result of a read-mission call: an error number, an optional tips string and a long
 * timestamp. equals compares them in that order and stops at the first difference. hashCode mixes
 * the same three fields the same way, with null tips hashing apart from empty tips.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ReadMissionResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    /**
     * Has no annotation, so Gson maps the key "ts" by default.
     */
    public long ts;

    public ReadMissionResponse() {
    }

    /**
     * Sends ReadMissionResponse arguments to the typed overload. Null and other types give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ReadMissionResponse) {
            return this.equals((ReadMissionResponse)o);
        } else {
            return false;
        }
    }

    /**
     * errNo is checked first, then tips presence and value, then ts. Two responses with errNo 0
     * and matching tips but different ts are unequal.
     */
    public boolean equals(ReadMissionResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (this.errNo != other.errNo) {
            return false;
        } else {
            boolean this_present_errTips = this.isSetErrTips();
            boolean other_present_errTips = other.isSetErrTips();
            if (this_present_errTips || other_present_errTips) {
                if (!this_present_errTips || !other_present_errTips) {
                    return false;
                }

                if (!this.errTips.equals(other.errTips)) {
                    return false;
                }
            }

            // Equivalent to returning this.ts == other.ts.
            return this.ts != other.ts ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 8191 + this.errNo;
        hash = hash * 8191 + (this.isSetErrTips() ? 131071 : 524287);
        if (this.isSetErrTips()) {
            hash = hash * 8191 + this.errTips.hashCode();
        }

        // The long ts is folded to an int through the Thrift helper before the final mix.
        hash = hash * 8191 + org.apache.thrift.TBaseHelper.hashCode(this.ts);
        return hash;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
