/*
 * Result envelope for an address list, holding an optional data payload, an int error number, an
 * optional error text and a long ts. The typed equals, reached through equals(Object) after a type
 * check, compares data, errNo, errTips and ts in that order and returns on the first difference.
 * hashCode mixes the same values in the same order, marking each reference field with 131071 when
 * set or 524287 when null and folding the long through TBaseHelper.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentUserV1GetAddressListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public EnlightenmentUserV1AddressList data;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;

    public EnlightenmentUserV1GetAddressListResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof EnlightenmentUserV1GetAddressListResponse ? this.equals((EnlightenmentUserV1GetAddressListResponse) other) : false;
        }
    }

    public boolean equals(EnlightenmentUserV1GetAddressListResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean thisHasField = this.isSetData();
            boolean otherHasField = other.isSetData();
            // The presence flags guard the nested equals call. Both null matches, and one null
            // against one set fails.
            if (!thisHasField && !otherHasField || thisHasField && otherHasField && this.data.equals(other.data)) {
                if (this.errNo != other.errNo) {
                    return false;
                } else {
                    thisHasField = this.isSetErrTips();
                    otherHasField = other.isSetErrTips();
                    // Inverted form of the same rule. An empty errTips is set, so it never equals
                    // a null one.
                    if ((thisHasField || otherHasField) && (!thisHasField || !otherHasField || !this.errTips.equals(other.errTips))) {
                        return false;
                    } else {
                        // Reached only when data, errNo and errTips all match, so ts settles the
                        // result.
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

        // errNo is added raw, since a primitive has no absent state. errNo 0 still multiplies the
        // running value by 8191.
        result = result * 8191 + this.errNo;
        result = result * 8191 + (this.isSetErrTips() ? 131071 : 524287);
        if (this.isSetErrTips()) {
            result = result * 8191 + this.errTips.hashCode();
        }

        // TBaseHelper.hashCode folds the 64-bit ts into an int for the final step.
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
