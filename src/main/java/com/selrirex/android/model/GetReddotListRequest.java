/*
 * Request carrying an int reddotType plus optional bizCommonParam and agwCommonParam objects; Gson
 * maps reddotType to reddot_type. The typed equals compares reddotType by value, then each param
 * object under the null-means-unset rule. hashCode mixes the same three fields in that order.
 * equals(Object) only forwards to the typed overload after a null check and an instanceof check.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetReddotListRequest
        implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Primitive, so it always takes part in equals and hashCode; 0 is an ordinary value, not an
     * unset marker.
     */
    @SerializedName("reddot_type")
    public int reddotType;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetReddotListRequest) {
            return this.equals((GetReddotListRequest) that);
        }
        return false;
    }

    public boolean equals(GetReddotListRequest that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // The flags are fixed true because an int cannot be unset, so a differing reddotType
        // returns false before either param object is compared.
        boolean this_present_reddotType = true;
        boolean that_present_reddotType = true;
        if ((this_present_reddotType || that_present_reddotType) &&
                 ((!this_present_reddotType || !that_present_reddotType) ||
                 this.reddotType != that.reddotType)) {
            return false;
        }
        boolean this_present_bizCommonParam = this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = that.isSetBizCommonParam();
        // Both unset matches and one unset does not; BizCommonParam.equals is reached only when
        // both sides are non-null.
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
        // Starts from 8191+reddotType with no marker, since an int has no null state. With
        // reddotType 2 and both params null, this gives 8193, then 8193*8191+524287=67633150. The
        // next step multiplies that by 8191 and adds 524287 in wrapping int arithmetic.
        hash = 8191 +
                this.reddotType;
        hash = hash * 8191 +
                (isSetBizCommonParam() ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hash = hash * 8191 + this.bizCommonParam.hashCode();
        }
        // Null gets the marker 524287 and non-null gets 131071 followed by the object's own hash,
        // keeping hashCode in step with the presence rule in equals.
        hash = hash * 8191 +
                (isSetAgwCommonParam() ? 131071 : 524287);
        if (isSetAgwCommonParam()) {
            hash = hash * 8191 + this.agwCommonParam.hashCode();
        }
        return hash;
    }

    /**
     * True when non-null; the object's contents are not examined.
     */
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
