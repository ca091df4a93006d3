/*
 * Request body holding only two optional common-parameter objects, compared and hashed by value.
 * equals(Object) rejects null and other types. The typed equals then compares bizCommonParam and
 * agwCommonParam with the same null-aware rule. hashCode adds a presence marker for each field and
 * the field's own hash when it is set.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1GetAddressListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    /**
     * Leaves both parameters null, so a fresh instance equals any other instance whose two
     * parameters are also null.
     */
    public EnlightenmentUserV1GetAddressListRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof EnlightenmentUserV1GetAddressListRequest ? this.equals((EnlightenmentUserV1GetAddressListRequest) other) : false;
        }
    }

    public boolean equals(EnlightenmentUserV1GetAddressListRequest other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean thisHasParam = this.isSetBizCommonParam();
            boolean otherHasParam = other.isSetBizCommonParam();
            // Both null, or both set and equal, continues to the second field. Exactly one null
            // returns false.
            if (!thisHasParam && !otherHasParam || thisHasParam && otherHasParam && this.bizCommonParam.equals(other.bizCommonParam)) {
                // The same flag pair is reused for the AGW parameter once the business-parameter
                // check has passed.
                thisHasParam = this.isSetAgwCommonParam();
                otherHasParam = other.isSetAgwCommonParam();
                // Fails when exactly one side has the parameter, or both have it and their equals
                // returns false.
                if ((thisHasParam || otherHasParam) && (!thisHasParam || !otherHasParam || !this.agwCommonParam.equals(other.agwCommonParam))) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int seed = 1;
        // All-null example: 1*8191+524287 = 532478. Then 532478*8191+524287 overflows and wraps to
        // 67084289, the hash that every instance with both fields null shares.
        int result = seed * 8191 + (this.isSetBizCommonParam() ? 131071 : 524287);
        if (this.isSetBizCommonParam()) {
            result = result * 8191 + this.bizCommonParam.hashCode();
        }

        result = result * 8191 + (this.isSetAgwCommonParam() ? 131071 : 524287);
        if (this.isSetAgwCommonParam()) {
            result = result * 8191 + this.agwCommonParam.hashCode();
        }

        return result;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
