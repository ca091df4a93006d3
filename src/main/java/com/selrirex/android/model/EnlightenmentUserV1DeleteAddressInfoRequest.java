/*
 * Request body carrying an address_id string and two optional common-parameter objects, with
 * value-based equals and hashCode. All three fields are references, and each is treated as present
 * exactly when it is non-null. The typed equals is reached from equals(Object) after an instanceof
 * check. It compares addressId, then bizCommonParam, then agwCommonParam, reusing one pair of
 * flags for the last two. hashCode applies the same presence markers and field hashes in that
 * order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1DeleteAddressInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Null means unset. An empty string counts as set, so "" and null give different equals and
     * hashCode results.
     */
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public EnlightenmentUserV1DeleteAddressInfoRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof EnlightenmentUserV1DeleteAddressInfoRequest ? this.equals((EnlightenmentUserV1DeleteAddressInfoRequest) other) : false;
        }
    }

    public boolean equals(EnlightenmentUserV1DeleteAddressInfoRequest other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean thisHasAddressId = this.isSetAddressId();
            boolean otherHasAddressId = other.isSetAddressId();
            // Both null, or both set and String-equal (case-sensitive), continues. One null fails
            // before equals could be called on it.
            if (!thisHasAddressId && !otherHasAddressId || thisHasAddressId && otherHasAddressId && this.addressId.equals(other.addressId)) {
                boolean thisHasParam = this.isSetBizCommonParam();
                boolean otherHasParam = other.isSetBizCommonParam();
                // Fails when either side has the business parameter, unless both have it and they
                // compare equal.
                if ((thisHasParam || otherHasParam) && (!thisHasParam || !otherHasParam || !this.bizCommonParam.equals(other.bizCommonParam))) {
                    return false;
                } else {
                    // The flag pair is reused for the AGW parameter, since the business-parameter
                    // flags are no longer read after the check above.
                    thisHasParam = this.isSetAgwCommonParam();
                    otherHasParam = other.isSetAgwCommonParam();
                    if (!thisHasParam && !otherHasParam || thisHasParam && otherHasParam && this.agwCommonParam.equals(other.agwCommonParam)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int seed = 1;
        // With all three fields null the hash comes from markers alone. First 1*8191+524287 =
        // 532478, then 532478*8191+524287 wraps past int range to 67084289, then one more step
        // mixes in the last marker.
        int result = seed * 8191 + (this.isSetAddressId() ? 131071 : 524287);
        if (this.isSetAddressId()) {
            result = result * 8191 + this.addressId.hashCode();
        }

        result = result * 8191 + (this.isSetBizCommonParam() ? 131071 : 524287);
        if (this.isSetBizCommonParam()) {
            result = result * 8191 + this.bizCommonParam.hashCode();
        }

        result = result * 8191 + (this.isSetAgwCommonParam() ? 131071 : 524287);
        if (this.isSetAgwCommonParam()) {
            result = result * 8191 + this.agwCommonParam.hashCode();
        }

        return result;
    }

    public boolean isSetAddressId() {
        return this.addressId != null;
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
