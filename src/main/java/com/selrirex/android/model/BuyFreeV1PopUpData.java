/*
 * Wraps a single optional PopupInfo taken from the JSON key "popup_info". equals and hashCode
 * treat a null popupInfo as absent. Two wrappers match when both are empty or both hold equal
 * PopupInfo values.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BuyFreeV1PopUpData implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("popup_info")
    public PopupInfo popupInfo;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1PopUpData() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1PopUpData) {
            return this.equals((BuyFreeV1PopUpData) other);
        }
        return false;
    }

    /**
     * Identity is checked first; otherwise the result rests entirely on the one popupInfo field.
     */
    public boolean equals(BuyFreeV1PopUpData that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean this_present_popupInfo = true && this.isSetPopupInfo();
        boolean that_present_popupInfo = true && that.isSetPopupInfo();
        if (this_present_popupInfo || that_present_popupInfo) {
            if (!(this_present_popupInfo && that_present_popupInfo))
                return false;
            if (!this.popupInfo.equals(that.popupInfo))
                return false;
        }

        return true;
    }

    public int hashCode() {

        int hashCode = 1;
        // Example: an empty wrapper hashes to 1*8191+524287 = 532478. A filled one starts from
        // 1*8191+131071 = 139262, then multiplies by 8191 and adds popupInfo's hash.
        hashCode = hashCode * 8191 + ((isSetPopupInfo()) ? 131071 : 524287);
        if (isSetPopupInfo())
            hashCode = hashCode * 8191 + popupInfo.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Not all fields are deep copied
        return super.clone();
    }

    /**
     * This null check is what lets equals and hashCode skip calling methods on a missing
     * popupInfo.
     */
    public boolean isSetPopupInfo() {
        return this.popupInfo != null;
    }

}
