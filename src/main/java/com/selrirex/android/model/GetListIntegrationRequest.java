package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request for an integration list carrying an optional "start_time", an int "is_front" flag, an
 * optional "business_line" and two shared parameter objects. startTime and businessLine are boxed
 * Integer so they can be absent, while isFront is primitive and is always compared by value.
 * equals checks the fields in declaration order and returns at the first mismatch. hashCode
 * follows the same order, adding a presence marker before each nullable field's own hash.
 */
@RpcKeep public class GetListIntegrationRequest implements Serializable {
    /**
     * Null means not sent; isSetStartTime checks this, and null is not the same as 0.
     */
    @SerializedName("start_time")
    public Integer startTime;
    /**
     * A primitive, so an unset is_front is indistinguishable from 0.
     */
    @SerializedName("is_front")
    public int isFront;
    @SerializedName("business_line")
    public Integer businessLine;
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
        if (that instanceof GetListIntegrationRequest)
            return this.equals((GetListIntegrationRequest)that);
        return false;
    }

    public boolean equals(GetListIntegrationRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // Presence must match on both sides before Integer.equals runs; null on both sides counts
        // as equal.
        boolean this_present_startTime = this.isSetStartTime();
        boolean that_present_startTime = that.isSetStartTime();
        if (this_present_startTime || that_present_startTime) {
            if (!(this_present_startTime && that_present_startTime))
                return false;
            if (!this.startTime.equals(that.startTime))
                return false;
        }

        // No presence check is needed because an int cannot be null.
        if (this.isFront != that.isFront)
            return false;

        boolean this_present_businessLine = this.isSetBusinessLine();
        boolean that_present_businessLine = that.isSetBusinessLine();
        if (this_present_businessLine || that_present_businessLine) {
            if (!(this_present_businessLine && that_present_businessLine))
                return false;
            if (!this.businessLine.equals(that.businessLine))
                return false;
        }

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
        
        // Example: startTime 10 gives 1*8191+131071 = 139262, then 139262*8191+10 = 1140695052,
        // since Integer.hashCode is the value itself. A null startTime gives 532478 instead.
        hashCode = hashCode * 8191 + ((isSetStartTime()) ? 131071 : 524287);
        if (isSetStartTime()) 
            hashCode = hashCode * 8191 + startTime.hashCode();

        // isFront is added raw, after the multiply; later multiplies overflow int and wrap
        // silently, which is expected.
        hashCode = hashCode * 8191 + isFront;

        hashCode = hashCode * 8191 + ((isSetBusinessLine()) ? 131071 : 524287);
        if (isSetBusinessLine()) 
            hashCode = hashCode * 8191 + businessLine.hashCode();

        // The marker 131071 for set and 524287 for unset keeps an absent param from hashing like a
        // present one.
        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam()) 
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam()) 
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }

    /**
     * These presence checks are shared by equals and hashCode, so both agree on what counts as
     * unset.
     */
    public boolean isSetStartTime() {
        return this.startTime != null;
    }

    public boolean isSetBusinessLine() {
        return this.businessLine != null;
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
