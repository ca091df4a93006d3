package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Carries the "device_ids" list for a request and gives it value semantics. equals and hashCode
 * both branch on isSetDeviceIds, so a null list and an empty list are different requests with
 * different hashes.
 */
@RpcKeep public class GetInstallationsByDeviceIdsRequest implements Serializable {
    /**
     * Null means unset, kept apart from an empty list; list order and duplicates count because
     * List.equals compares elementwise.
     */
    @SerializedName("device_ids")
    public List<Long> deviceIds;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetInstallationsByDeviceIdsRequest)
            return this.equals((GetInstallationsByDeviceIdsRequest)that);
        return false;
    }

    public boolean equals(GetInstallationsByDeviceIdsRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // Presence must match before contents are compared, which also keeps equals from being
        // called on a null list.
        boolean this_present_deviceIds = this.isSetDeviceIds();
        boolean that_present_deviceIds = that.isSetDeviceIds();
        if (this_present_deviceIds || that_present_deviceIds) {
            if (!(this_present_deviceIds && that_present_deviceIds))
                return false;
            if (!this.deviceIds.equals(that.deviceIds))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        // A null list hashes to 8191+524287 = 532478. A set list adds 131071 and then the list
        // hash, so an empty list gives 139262*8191+1 = 1140695043.
        hashCode = hashCode * 8191 + ((isSetDeviceIds()) ? 131071 : 524287);
        if (isSetDeviceIds()) 
            hashCode = hashCode * 8191 + deviceIds.hashCode();

        return hashCode;
    }

    public boolean isSetDeviceIds() {
        return this.deviceIds != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
