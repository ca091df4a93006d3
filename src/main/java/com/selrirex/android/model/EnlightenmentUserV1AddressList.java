/*
 * Wraps a list of Address entries under the address_list JSON key. Equality and hashing treat a
 * null list as absent and otherwise defer to java.util.List, which compares elements in order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnlightenmentUserV1AddressList implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Fixed stream version for Java serialization; changing it breaks reading instances serialized
     * before the change.
     */
    private static final long serialVersionUID = 0L;
    @SerializedName("address_list")
    public List<Address> addressList;

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentUserV1AddressList) {
            return equals((EnlightenmentUserV1AddressList) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentUserV1AddressList enlightenmentUserV1AddressList) {
        if (enlightenmentUserV1AddressList == null) {
            return false;
        }
        if (this == enlightenmentUserV1AddressList) {
            return true;
        }
        boolean isSetAddressList = isSetAddressList();
        boolean isSetAddressList2 = enlightenmentUserV1AddressList.isSetAddressList();
        // A null list never equals an empty one, because the empty list is non-null and so counts
        // as set. Two set lists must hold equal Address elements in the same order.
        return (!(isSetAddressList || isSetAddressList2) || (isSetAddressList && isSetAddressList2 && this.addressList.equals(enlightenmentUserV1AddressList.addressList)));
    }

    public int hashCode() {
        int i = (isSetAddressList() ? 131071 : 524287) + 8191;
        // A null list gives 532478. An empty list, whose List hash is 1, gives (131071 + 8191) *
        // 8191 + 1 = 1140695043.
        return isSetAddressList() ? (i * 8191) + this.addressList.hashCode() : i;
    }

    public boolean isSetAddressList() {
        return this.addressList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
