/*
 * Request body carrying one optional PendingUninstallTrack under the pending_uninstall JSON key,
 * for a create-or-update call. Equality and hashing rest on that single field alone. Two requests
 * are equal when both tracks are null, or both are set and equal under the track's own equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateOrUpdatePendingUninstallRequest
implements Serializable {

    /**
     * The Java name differs from the wire name, so renaming the field leaves the JSON key
     * unchanged, while editing the annotation changes the key that is sent and read.
     */
    @SerializedName("pending_uninstall")
    public PendingUninstallTrack pendingUninstall;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CreateOrUpdatePendingUninstallRequest() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CreateOrUpdatePendingUninstallRequest ? this.equals((CreateOrUpdatePendingUninstallRequest)other) : false;
        }
    }

    public boolean equals(CreateOrUpdatePendingUninstallRequest that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean thisPresent = this.isSetPendingUninstall();
            boolean thatPresent = that.isSetPendingUninstall();
            if (!thisPresent && !thatPresent) {
                return true;
            } else if (thisPresent && thatPresent) {
                return !this.pendingUninstall.equals(that.pendingUninstall) ? false : true;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Example: with the track set, the result is (8191 + 131071) * 8191 plus the track's hash.
        // The track's hashCode must therefore agree with its equals for this class to stay
        // consistent.
        int result = 8191 + (this.isSetPendingUninstall() ? 131071 : 524287);
        if (this.isSetPendingUninstall()) {
            result = result * '\u1fff' + this.pendingUninstall.hashCode();
        }

        return result;
    }

    public boolean isSetPendingUninstall() {
        return this.pendingUninstall != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
