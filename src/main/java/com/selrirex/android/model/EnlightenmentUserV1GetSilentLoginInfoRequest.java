/*
 * Carries a BizCommonParam and an AgwCommonParam under the JSON keys that the Gson annotations
 * name, and gives the pair value semantics. Equality and hashing both go through the isSet
 * methods, so a null field counts as absent. Two absent fields match, one absent and one present
 * never do, and present fields defer to their own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1GetSilentLoginInfoRequest implements Serializable {

    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    /**
     * Stream identifier for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public EnlightenmentUserV1GetSilentLoginInfoRequest() {
    }

    /**
     * Routes any object that passes instanceof, subclasses included, to the typed overload; null
     * and other types give false.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof EnlightenmentUserV1GetSilentLoginInfoRequest)
            return equals((EnlightenmentUserV1GetSilentLoginInfoRequest) _that);
        return false;
    }

    public boolean equals(EnlightenmentUserV1GetSilentLoginInfoRequest _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        boolean this_present_bizCommonParam = isSetBizCommonParam();
        boolean that_present_bizCommonParam = _that.isSetBizCommonParam();
        // Entered only when at least one side is set. The next check rejects the one-sided case
        // before the dereference below, so a null field on either side cannot throw.
        if ((this_present_bizCommonParam || that_present_bizCommonParam)) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(_that.bizCommonParam))
                return false;
        }

        boolean this_present_agwCommonParam = isSetAgwCommonParam();
        boolean that_present_agwCommonParam = _that.isSetAgwCommonParam();
        if ((this_present_agwCommonParam || that_present_agwCommonParam)) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam))
                return false;
            if (!this.agwCommonParam.equals(_that.agwCommonParam))
                return false;
        }

        return true;
    }

    /**
     * Each step multiplies by 8191 and adds 131071 for a set field or 524287 for a null one, then
     * the field's own hash when set. With both fields null: 1*8191+524287 = 532478, then
     * 532478*8191+524287 = 4362051585, which wraps in int arithmetic to 67084289.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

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
