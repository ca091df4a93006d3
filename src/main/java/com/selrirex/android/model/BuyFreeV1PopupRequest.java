/*
 * Carries the two common parameter blocks and an int bizline for a popup call. Gson maps the
 * blocks from their capitalised keys and bizline from its own field name. The typed equals checks
 * bizline first, then each block, treating a null block as absent. hashCode mixes the same three
 * fields in the same order, so requests that compare equal always hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BuyFreeV1PopupRequest implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    /**
     * As an int, this field defaults to 0 when the key is missing from the input. It has no absent
     * state, so equals and hashCode always use it.
     */
    public int bizline;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1PopupRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1PopupRequest) {
            return this.equals((BuyFreeV1PopupRequest) other);
        }
        return false;
    }

    /**
     * The comparison order does not change the result, only which mismatch ends the check first.
     * Two requests with both blocks null and the same bizline are equal.
     */
    public boolean equals(BuyFreeV1PopupRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        // Both flags are constant true, so this block is a direct bizline comparison.
        boolean this_present_bizline = true;
        boolean that_present_bizline = true;
        if (this_present_bizline || that_present_bizline) {
            if (!(this_present_bizline && that_present_bizline))
                return false;
            if (this.bizline != that.bizline)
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
        // bizline is added with no presence marker. Example: bizline 2 gives 1*8191+2 = 8193
        // before the markers for the two blocks are mixed in.
        hashCode = hashCode * 8191 + bizline;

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
     * equals and hashCode use this non-null test before calling methods on the block.
     */
    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

}
