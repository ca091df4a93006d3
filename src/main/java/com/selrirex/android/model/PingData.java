/*
 * Holds a single uid string with value equality and a hash that both skip the uid when it is null.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class PingData implements Serializable {
    private static final long serialVersionUID = 0L;
    public String uid;

    private static Class fieldTypeClassRef = FieldType.class;

    public PingData() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PingData) {
            return this.equals((PingData) that);
        }
        return false;
    }

    /**
     * A null uid matches only another null uid; two non-null uids must be equal by String.equals,
     * so case and whitespace differences count.
     */
    public boolean equals(PingData that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        boolean this_present_uid = this.isSetUid();
        boolean that_present_uid = that.isSetUid();
        if (this_present_uid || that_present_uid) {
            if (!this_present_uid || !that_present_uid) {
                return false;
            }
            if (!this.uid.equals(that.uid)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies 1 by 8191 and adds 131071 or 524287 depending on whether uid is set, then
        // uid.hashCode only when set; an unset uid hashes to 532478.
        int result = 1;

        result = result * 8191 + ((isSetUid()) ? 131071 : 524287);
        if (isSetUid()) {
            result = result * 8191 + uid.hashCode();
        }

        return result;
    }

    /**
     * Returns true if field uid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUid() {
        return this.uid != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
