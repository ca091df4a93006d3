/*
 * Request body for creating an order: a selected segment, a list of selected bizline values and
 * two shared parameter objects, with Gson names taken from the annotations. equals and hashCode
 * treat a null reference field as unset. Two requests match only when each such field is unset on
 * both sides or equal on both, and selectedSegment, a primitive, is always compared. clone is the
 * shallow Object clone, so a copy shares the list and parameter objects.
 */
package com.selrirex.android.ext;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.selrirex.android.model.AgwCommonParam;
import com.selrirex.android.model.BizCommonParam;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BuyFreeV1CreateOrderRequestTemp implements Serializable, Cloneable {
    /**
     * Holds a reference to FieldType; nothing else in this class reads it.
     */
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;

    @SerializedName("selected_segment")
    public int selectedSegment;

    @SerializedName("selected_bizline")
    public List<Integer> selectedBizline;

    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    @Override
    public boolean equals(Object that) {
        // A null or any other type is never equal; otherwise the typed overload decides.
        if (that == null) {
            return false;
        }
        if (that instanceof BuyFreeV1CreateOrderRequestTemp) {
            return this.equals((BuyFreeV1CreateOrderRequestTemp) that);
        }
        return false;
    }

    /**
     * Called directly with null, this overload also returns false rather than throwing.
     */
    public boolean equals(BuyFreeV1CreateOrderRequestTemp that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        boolean this_present_selectedBizline = this.isSetSelectedBizline();
        boolean that_present_selectedBizline = that.isSetSelectedBizline();
        // If either side has the list, both must have it and the lists must be equal; if neither
        // has it, the field is skipped.
        if (this_present_selectedBizline || that_present_selectedBizline) {
            if (!(this_present_selectedBizline && that_present_selectedBizline)) {
                return false;
            }
            if (!this.selectedBizline.equals(that.selectedBizline)) {
                return false;
            }
        }

        if (this.selectedSegment != that.selectedSegment) {
            return false;
        }

        boolean this_present_bizCommonParam = this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam)) {
                return false;
            }
            if (!this.bizCommonParam.equals(that.bizCommonParam)) {
                return false;
            }
        }

        boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
        if (this_present_agwCommonParam || that_present_agwCommonParam) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam)) {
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
        int hashCode = 1;

        // Each optional field first folds in 131071 when set or 524287 when unset, then its own
        // hash only when set. An unset field and a set field whose hash is zero therefore still
        // hash apart. The int arithmetic may overflow and wrap, which still yields a usable hash.
        hashCode = hashCode * 8191 + ((isSetSelectedBizline()) ? 131071 : 524287);
        if (isSetSelectedBizline()) {
            hashCode = hashCode * 8191 + selectedBizline.hashCode();
        }

        hashCode = hashCode * 8191 + selectedSegment;

        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam()) {
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();
        }

        return hashCode;
    }

    /**
     * Set means non-null, so an empty list still counts as set and takes part in equals.
     */
    public boolean isSetSelectedBizline() {
        return this.selectedBizline != null;
    }


    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The base Object clone succeeds because the class implements Cloneable, and it copies
        // field references without duplicating what they point to.
        return super.clone();
    }
}
