/*
 * Carries the "user_ids" list for a request and gives it value semantics. equals and hashCode both
 * branch on isSetUserIds, so a null list and an empty list are different requests and hash
 * differently.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep public class GetDeviceUninstallsByUserIdsRequest implements Serializable {
    /**
     * Null means unset, and that state is kept apart from an empty list rather than treated as
     * one.
     */
    @SerializedName("user_ids")
    public List<Long> userIds;

    /**
     * An explicit version means the JVM does not derive one from the class shape, so adding fields
     * does not by itself change it.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetDeviceUninstallsByUserIdsRequest)
            return this.equals((GetDeviceUninstallsByUserIdsRequest)that);
        return false;
    }

    public boolean equals(GetDeviceUninstallsByUserIdsRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // Both sides must agree on presence before contents are compared, which also keeps
        // List.equals from being called on a null list.
        boolean this_present_userIds = this.isSetUserIds();
        boolean that_present_userIds = that.isSetUserIds();
        if (this_present_userIds || that_present_userIds) {
            if (!(this_present_userIds && that_present_userIds))
                return false;
            if (!this.userIds.equals(that.userIds))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        // An unset list adds 524287, so a null list hashes to 1*8191+524287 = 532478. A set list
        // adds 131071 and then the list hash, so an empty list gives 139262*8191+1 = 1140695043.
        hashCode = hashCode * 8191 + ((isSetUserIds()) ? 131071 : 524287);
        if (isSetUserIds()) 
            hashCode = hashCode * 8191 + userIds.hashCode();

        return hashCode;
    }

    public boolean isSetUserIds() {
        return this.userIds != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
