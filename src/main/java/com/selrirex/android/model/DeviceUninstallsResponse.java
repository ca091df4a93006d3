/*
 * Wraps a list of DeviceUninstall records in a single field, uninstalls, where null means the list
 * was not set. Equality and hashing delegate to the list, and through it to each DeviceUninstall's
 * own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeviceUninstallsResponse implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * optional  list<DeviceUninstall> uninstalls
     */
    public List<DeviceUninstall> uninstalls;


    //~ constructors

    public DeviceUninstallsResponse() {
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof DeviceUninstallsResponse) {
            return equals((DeviceUninstallsResponse) o);
        } else {
            return false;
        }
    }

    /**
     * An empty list counts as set, so it does not equal a null list. When both sides are set,
     * List.equals compares element by element in order, so the same records in a different order
     * make two responses unequal.
     */
    public boolean equals(DeviceUninstallsResponse o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        boolean this_present_uninstalls = isSetUninstalls();
        boolean o_present_uninstalls = o.isSetUninstalls();
        if ((this_present_uninstalls || o_present_uninstalls)) {
            if (!(this_present_uninstalls && o_present_uninstalls)) {
                return false;
            }
            if (!this.uninstalls.equals(o.uninstalls)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Unset adds 524287. Set adds 131071 and then List.hashCode, which folds in each element's
        // hash in list order, so reordering the records changes the result.
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetUninstalls()) ? 131071 : 524287);
        if (isSetUninstalls()) {
            hashCode = hashCode * 8191 + this.uninstalls.hashCode();
        }

        return hashCode;
    }

    public boolean isSetUninstalls() {
        return this.uninstalls != null;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        DeviceUninstallsResponse obj = (DeviceUninstallsResponse) super.clone();

        return obj;
    }

}
