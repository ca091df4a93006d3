/*
 * Wraps a list of pending-uninstall tracks read from the JSON key "pending_uninstalls". Equality
 * and hashing treat a null list as unset and otherwise defer to the list's own equals and
 * hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DevicePendingUninstallsResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("pending_uninstalls")
    public List<PendingUninstallTrack> pendingUninstalls;

    public DevicePendingUninstallsResponse() {
    }


    /**
     * A null list is unset but an empty list is set, so a response holding an empty list does not
     * equal a freshly constructed one.
     */
    public boolean isSetPendingUninstalls() {
        return this.pendingUninstalls != null;
    }


    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof DevicePendingUninstallsResponse)
            return this.equals((DevicePendingUninstallsResponse)_that);
        return false;
    }

    public boolean equals(DevicePendingUninstallsResponse _that) {
        if (_that == null)
            return false;
        if (this == _that)
            return true;

        boolean this_present_pendingUninstalls = true && this.isSetPendingUninstalls();
        boolean that_present_pendingUninstalls = true && _that.isSetPendingUninstalls();
        if (this_present_pendingUninstalls || that_present_pendingUninstalls) {
            if (!(this_present_pendingUninstalls && that_present_pendingUninstalls))
                return false;
            // List.equals compares size and then elements in order using
            // PendingUninstallTrack.equals, so the same tracks in a different order make the
            // responses unequal.
            if (!this.pendingUninstalls.equals(_that.pendingUninstalls))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // A null list adds 524287, so a fresh instance hashes to 1*8191+524287 = 532478.
        hashCode = hashCode * 8191 + ((isSetPendingUninstalls()) ? 131071 : 524287);
        if (isSetPendingUninstalls())
            hashCode = hashCode * 8191 + pendingUninstalls.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
