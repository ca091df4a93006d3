/*
 * Wraps a single nullable addressId string (JSON key address_id) with equals and hashCode built on
 * isSetAddressId.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1SubmitAddressInfo implements Serializable {

    @SerializedName("address_id")
    public String addressId;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public EnlightenmentUserV1SubmitAddressInfo() {
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof EnlightenmentUserV1SubmitAddressInfo)
            return equals((EnlightenmentUserV1SubmitAddressInfo) _that);
        return false;
    }

    public boolean equals(EnlightenmentUserV1SubmitAddressInfo _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // Two instances with a null addressId are equal; one null and one set are not; two set ids
        // compare with String.equals.
        boolean this_present_addressId = isSetAddressId();
        boolean that_present_addressId = _that.isSetAddressId();
        if ((this_present_addressId || that_present_addressId)) {
            if (!(this_present_addressId && that_present_addressId))
                return false;
            if (!this.addressId.equals(_that.addressId))
                return false;
        }

        return true;
    }

    /**
     * A null id gives 1*8191+524287 = 532478. A set id gives (1*8191+131071)*8191 + id.hashCode()
     * = 1140695042 + id.hashCode(), wrapping on overflow.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetAddressId()) ? 131071 : 524287);
        if (isSetAddressId())
            hashCode = hashCode * 8191 + addressId.hashCode();

        return hashCode;
    }


    /**
     * Used by both equals and hashCode; an empty string counts as present.
     */
    public boolean isSetAddressId() {
        return this.addressId != null;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
