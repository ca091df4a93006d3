/*
 * Carries the two common parameter blocks that go with a get-course call, and nothing else.
 * Equality and hashing go field by field in declaration order and treat a null block as absent.
 * The typed equals returns false as soon as one side has a block the other lacks, or the two
 * blocks differ. hashCode adds a presence marker before each block's own hash, which keeps it
 * consistent with that equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BuyFreeV1GetCourseRequest implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The JSON key keeps the capitalised form "BizCommonParam", unlike the snake_case keys of the
     * reply classes.
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1GetCourseRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1GetCourseRequest) {
            return this.equals((BuyFreeV1GetCourseRequest) other);
        }
        return false;
    }

    /**
     * Checking identity first lets an object equal itself without visiting fields; two requests
     * with both blocks null are equal.
     */
    public boolean equals(BuyFreeV1GetCourseRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = true && that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(that.bizCommonParam))
                return false;
        }

        boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = true && that.isSetAgwCommonParam();
        if (this_present_agwCommonParam || that_present_agwCommonParam) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam))
                return false;
            if (!this.agwCommonParam.equals(that.agwCommonParam))
                return false;
        }

        return true;
    }

    public int hashCode() {

        int hashCode = 1;
        // Each block adds one of two markers before its own hash. With both blocks null the result
        // is (1*8191+524287)*8191+524287, computed in wrapping int arithmetic.
        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Not all fields are deep copied
        return super.clone();
    }

    /**
     * Non-null is the only presence rule here; equals and hashCode call methods on a block only
     * after this returns true.
     */
    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

}
