/*
 * Carries a msg string and a BizCommonParam value, the latter under the JSON key "BizCommonParam",
 * with equality and hashing that treat each null field as unset. equals checks msg, then
 * bizCommonParam, and returns false at the first difference; hashCode mixes the same fields in the
 * same order, adding a presence marker before each set value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class HealthRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String msg;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    public HealthRequest() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof HealthRequest)
            return this.equals((HealthRequest)that);
        return false;
    }

    /**
     * For each field, both null matches, one null against a non-null fails, and two non-nulls must
     * be equal by the field type's equals.
     */
    public boolean equals(HealthRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_msg = true && this.isSetMsg();
        boolean that_present_msg = true && that.isSetMsg();
        if (this_present_msg || that_present_msg) {
            if (!(this_present_msg && that_present_msg))
                return false;
            if (!this.msg.equals(that.msg))
                return false;
        }

        boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = true && that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(that.bizCommonParam))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each optional field contributes a presence marker, then its value when set
        int hashCode = 1;

        hashCode = hashCode * 8191 + (isSetMsg() ? 131071 : 524287);
        if (isSetMsg())
            hashCode = hashCode * 8191 + msg.hashCode();

        // Adds 131071 when bizCommonParam is set or 524287 when null, then the object's hash only
        // when set, so a null value is never dereferenced.
        hashCode = hashCode * 8191 + (isSetBizCommonParam() ? 131071 : 524287);
        if (isSetBizCommonParam())
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        return hashCode;
    }

    public boolean isSetMsg() {
        return this.msg != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
