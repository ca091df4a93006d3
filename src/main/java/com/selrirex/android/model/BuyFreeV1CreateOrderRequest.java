/*
 * Bundles a list of selected integer ids, a selected segment number and two common-parameter
 * objects, each bound to a JSON key by Gson. Unlike the other models alongside it, it implements
 * Cloneable, so clone returns a field-by-field copy. equals and hashCode cover all four fields in
 * declaration order, with null meaning unset for the three reference fields.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration"})
@RpcKeep
public class BuyFreeV1CreateOrderRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    // Equality is order-sensitive, so [1, 2] and [2, 1] make two requests unequal.
    @SerializedName("selected_bizline")
    public List<Integer> selectedBizline;
    // A primitive, so it is 0 when omitted from the payload and is always compared.
    @SerializedName("selected_segment")
    public int selectedSegment;
    // These two keys use capitalized names rather than the snake_case keys of the other fields.
    // BizCommonParam decides its own equality and hash.
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof BuyFreeV1CreateOrderRequest)
            return this.equals((BuyFreeV1CreateOrderRequest) that);
        return false;
    }

    // After the identity shortcut, selectedBizline, bizCommonParam and agwCommonParam each fail
    // when exactly one side is null and otherwise use their own equals. selectedSegment is
    // compared as an int.
    public boolean equals(BuyFreeV1CreateOrderRequest that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_selectedBizline = true && this.isSetSelectedBizline();
        boolean that_present_selectedBizline = true && that.isSetSelectedBizline();
        if (this_present_selectedBizline || that_present_selectedBizline) {
            if (!(this_present_selectedBizline && that_present_selectedBizline))
                return false;
            if (!this.selectedBizline.equals(that.selectedBizline))
                return false;
        }

        boolean this_present_selectedSegment = true;
        boolean that_present_selectedSegment = true;
        if (this_present_selectedSegment || that_present_selectedSegment) {
            if (!(this_present_selectedSegment && that_present_selectedSegment))
                return false;
            if (this.selectedSegment != that.selectedSegment)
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

    @Override
    public int hashCode() {
        // Example: with selectedBizline null and selectedSegment 3, the first step gives 532478.
        // The next step computes 532478*8191 = 4361527298, which wraps to 66560002, and adding 3
        // gives 66560005. The parameter objects' markers and hashes are then added the same way.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetSelectedBizline()) ? 131071 : 524287);
        if (isSetSelectedBizline())
            hashCode = hashCode * 8191 + selectedBizline.hashCode();

        hashCode = hashCode * 8191 + selectedSegment;

        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }

    /**
     * Returns true if field selectedBizline is set (has been asigned a value) and false otherwise
     */
    public boolean isSetSelectedBizline() {
        return this.selectedBizline != null;
    }

    /**
     * Returns true if field bizCommonParam is set (has been asigned a value) and false otherwise
     */
    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    /**
     * Returns true if field agwCommonParam is set (has been asigned a value) and false otherwise
     */
    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    /**
     * {@inheritDoc}
     */
    public Object clone() throws CloneNotSupportedException {
        // Because the class implements Cloneable, Object.clone makes a shallow copy. The list and
        // both parameter objects are shared with the original, so changing the copy's list also
        // changes the original's.
        return super.clone();
    }
}
