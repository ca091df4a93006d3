/*
 * Bundles two nested parameter objects, read from the JSON keys BizCommonParam and AgwCommonParam,
 * and defines equality and hashing by delegating to those objects. Either may be null, and null is
 * treated as unset rather than as an error.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class PingRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * These JSON keys keep their capitalized form, unlike the snake_case keys used by the
     * neighbouring models.
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    private static Class fieldTypeClassRef = FieldType.class;

    public PingRequest() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PingRequest) {
            return this.equals((PingRequest) that);
        }
        return false;
    }

    /**
     * Each nested object matches when both sides are null, or both are present and their own
     * equals returns true; the result therefore depends on how BizCommonParam and AgwCommonParam
     * define equality.
     */
    public boolean equals(PingRequest that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        boolean this_present_bizCommonParam = this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!this_present_bizCommonParam || !that_present_bizCommonParam) {
                return false;
            }
            if (!this.bizCommonParam.equals(that.bizCommonParam)) {
                return false;
            }
        }

        boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
        if (this_present_agwCommonParam || that_present_agwCommonParam) {
            if (!this_present_agwCommonParam || !that_present_agwCommonParam) {
                return false;
            }
            if (!this.agwCommonParam.equals(that.agwCommonParam)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds a presence marker and, when set, each nested object's hashCode in the same order
        // equals checks them, so the result is only as stable as the nested types' own hashCode.
        int result = 1;

        result = result * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            result = result * 8191 + bizCommonParam.hashCode();
        }

        result = result * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam()) {
            result = result * 8191 + agwCommonParam.hashCode();
        }

        return result;
    }

    /**
     * Returns true if field bizCommonParam is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBizCommonParam() {
        // Null is the only unset state; no separate flag tracks whether the field was ever
        // assigned.
        return this.bizCommonParam != null;
    }

    /**
     * Returns true if field agwCommonParam is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
