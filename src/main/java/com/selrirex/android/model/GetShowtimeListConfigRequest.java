/*
 * Request made of two optional parameter objects, bizCommonParam and agwCommonParam, bound by Gson
 * to the keys BizCommonParam and AgwCommonParam. Null means unset for both. equals(Object)
 * forwards to the typed equals, which compares the pair in declaration order. hashCode uses the
 * same presence markers and field hashes, so it agrees with equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetShowtimeListConfigRequest
        implements Serializable {
    /**
     * Fixed at 0, so Java serialization uses this constant instead of an ID computed from the
     * class layout.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // A subclass instance passes this instanceof check and is then compared field by field.
        if (that instanceof GetShowtimeListConfigRequest) {
            return this.equals((GetShowtimeListConfigRequest) that);
        }
        return false;
    }

    public boolean equals(GetShowtimeListConfigRequest that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        boolean this_present_bizCommonParam = this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = that.isSetBizCommonParam();
        // Presence rule: both null match, exactly one null fails, and both set defers to
        // BizCommonParam.equals.
        if ((this_present_bizCommonParam || that_present_bizCommonParam) &&
                 ((!this_present_bizCommonParam || !that_present_bizCommonParam) ||
                 !this.bizCommonParam.equals(that.bizCommonParam))) {
            return false;
        }
        boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
        // The same rule is applied to agwCommonParam; reaching the return below means both fields
        // matched.
        if ((this_present_agwCommonParam || that_present_agwCommonParam) &&
                 ((!this_present_agwCommonParam || !that_present_agwCommonParam) ||
                 !this.agwCommonParam.equals(that.agwCommonParam))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash;
        // Seed 8191 plus 131071 when set or 524287 when null. With bizCommonParam set and
        // agwCommonParam null, the result is (139262*8191 + its hash) * 8191 + 524287, in wrapping
        // int arithmetic.
        hash = 8191 +
                (isSetBizCommonParam() ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hash = hash * 8191 + this.bizCommonParam.hashCode();
        }
        hash = hash * 8191 +
                (isSetAgwCommonParam() ? 131071 : 524287);
        if (isSetAgwCommonParam()) {
            hash = hash * 8191 + this.agwCommonParam.hashCode();
        }
        return hash;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    /**
     * Delegates to Object.clone, with no field copying of its own.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
