/*
 * Holds two ints, achieved and total, as a value object: equals compares both, and hashCode mixes
 * both in that order. Neither field is checked against the other, so achieved may exceed total.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings({"unused"})
public class MedalProcess implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int achieved;
    public int total;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MedalProcess)
            return this.equals((MedalProcess) that);
        return false;
    }

    // Both fields are primitives and so always present. The method reduces to this.achieved ==
    // that.achieved && this.total == that.total.
    public boolean equals(MedalProcess that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_achieved = true;
        boolean that_present_achieved = true;
        if (this_present_achieved || that_present_achieved) {
            if (!(this_present_achieved && that_present_achieved))
                return false;
            if (this.achieved != that.achieved)
                return false;
        }

        boolean this_present_total = true;
        boolean that_present_total = true;
        if (this_present_total || that_present_total) {
            if (!(this_present_total && that_present_total))
                return false;
            if (this.total != that.total)
                return false;
        }

        return true;
    }

    // With achieved 3 and total 5, the first round gives 1*8191+3 = 8194 and the second gives
    // 8194*8191+5 = 67117059. Swapping the two values gives a different hash, because the field
    // order matters.
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + achieved;

        hashCode = hashCode * 8191 + total;

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
