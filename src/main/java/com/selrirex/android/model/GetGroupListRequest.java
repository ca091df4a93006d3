/*
 * Request carrying an int "group_feature" and two shared parameter objects, with field-by-field
 * equality and hashing. The int is compared and hashed by value. Each object field follows a
 * presence rule: null on one side and non-null on the other is unequal, and null on both sides is
 * equal. hashCode walks the fields in the same order as equals, folding each into a running int
 * that is multiplied by 8191 before every step.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep public class GetGroupListRequest implements Serializable {
    @SerializedName("group_feature")
    public int groupFeature;
    /**
     * Null means the parameter is not sent; isSetBizCommonParam and isSetAgwCommonParam read that
     * state.
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetGroupListRequest)
            return this.equals((GetGroupListRequest)that);
        return false;
    }

    public boolean equals(GetGroupListRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // The primitive check comes first, so a mismatch returns before the nested equals calls
        // run.
        if (this.groupFeature != that.groupFeature)
            return false;

        boolean this_present_bizCommonParam = this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(that.bizCommonParam))
                return false;
        }

        boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
        if (this_present_agwCommonParam || that_present_agwCommonParam) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam))
                return false;
            if (!this.agwCommonParam.equals(that.agwCommonParam))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        // Example: groupFeature 2 gives 1*8191+2 = 8193. With both params null, the next step
        // gives 8193*8191+524287 = 67633150. The next multiply overflows int and wraps silently;
        // only agreement with equals matters.
        hashCode = hashCode * 8191 + groupFeature;

        // 131071 for set and 524287 for unset separate a present param from an absent one before
        // its own hash is added.
        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam()) 
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam()) 
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
