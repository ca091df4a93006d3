/*
 * Bundles a map from integers to strings (successOrder), a map from integers to integers
 * (ineligibleOrder), an optional PopupInfo and a toast string. All four fields are references, so
 * each is checked for null before comparing or hashing, and two instances with every field null
 * are equal. Comparing and hashing the popup relies on PopupInfo's own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration"})
@RpcKeep
public class BuyFreeV1CreateOrderData implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("success_order")
    public Map<Integer,String> successOrder;
    @SerializedName("ineligible_order")
    public Map<Integer,Integer> ineligibleOrder;
    // Compared with PopupInfo.equals(Object) and hashed with PopupInfo.hashCode, so this class's
    // equality follows whatever those methods define.
    @SerializedName("popup_info")
    public PopupInfo popupInfo;
    public String toast;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof BuyFreeV1CreateOrderData)
            return this.equals((BuyFreeV1CreateOrderData) that);
        return false;
    }

    // The fields are checked in declaration order, and the first mismatch returns false. For each
    // field, both null is a match, exactly one null is a mismatch, and otherwise the values'
    // equals decides. An empty map and a null map therefore differ.
    public boolean equals(BuyFreeV1CreateOrderData that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_successOrder = true && this.isSetSuccessOrder();
        boolean that_present_successOrder = true && that.isSetSuccessOrder();
        if (this_present_successOrder || that_present_successOrder) {
            if (!(this_present_successOrder && that_present_successOrder))
                return false;
            if (!this.successOrder.equals(that.successOrder))
                return false;
        }

        boolean this_present_ineligibleOrder = true && this.isSetIneligibleOrder();
        boolean that_present_ineligibleOrder = true && that.isSetIneligibleOrder();
        if (this_present_ineligibleOrder || that_present_ineligibleOrder) {
            if (!(this_present_ineligibleOrder && that_present_ineligibleOrder))
                return false;
            if (!this.ineligibleOrder.equals(that.ineligibleOrder))
                return false;
        }

        boolean this_present_popupInfo = true && this.isSetPopupInfo();
        boolean that_present_popupInfo = true && that.isSetPopupInfo();
        if (this_present_popupInfo || that_present_popupInfo) {
            if (!(this_present_popupInfo && that_present_popupInfo))
                return false;
            if (!this.popupInfo.equals(that.popupInfo))
                return false;
        }

        boolean this_present_toast = true && this.isSetToast();
        boolean that_present_toast = true && that.isSetToast();
        if (this_present_toast || that_present_toast) {
            if (!(this_present_toast && that_present_toast))
                return false;
            if (!this.toast.equals(that.toast))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field scales the running value by 8191, then adds 131071 plus the field's hash when
        // set, or only 524287 when null. Example: a null successOrder makes the first step 532478.
        // Later steps exceed the int range and wrap, which still keeps equal objects' hashes
        // equal.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetSuccessOrder()) ? 131071 : 524287);
        if (isSetSuccessOrder())
            hashCode = hashCode * 8191 + successOrder.hashCode();

        hashCode = hashCode * 8191 + ((isSetIneligibleOrder()) ? 131071 : 524287);
        if (isSetIneligibleOrder())
            hashCode = hashCode * 8191 + ineligibleOrder.hashCode();

        hashCode = hashCode * 8191 + ((isSetPopupInfo()) ? 131071 : 524287);
        if (isSetPopupInfo())
            hashCode = hashCode * 8191 + popupInfo.hashCode();

        hashCode = hashCode * 8191 + ((isSetToast()) ? 131071 : 524287);
        if (isSetToast())
            hashCode = hashCode * 8191 + toast.hashCode();

        return hashCode;
    }

    /**
     * Returns true if field successOrder is set (has been asigned a value) and false otherwise
     */
    public boolean isSetSuccessOrder() {
        // Only null counts as unset; an empty map returns true.
        return this.successOrder != null;
    }

    /**
     * Returns true if field ineligibleOrder is set (has been asigned a value) and false otherwise
     */
    public boolean isSetIneligibleOrder() {
        return this.ineligibleOrder != null;
    }

    /**
     * Returns true if field popupInfo is set (has been asigned a value) and false otherwise
     */
    public boolean isSetPopupInfo() {
        return this.popupInfo != null;
    }

    /**
     * Returns true if field toast is set (has been asigned a value) and false otherwise
     */
    public boolean isSetToast() {
        // An empty toast string counts as set; only null returns false.
        return this.toast != null;
    }

    /**
     * {@inheritDoc}
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
