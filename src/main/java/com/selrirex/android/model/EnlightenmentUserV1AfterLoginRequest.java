/*
 * Request body with an int login_source plus two optional common-parameter objects, compared and
 * hashed by value. Gson fills the fields from the JSON keys named in the annotations, and a null
 * reference means the parameter is absent. The typed equals checks loginSource first, then the two
 * references with a null-aware rule. hashCode folds the same fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1AfterLoginRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Primitive, so it stays 0 when the JSON omits the key and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("login_source")
    public int loginSource;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public EnlightenmentUserV1AfterLoginRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof EnlightenmentUserV1AfterLoginRequest ? this.equals((EnlightenmentUserV1AfterLoginRequest) other) : false;
        }
    }

    public boolean equals(EnlightenmentUserV1AfterLoginRequest other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (this.loginSource != other.loginSource) {
            return false;
        } else {
            boolean thisHasBizParam = this.isSetBizCommonParam();
            boolean otherHasBizParam = other.isSetBizCommonParam();
            // Both null, or both set and equal, lets the check continue. Exactly one null returns
            // false without calling equals on it.
            if (!thisHasBizParam && !otherHasBizParam || thisHasBizParam && otherHasBizParam && this.bizCommonParam.equals(other.bizCommonParam)) {
                boolean thisHasAgwParam = this.isSetAgwCommonParam();
                boolean otherHasAgwParam = other.isSetAgwCommonParam();
                if ((thisHasAgwParam || otherHasAgwParam) && (!thisHasAgwParam || !otherHasAgwParam || !this.agwCommonParam.equals(other.agwCommonParam))) {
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
        // loginSource is added raw, with no presence marker, because an int always has a value.
        // For example, loginSource 2 gives 1*8191+2 = 8193 before the parameter markers are mixed
        // in.
        int result = seed * 8191 + this.loginSource;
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
