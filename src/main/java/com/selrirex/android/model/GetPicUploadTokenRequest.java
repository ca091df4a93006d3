/*
 * Request object holding two optional parameter objects, bizCommonParam and agwCommonParam, which
 * Gson binds to the JSON keys BizCommonParam and AgwCommonParam. A null field counts as unset.
 * equals(Object) narrows to the typed equals, which compares the two fields in declaration order
 * using the isSet checks. hashCode mixes the same presence flags and field hashes in the same
 * order, so equal objects hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetPicUploadTokenRequest
        implements Serializable {
    /**
     * Pinned to 0 so that Java serialization does not derive an ID from the class shape; adding or
     * removing fields leaves it unchanged.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    /**
     * Only an instance of this class or a subclass can be equal; any other type, or null, gives
     * false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetPicUploadTokenRequest) {
            return this.equals((GetPicUploadTokenRequest) that);
        }
        return false;
    }

    public boolean equals(GetPicUploadTokenRequest that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        boolean this_present_bizCommonParam = this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = that.isSetBizCommonParam();
        // Both unset counts as a match and exactly one set is a mismatch; only when both are set
        // is BizCommonParam.equals called, so an unset field never raises a NullPointerException.
        if ((this_present_bizCommonParam || that_present_bizCommonParam) &&
                 ((!this_present_bizCommonParam || !that_present_bizCommonParam) ||
                 !this.bizCommonParam.equals(that.bizCommonParam))) {
            return false;
        }
        boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
        if ((this_present_agwCommonParam || that_present_agwCommonParam) &&
                 ((!this_present_agwCommonParam || !that_present_agwCommonParam) ||
                 !this.agwCommonParam.equals(that.agwCommonParam))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash;
        // Seed 8191 plus a marker (131071 when set, 524287 when null), so a null field still
        // shapes the hash. With both fields null: 8191+524287=532478, then 532478*8191+524287
        // wraps in int arithmetic to 67084289.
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
     * Delegates entirely to Object.clone and does no per-field copying of its own.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
