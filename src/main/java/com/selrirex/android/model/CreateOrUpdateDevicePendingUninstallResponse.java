/*
 * Result of creating or updating a pending-uninstall record: a PendingUninstallTrack under the
 * pending_uninstall JSON key and a primitive created flag. The nested track is optional and is
 * compared by presence first, while created is compared directly. hashCode mixes both in the same
 * order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateOrUpdateDevicePendingUninstallResponse
implements Serializable {

    @SerializedName("pending_uninstall")
    public PendingUninstallTrack pendingUninstall;
    /**
     * A primitive has no null state, so an instance where it was never assigned reads false.
     */
    public boolean created;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CreateOrUpdateDevicePendingUninstallResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CreateOrUpdateDevicePendingUninstallResponse ? this.equals((CreateOrUpdateDevicePendingUninstallResponse)other) : false;
        }
    }

    public boolean equals(CreateOrUpdateDevicePendingUninstallResponse that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean thisPresent = this.isSetPendingUninstall();
            boolean thatPresent = that.isSetPendingUninstall();
            if (!thisPresent && !thatPresent) {
                return this.created == that.created;
            } else if (thisPresent && thatPresent) {
                // Reached only when both tracks are non-null; the tracks must match before created
                // is looked at.
                return !this.pendingUninstall.equals(that.pendingUninstall) ? false : this.created == that.created;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 8191 + (this.isSetPendingUninstall() ? 131071 : 524287);
        if (this.isSetPendingUninstall()) {
            result = result * '\u1fff' + this.pendingUninstall.hashCode();
        }

        // Reuses the presence constants as the flag's own value: after the multiply by 8191, false
        // adds 524287 and true adds 131071.
        result = result * '\u1fff' + (!this.created ? 524287 : 131071);
        return result;
    }

    public boolean isSetPendingUninstall() {
        return this.pendingUninstall != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
