/*
 * Wraps a single nullable msg string with value equality: two instances are equal when both msg
 * values are null or both are equal strings, and hashCode follows the same presence rule, so equal
 * instances hash equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class HealthData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String msg;

    public HealthData() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof HealthData)
            return this.equals((HealthData)that);
        return false;
    }

    public boolean equals(HealthData that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_msg = true && this.isSetMsg();
        boolean that_present_msg = true && that.isSetMsg();
        if (this_present_msg || that_present_msg) {
            if (!(this_present_msg && that_present_msg))
                return false;
            if (!this.msg.equals(that.msg))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each optional field contributes a presence marker, then its value when set
        int hashCode = 1;

        // With msg null the result is 1*8191+524287 = 532478; with msg "a" it is
        // (1*8191+131071)*8191+97 = 1140695139.
        hashCode = hashCode * 8191 + (isSetMsg() ? 131071 : 524287);
        if (isSetMsg())
            hashCode = hashCode * 8191 + msg.hashCode();

        return hashCode;
    }

    /**
     * An empty string counts as set, so "" and null make instances unequal.
     */
    public boolean isSetMsg() {
        return this.msg != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
